/*
 * Walks a sentence's words in order, tapping each wrong option before the right one for any word
 * with a known meaning. After every tap it checks the meaning line under the tapped button. Words
 * without an entry in MEANINGS are just tapped to move on, and the finished answer line is checked
 * at the end.
 */
package com.eltelio.exercise_packs;

import static com.eltelio.exercise_packs.ExerciseScreenDriver.start;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.tap;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.text;
import static com.eltelio.exercise_packs.ExerciseSimpleWordsTest.PACK;
import static com.eltelio.exercise_packs.ExerciseSimpleWordsTest.YESTERDAY;
import static com.eltelio.exercise_packs.ExerciseSimpleWordsTest.YESTERDAY_WORDS;
import static java.util.Map.entry;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.eltelio.splash.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The line under a tapped answer gives the tapped word's meaning for adverbs, "bc" conjunctions and "bp" prepositions too. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseMeaningLineTest {

	/** The dictionaries' English for "ayer" (adv), "y" (bc), "para" (bp) and the choices offered beside them. */
	static final Map<String, String> MEANINGS = Map.ofEntries(entry("ayer", "yesterday"), entry("hoy", "today"),
			entry("ma\u00f1ana", "tomorrow"), entry("siempre", "always"), entry("nunca", "never"), entry("y", "and"),
			entry("o", "or"), entry("ni", "nor"), entry("pero", "but"), entry("para", "for"), entry("a", "to"),
			entry("al", "to the"), entry("con", "with"), entry("sin", "without"), entry("en", "in"), entry("por", "by"),
			entry("de", "of"), entry("del", "of the"));

	@Test
	public void rightAndWrongTapsShowTheTappedWordsMeaning() throws Exception {
		IncludedSentencesActivity screen = start(PACK, YESTERDAY);
		for (String word : YESTERDAY_WORDS) {
			// Words with no listed meaning, such as "pan" or "queso", are tapped only to move the
			// sentence forward.
			if (!MEANINGS.containsKey(word)) {
				tap(screen, word);
				continue;
			}
			// wrong taps first
			for (int id : new int[] {R.id.option1, R.id.option2, R.id.option3}) {
				String wrong = text(screen, id);
				// Skipping the option equal to the word keeps the right answer for last; a wrong
				// tap leaves the screen on the same word, so the same three options are read each
				// time.
				if (!wrong.equals(word))
					assertEquals(wrong, MEANINGS.get(wrong), meaningUnder(tap(screen, wrong)));
			}
			assertEquals(word, MEANINGS.get(word), meaningUnder(tap(screen, word)));
		}
		assertEquals("Ayer, pan y queso para dos.", text(screen, R.id.answer));
	}

	/** The meaning line under a tapped answer button. */
	private static String meaningUnder(View button) {
		// The first of the three description ids found inside the button gives the meaning; a
		// button with none fails the test.
		for (int id : new int[] {R.id.description1, R.id.description2, R.id.description3})
			if (button.findViewById(id) != null)
				return ((TextView) button.findViewById(id)).getText().toString();
		throw new AssertionError("no meaning line under the tapped button");
	}
}
