/*
 * Checks how an inflected word is chosen again among its forms once its base word has been tapped.
 * Each screen test opens a sentence from a pack, taps the base word, reads the labels of the
 * conflict buttons that are shown, then taps a form and checks the answer line. The last test
 * calls QuestionWordFormatter directly to get the forms of question words.
 */
package com.eltelio.exercise_packs;

import static com.eltelio.exercise_packs.ExerciseScreenDriver.idle;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.start;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.tap;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.eltelio.splash.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An inflected word, once its base word is picked, is chosen again among its forms on the conflict buttons. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseFormChoicesTest {

	/**
	 * The five conflict buttons, in the order their labels are read; hidden ones are skipped.
	 */
	static final int[] FORM_BUTTONS = {R.id.artConflictButton1, R.id.artConflictButton2, R.id.artConflictButton3,
			R.id.artConflictButton4, R.id.artConflictButton5};

	/** The forms the shown conflict buttons offer, in button order. */
	static ArrayList<String> shownForms(Activity screen) {
		ArrayList<String> forms = new ArrayList<>();
		// isShown is true only when the button and all its ancestors are visible, so buttons left
		// hidden drop out.
		for (int id : FORM_BUTTONS)
			if (screen.findViewById(id).isShown())
				forms.add(text(screen, id));
		return forms;
	}

	/** Opens the sentence and waits until its answer panel has slid in. */
	static IncludedSentencesActivity open(String pack, int position) throws Exception {
		IncludedSentencesActivity screen = start(pack, position);
		idle(2000);
		return screen;
	}

	@Test
	public void adjectiveOffersItsFiveFormsAndAppendsThePickedOne() throws Exception {
		IncludedSentencesActivity screen = open("included_advanced.xml", 8);
		assertEquals("ADJECTIVE", text(screen, R.id.imgNavigationBar));
		tap(screen, "bueno");
		assertEquals(Arrays.asList("buen", "bueno", "buena", "buenos", "buenas"), shownForms(screen));
		tap(screen, "buenos");
		// The picked form starts the sentence, so the answer shows it with a capital letter:
		// "buenos" becomes "Buenos".
		assertEquals("Buenos", text(screen, R.id.answer));
	}

	@Test
	public void possessiveMarksAWrongFormAndAppendsTheRightOne() throws Exception {
		IncludedSentencesActivity screen = open("included_beginner.xml", 2);
		assertEquals("POSSESSIVE ADJECTIVE", text(screen, R.id.imgNavigationBar));
		tap(screen, "mi(s)");
		assertEquals(Arrays.asList("mi", "mis"), shownForms(screen));
		View wrong = tap(screen, "mis");
		// A wrong form turns red, is disabled and adds nothing to the answer, so the right form
		// can still be picked afterwards.
		assertEquals(R.drawable.conflict_skinny_red, shadowOf(wrong.getBackground()).getCreatedFromResId());
		assertFalse(wrong.isEnabled());
		assertEquals("", text(screen, R.id.answer));
		tap(screen, "mi");
		assertEquals("Mi", text(screen, R.id.answer));
	}

	@Test
	public void demonstrativeOffersOnlyItsOwnStemsForms() throws Exception {
		IncludedSentencesActivity screen = open("included_advanced.xml", 6);
		assertEquals("DEMONSTRATIVE PRONOUN", text(screen, R.id.imgNavigationBar));
		tap(screen, "\u00e9s(e/a/os/as)");
		// Only the four forms of "ése" are offered, in the order this list expects.
		assertEquals(Arrays.asList("\u00e9se", "\u00e9sos", "\u00e9sa", "\u00e9sas"), shownForms(screen));
		tap(screen, "\u00e9se");
		assertEquals("\u00c9se", text(screen, R.id.answer));
	}

	@Test
	public void questionWordWithoutEndingsIsItsOnlyForm() {
		QuestionWordFormatter questions = new QuestionWordFormatter();
		// Words without endings come back as a one-item list holding the word itself.
		for (String word : Arrays.asList("qu\u00e9", "d\u00f3nde", "c\u00f3mo"))
			assertEquals(Arrays.asList(word), questions.getQuestionAnswers(word));
		// Any form given, here the feminine plural, yields all four forms starting from the
		// masculine singular.
		assertEquals(Arrays.asList("cu\u00e1nto", "cu\u00e1nta", "cu\u00e1ntos", "cu\u00e1ntas"), questions.getQuestionAnswers("cu\u00e1ntas"));
	}
}
