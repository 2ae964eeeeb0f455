/*
 * Plays advanced-pack sentences that hold two demonstratives, two possessives or two "aquel"
 * words, and checks that the second word's group button offers just its own four forms and that
 * the finished answer reads right. A last test calls the article, possessive and question-word
 * form builders twice and checks that the second answer keeps nothing of the first word.
 */
package com.eltelio.exercise_packs;

import static com.eltelio.exercise_packs.ExerciseFormChoicesTest.open;
import static com.eltelio.exercise_packs.ExerciseFormChoicesTest.shownForms;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.tap;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.text;
import static org.junit.Assert.assertEquals;

import com.eltelio.splash.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A second demonstrative or possessive of a sentence, and an "aquel" form, are offered their own forms. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseRepeatedFormsTest {

	static final String PACK = "included_advanced.xml";

	@Test
	public void secondDemonstrativeOffersOnlyItsOwnForms() throws Exception {
		IncludedSentencesActivity screen = open(PACK, 9);
		// Each word is chosen by its group label first and then one of its forms, so the later
		// assertion sees what a second group offers after a first one has been used.
		tap(screen, "est(e/a/os/as)");
		tap(screen, "este");
		tap(screen, "perro");
		tap(screen, "y");
		tap(screen, "es(e/a/os/as)");
		assertEquals(Arrays.asList("ese", "esa", "esos", "esas"), shownForms(screen));
		tap(screen, "ese");
		tap(screen, "gato");
		assertEquals("Este perro y ese gato.", text(screen, R.id.answer));
	}

	@Test
	public void secondPossessiveOffersOnlyItsOwnForms() throws Exception {
		IncludedSentencesActivity screen = open(PACK, 10);
		tap(screen, "m\u00ed(o/a/os/as)");
		tap(screen, "m\u00edo");
		tap(screen, "y");
		tap(screen, "tuy(o/a/os/as)");
		assertEquals(Arrays.asList("tuyo", "tuya", "tuyos", "tuyas"), shownForms(screen));
		tap(screen, "tuyo");
		assertEquals("M\u00edo y tuyo.", text(screen, R.id.answer));
	}

	@Test
	public void aquelFormIsChosenAmongTheAquelForms() throws Exception {
		IncludedSentencesActivity screen = open(PACK, 11);
		tap(screen, "aquel(la/los/las)");
		assertEquals(Arrays.asList("aquel", "aquella", "aquellos", "aquellas"), shownForms(screen));
		tap(screen, "aquel");
		tap(screen, "perro");
		tap(screen, "y");
		// The same "aquel" label is tapped twice, and all four forms must be listed both times, so
		// picking "aquel" the first time does not narrow the second list to it.
		tap(screen, "aquel(la/los/las)");
		assertEquals(Arrays.asList("aquel", "aquella", "aquellos", "aquellas"), shownForms(screen));
		tap(screen, "aquellos");
		tap(screen, "gatos");
		assertEquals("Aquel perro y aquellos gatos.", text(screen, R.id.answer));
	}

	/** Each form builder, asked again for another word, gives only that word's forms. */
	@Test
	public void formBuildersAskedAgainGiveOnlyTheNewWordsForms() {
		SpanishArticles articles = new SpanishArticles();
		// This first result is dropped; it only leaves the builder in its "asked before" state,
		// and the next call with "unos" must still give the five un forms and nothing else.
		articles.getUnForms("una");
		assertEquals(Arrays.asList("un", "uno", "una", "unos", "unas"), articles.getUnForms("unos"));
		// The definite forms come first, then the single group label that stands for the
		// indefinite ones.
		assertEquals(Arrays.asList("el", "la", "los", "las", "un(o/a/os/as)"), articles.getArticles());
		articles.getIndefiniteArticles();
		assertEquals(Arrays.asList("un", "uno", "una", "unos", "unas"), articles.getIndefiniteArticles());

		PossessiveAdjectiveFormatter possessives = new PossessiveAdjectiveFormatter();
		// The "mi" answer is dropped, so "tus" alone must give "tu" and "tus".
		possessives.getPossessiveAnswers("mi");
		assertEquals(Arrays.asList("tu", "tus"), possessives.getPossessiveAnswers("tus"));

		QuestionWordFormatter questions = new QuestionWordFormatter();
		// Asked first for "quién", the builder must still give only "cuál" and "cuáles" for
		// "cuáles".
		questions.getQuestionAnswers("qui\u00e9n");
		assertEquals(Arrays.asList("cu\u00e1l", "cu\u00e1les"), questions.getQuestionAnswers("cu\u00e1les"));
	}
}
