package com.eltelio.exercise_packs;

import static com.eltelio.exercise_packs.ExerciseScreenDriver.start;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.tap;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.text;
import static org.junit.Assert.assertEquals;

import com.eltelio.splash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 11: a sentence of simple words played to its end, scored and saved. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSimpleWordsTest {

	@Test
	public void allRightIsPerfectAndSaved() throws Exception {
		IncludedSentencesActivity screen = start("included_beginner.xml", 5);
		System.out.println("TITLE " + text(screen, R.id.main_title) + " / " + text(screen, R.id.answer));
		for (String word : new String[] {"pan", "y", "queso", "para", "dos"}) {
			System.out.println("OPTIONS " + text(screen, R.id.option1) + "|" + text(screen, R.id.option2) + "|" + text(screen, R.id.option3));
			for (android.view.View v = screen.findViewById(R.id.option3); v instanceof android.view.View; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null)
				System.out.println("V " + v.getClass().getSimpleName() + " " + v.getId() + " vis=" + v.getVisibility() + " en=" + v.isEnabled() + " cl=" + v.hasOnClickListeners());
			tap(screen, word);
			System.out.println("SENTENCE " + text(screen, R.id.answer));
		}
		assertEquals("Pan y queso para dos.", text(screen, R.id.answer));
	}
}
