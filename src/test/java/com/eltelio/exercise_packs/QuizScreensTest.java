/*
 * Opens the quiz packs from the pack list, and the body-parts and possessive quiz sentences,
 * through ExercisePacksTest helpers, then clicks option boxes or the play button and checks the
 * title, toast, stored image status and running total. A right answer fills the blank and adds a
 * point. A wrong first answer marks its box red, fails the sentence and takes 2 points, and a
 * later right answer gives nothing back. The possessive test steps a highlight through the title
 * in Spanish word order and checks that the play button stays inside the window.
 */
package com.eltelio.exercise_packs;

import static com.eltelio.exercise_packs.ExercisePacksTest.items;
import static com.eltelio.exercise_packs.ExercisePacksTest.launchHome;
import static com.eltelio.exercise_packs.ExercisePacksTest.list;
import static com.eltelio.exercise_packs.ExercisePacksTest.packList;
import static com.eltelio.exercise_packs.ExercisePacksTest.sentenceIntent;
import static com.eltelio.exercise_packs.ExercisePacksTest.start;
import static com.eltelio.exercise_packs.ExercisePacksTest.tap;
import static com.eltelio.exercise_packs.ExercisePacksTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelio.splash.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The noun quiz and possessive adjective screens, opened from the pack list. */
@RunWith(RobolectricTestRunner.class)
public class QuizScreensTest {

	static final String BODY = "sentence_xml/quiz_cuerpo.xml";
	/**
	 * BOXES and OPTIONS line up by index: the box at an index is clicked to choose the option text
	 * shown at that index.
	 */
	static final int[] BOXES = {R.id.answer_button1, R.id.answer_button2, R.id.answer_button3};
	static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3};

	@Test
	public void eachQuizPackOpensItsScreen() throws Exception {
		Activity packs = packList();
		ListView packList = list(packs, R.id.exerciseList);
		String[] quizzes = {"Quiz 1", "Quiz 2", "Quiz 3"};
		// One screen class per quiz, matched by index with quizzes and titles; the titles are
		// compared exactly, trailing space included.
		Class[] screens = {NounActivity.class, NounActivity.class, PossessiveAdjectiveActivity.class};
		String[] titles = {"Escribo con _____. ", "Corto el pan con _____. ", "MY HOUSE"};
		for (int i = 0; i < quizzes.length; i++) {
			Activity choose = tap(packs, packList, quizzes[i]);
			ListView sentences = list(choose, R.id.choose_a_sentence_listview);
			Activity quiz = tap(choose, sentences, items(sentences).get(0));
			assertEquals(screens[i], quiz.getClass());
			assertEquals(titles[i], text(quiz, R.id.main_title));
		}
	}

	/** After the splash has loaded the dictionaries, opens the body-parts sentence "Juego al fútbol con _____." (answer "el pie"). */
	static NounActivity nounQuiz() throws Exception {
		launchHome();
		return (NounActivity) start(sentenceIntent(BODY, 2));
	}

	/**
	 * Returns the index of the first option that equals "el pie" when right is true, or the first
	 * that differs when it is false; callers use it to pick the box in BOXES.
	 */
	static int box(Activity quiz, boolean right) {
		for (int i = 0; i < 3; i++) {
			if (text(quiz, OPTIONS[i]).equals("el pie") == right) {
				return i;
			}
		}
		throw new AssertionError("no " + (right ? "right" : "wrong") + " option");
	}

	@Test
	public void nounQuizAnsweredRightFillsTheBlankAndScores() throws Exception {
		NounActivity quiz = nounQuiz();
		ArrayList<String> options = new ArrayList<>();
		for (int id : OPTIONS) {
			options.add(text(quiz, id));
			// Each option must be el or la, one space and a single word; the set check then
			// requires three different options.
			assertTrue(text(quiz, id), text(quiz, id).matches("(el|la) \\S+"));
		}
		assertEquals(3, new HashSet<>(options).size());

		quiz.findViewById(BOXES[box(quiz, true)]).performClick();
		// A right pick shows the toast BIEN and fills the blank in the title at once.
		assertEquals("BIEN", ShadowToast.getTextOfLatestToast());
		assertEquals("Juego al fútbol con el pie.", text(quiz, R.id.main_title));

		// After three seconds the delayed steps have run, and the status, the running total of 1
		// and the two layouts that show up can be checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, new ImageStatusPreferences(quiz).getImageStatus("3.) Juego al fútbol con _____."));
		assertEquals(1, new RunningTotalPreferences(quiz).getRunningTotal());
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.layout_for_buttons_repeat_or_play).getVisibility());
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.layout_statistics).getVisibility());
	}

	@Test
	public void nounQuizAnsweredWrongIsMarkedAndCostsTwoPoints() throws Exception {
		NounActivity quiz = nounQuiz();
		// Starting at 5 makes the 2-point loss show as 3.
		new RunningTotalPreferences(quiz).setRunningTotal(5);
		View wrong = quiz.findViewById(BOXES[box(quiz, false)]);
		wrong.performClick();
		// A wrong pick raises no toast, and the status -1 and the total of 3 are stored at once,
		// before any waiting.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.skinny_red, shadowOf(wrong.getBackground()).getCreatedFromResId());
		assertEquals(-1, new ImageStatusPreferences(quiz).getImageStatus("3.) Juego al fútbol con _____."));
		assertEquals(3, new RunningTotalPreferences(quiz).getRunningTotal());

		// The right answer found afterwards gives no credit back.
		quiz.findViewById(BOXES[box(quiz, true)]).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(-1, new ImageStatusPreferences(quiz).getImageStatus("3.) Juego al fútbol con _____."));
		assertEquals(3, new RunningTotalPreferences(quiz).getRunningTotal());
	}

	/** "Aplaudo con _____." (answer "las manos") offers article-plus-plural options. */
	@Test
	public void pluralAnswerWithItsArticleIsOfferedAndAccepted() throws Exception {
		launchHome();
		NounActivity quiz = (NounActivity) start(sentenceIntent(BODY, 4));
		ArrayList<String> options = new ArrayList<>();
		for (int id : OPTIONS) {
			options.add(text(quiz, id));
			// Plural options: los or las, then a word ending in s.
			assertTrue(text(quiz, id), text(quiz, id).matches("(los|las) \\S+s"));
		}
		assertTrue(options.toString(), options.contains("las manos"));

		// The box at the same index as "las manos" is the one clicked.
		quiz.findViewById(BOXES[options.indexOf("las manos")]).performClick();
		assertEquals("BIEN", ShadowToast.getTextOfLatestToast());
		assertEquals("Aplaudo con las manos.", text(quiz, R.id.main_title));
	}

	/** Whether the view, once the screen is laid out, lies wholly inside the window (320x470 dp by default); one pushed past the bottom is squeezed to no height. */
	static boolean inWindow(View view) {
		// Pending layout runs on the main looper before the size and position are read.
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// at[1] is the top edge in window coordinates, so adding the height gives the bottom,
		// which must not pass the root view's height; a zero height also counts as outside.
		return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
	}

	@Test
	public void possessiveTitleIsSteppedThroughInSpanishOrder() throws Exception {
		Activity quiz = start(sentenceIntent("sentence_xml/quiz_possessive.xml", 1));
		TextView title = (TextView) quiz.findViewById(R.id.main_title);
		TextView press = (TextView) quiz.findViewById(R.id.press_play_to_begin_play_button);
		assertEquals("YOUR BLACK CAT", title.getText().toString());
		assertEquals("tu", press.getText().toString());
		String passed = null;
		// The Spanish order "tu gato negro" gives YOUR, CAT, BLACK; BLACK is listed twice because
		// the fourth press must still highlight it.
		for (String word : Arrays.asList("YOUR", "CAT", "BLACK", "BLACK")) {
			assertTrue(inWindow(press));
			press.performClick();
			Spanned shown = (Spanned) title.getText();
			BackgroundColorSpan[] marks = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
			// Each press leaves exactly one background span, and it covers the word for that
			// press.
			assertEquals(1, marks.length);
			assertEquals(word, shown.subSequence(shown.getSpanStart(marks[0]), shown.getSpanEnd(marks[0])).toString());
			// The word highlighted before loses its black and turns yellow as a whole.
			if (passed != null && !passed.equals(word)) {
				// indexOf finds the earlier word in the title, and the single foreground span
				// there must be yellow and end exactly where the word ends.
				int at = shown.toString().indexOf(passed);
				ForegroundColorSpan[] colours = shown.getSpans(at, at + passed.length(), ForegroundColorSpan.class);
				assertEquals(1, colours.length);
				assertEquals(Color.YELLOW, colours[0].getForegroundColor());
				assertEquals(at + passed.length(), shown.getSpanEnd(colours[0]));
			}
			passed = word;
		}
	}
}
