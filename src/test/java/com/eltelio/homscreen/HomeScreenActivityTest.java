/*
 * Drives the home screen under Robolectric. Each section button is clicked, and the activity it
 * starts is checked. A back press is checked to finish the screen and to kill the process.
 */
package com.eltelio.homscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.eltelio.connect.ConnectActivity;
import com.eltelio.content_store.ContentStoreActivity;
import com.eltelio.exercise_packs.ExercisePacksActivity;
import com.eltelio.instructions.InstructionsActivity;
import com.eltelio.references.ReferenceActivity;
import com.eltelio.settings.SettingsActivity;
import com.eltelio.splash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets a freshly created,
	 * started and resumed home screen.
	 */
	private final HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();

	@Test
	public void eachSectionButtonOpensItsScreen() {
		// buttons and screens are parallel arrays: the button at index i must start the screen at
		// index i, so both must keep the same order and length.
		int[] buttons = {R.id.btnExercisePacks, R.id.btnContentStore, R.id.btnReferences, R.id.btnInstructions, R.id.btnSettings, R.id.btnConnect};
		Class[] screens = {ExercisePacksActivity.class, ContentStoreActivity.class, ReferenceActivity.class,
				InstructionsActivity.class, SettingsActivity.class, ConnectActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			// performClick returns true only when a click listener ran, so this also checks that
			// the button is wired.
			assertTrue(home.findViewById(buttons[i]).performClick());
			// getNextStartedActivity removes the intent it returns, so each click's intent is used
			// up before the next button is tried.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backLeavesTheApp() {
		home.onBackPressed();
		assertTrue(home.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
