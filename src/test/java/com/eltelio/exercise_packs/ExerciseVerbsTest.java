/*
 * Drives verb choices on the exercise screen: after a verb's infinitive, the pass 2 buttons offer
 * persons and, at the advanced level, the pass 3 buttons offer tenses. Helpers read a pass's shown
 * buttons as "label: form" strings from fixed id triples, tap one that is not right, or list their
 * background drawable names. The tests use them to check the choices offered, red marking of a
 * wrong pick, placing an object pronoun, colours left over on a second verb, and a gerund that is
 * never listed twice.
 */
package com.eltelio.exercise_packs;

import static com.eltelio.exercise_packs.ExerciseScreenDriver.idle;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.open;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.start;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.tap;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.eltelio.splash.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A verb is picked by its infinitive, then its person (pass 2), at the advanced level its tense (pass 3). */
@RunWith(RobolectricTestRunner.class)
public class ExerciseVerbsTest {

	/**
	 * Each row holds a choice button id, then its label text id, then its form text id; shown and
	 * backgrounds read index 0 for visibility and background, and 1 and 2 for the text.
	 */
	static final int[][] PASS_2 = {{R.id.verb_exception_button1_for_pass_2, R.id.verb_exception_button1_text1_for_pass_2, R.id.verb_exception_button1_text2_for_pass_2},
			{R.id.verb_exception_button_2_for_pass_2, R.id.verb_exception_button_2_text_1_for_pass_2, R.id.verb_exception_button_2_text_2_for_pass_2},
			{R.id.verb_exception_button_3_for_pass_2, R.id.verb_exception_button_3_text1_for_pass_2, R.id.verb_exception_button_3_text2_for_pass_2}};

	static final int[][] PASS_3 = {{R.id.verb_exception_button_1_for_pass_3, R.id.verb_exception_button1_text1_for_pass_3, R.id.verb_exception_button1_text2_for_pass_3},
			{R.id.verb_exception_button_2_for_pass_3, R.id.verb_exception_button_2_text_1_for_pass_3, R.id.verb_exception_button_2_text_2_for_pass_3},
			{R.id.verb_exception_button_3_for_pass_3, R.id.verb_exception_button_3_text1_for_pass_3, R.id.verb_exception_button_3_text2_for_pass_3}};

	/** "label: form" of each shown choice of a pass. */
	static ArrayList<String> shown(Activity screen, int[][] pass) {
		ArrayList<String> choices = new ArrayList<>();
		// Hidden buttons are skipped, so a pass may yield fewer than three entries; only the label
		// is trimmed.
		for (int[] choice : pass)
			if (screen.findViewById(choice[0]).isShown())
				choices.add(text(screen, choice[1]).trim() + ": " + text(screen, choice[2]));
		return choices;
	}

	/** Taps a shown choice of a pass other than right ("label: form"). */
	static void tapWrong(Activity screen, int[][] pass, String right) {
		ArrayList<String> choices = shown(screen, pass);
		// Takes the first choice unless it is right, otherwise the second, so at least two choices
		// must be shown; the form after ": " is the button text that tap searches for.
		String wrong = choices.get(choices.get(0).equals(right) ? 1 : 0);
		tap(screen, wrong.substring(wrong.indexOf(": ") + 2));
	}

	/** The drawable name of each shown choice's background of a pass. */
	static ArrayList<String> backgrounds(Activity screen, int[][] pass) {
		ArrayList<String> names = new ArrayList<>();
		for (int[] choice : pass)
			if (screen.findViewById(choice[0]).isShown())
				names.add(screen.getResources().getResourceEntryName(shadowOf(screen.findViewById(choice[0]).getBackground()).getCreatedFromResId()));
		return names;
	}

	@Test
	public void beginnerVerbMarksAWrongPersonAndAppendsTheRightOne() throws Exception {
		IncludedSentencesActivity screen = start("included_beginner.xml", 0);
		tap(screen, "yo");
		tap(screen, "hablar");
		// Extra waiting on top of tap's own 3 s lets the pass 2 buttons appear before they are
		// read.
		idle(3000);
		ArrayList<String> persons = shown(screen, PASS_2);
		assertEquals(persons.toString(), 3, persons.size());
		assertTrue(persons.toString(), persons.contains("Yo: hablo"));
		String wrong = persons.get(persons.get(0).equals("Yo: hablo") ? 1 : 0);
		// The wrong person stays red and disabled, and the answer stays "Yo" until the right form
		// is tapped.
		View wrongChoice = tap(screen, wrong.substring(wrong.indexOf(": ") + 2));
		assertEquals(R.drawable.skinny_red, shadowOf(wrongChoice.getBackground()).getCreatedFromResId());
		assertFalse(wrongChoice.isEnabled());
		assertEquals("Yo", text(screen, R.id.answer));
		tap(screen, "hablo");
		assertEquals("Yo hablo", text(screen, R.id.answer));
	}

	@Test
	public void advancedVerbTakesItsPersonThenItsTense() throws Exception {
		IncludedSentencesActivity screen = start("included_advanced.xml", 0);
		tap(screen, "ayer");
		tap(screen, "hablar");
		idle(3000);
		// At the advanced level the person form ends in ",.." and leads on to pass 3 instead of
		// into the answer.
		assertTrue(shown(screen, PASS_2).toString(), shown(screen, PASS_2).contains("Yo: hablo,.."));
		tap(screen, "hablo,..");
		idle(3000);
		ArrayList<String> tenses = shown(screen, PASS_3);
		assertEquals(tenses.toString(), 3, tenses.size());
		assertTrue(tenses.toString(), tenses.contains("PRETÉRITO: hablé"));
		tap(screen, "hablé");
		assertEquals("Ayer hablé", text(screen, R.id.answer));
	}

	@Test
	public void objectPronounAfterTwoVerbsIsPlacedByTheArrows() throws Exception {
		IncludedSentencesActivity screen = start("included_beginner.xml", 7);
		tap(screen, "yo");
		tap(screen, "querer");
		idle(3000);
		tap(screen, "quiero");
		tap(screen, "comer");
		idle(3000);
		// A verb after querer is offered as an infinitive among the pass 2 choices.
		assertTrue(shown(screen, PASS_2).toString(), shown(screen, PASS_2).contains("Infinitive: comer"));
		tap(screen, "comer");
		assertEquals("Yo quiero comer", text(screen, R.id.answer));
		// Tapping the pronoun shows the left and right placing buttons; Left puts "lo" before
		// "quiero", and the sentence closes with a full stop.
		tap(screen, "lo");
		assertTrue(screen.findViewById(R.id.leftAndRightOpTagButtonsLayout).isShown());
		assertEquals("Place \"lo\" Right", text(screen, R.id.rightButton));
		tap(screen, "Place \"lo\" Left");
		assertEquals("Yo lo quiero comer.", text(screen, R.id.answer));
		// It is the pack's last sentence, so it offers no Next.
		assertEquals(View.GONE, screen.findViewById(R.id.press_play_to_begin_play_button).getVisibility());
	}

	/** The first verb's red (wrong pick) and grey (picked person) leave the second verb's choices in their normal colour. */
	@Test
	public void secondVerbsChoicesKeepNoMarksOfTheFirst() throws Exception {
		// skinny_grn_ylw is the normal background for each of the three choices; a red or grey
		// mark left by the first verb would show up in this list.
		List<String> normal = Arrays.asList("skinny_grn_ylw", "skinny_grn_ylw", "skinny_grn_ylw");
		IncludedSentencesActivity screen = start("included_beginner.xml", 7);
		tap(screen, "yo");
		tap(screen, "querer");
		idle(3000);
		tapWrong(screen, PASS_2, "Yo: quiero");
		tap(screen, "quiero");
		tap(screen, "comer");
		idle(3000);
		assertEquals(normal, backgrounds(screen, PASS_2));
		// An advanced sentence repeats the check for pass 3, where the first verb gets a wrong
		// pick in both passes.
		screen = start("included_advanced.xml", 5);
		tap(screen, "vivir");
		idle(3000);
		tapWrong(screen, PASS_2, "Yo: vivo,..");
		tap(screen, "vivo,..");
		idle(3000);
		tapWrong(screen, PASS_3, "PRESENTE: vivo");
		tap(screen, "vivo");
		tap(screen, "aquí");
		tap(screen, "porque");
		tap(screen, "querer");
		idle(3000);
		assertEquals(normal, backgrounds(screen, PASS_2));
		tap(screen, "quiero,..");
		idle(3000);
		assertEquals(normal, backgrounds(screen, PASS_3));
	}

	/** At the advanced level a gerund is offered once, never also as a wrong person choice (20 tries of the random pick). */
	@Test
	public void advancedGerundIsOfferedOnce() throws Exception {
		IncludedSentencesActivity screen = start("included_advanced.xml", 12);
		for (int i = 0; i < 20; i++) {
			if (i > 0)
				screen = (IncludedSentencesActivity) open(screen.getIntent());
			tap(screen, "comer");
			idle(3000);
			ArrayList<String> persons = shown(screen, PASS_2);
			assertTrue(persons.toString(), persons.contains("Gerund: comiendo"));
			// Three distinct strings among the shown choices mean three buttons were shown and
			// none of them, the gerund included, repeats another.
			assertEquals(persons.toString(), 3, new HashSet<>(persons).size());
		}
		tap(screen, "comiendo");
		tap(screen, "pan");
		assertEquals("Comiendo pan.", text(screen, R.id.answer));
	}
}
