/*
 * Tests the settings screen under Robolectric. Its three toggles start checked and must keep a
 * flipped state when the screen is opened again. The reset button asks in a dialog before clearing
 * stored scores, sentence statuses and answers. All activities in one test share the application's
 * preferences, so a later open() sees what an earlier one wrote.
 */
package com.eltelio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ToggleButton;

import com.eltelio.exercise_packs.RunningTotalPreferences;
import com.eltelio.splash.AnswerPreferences;
import com.eltelio.splash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The toggles checked by the test; each must read checked on a first open.
	 */
	private static final int[] TOGGLES = { R.id.displayExerciseStatsToggleButton, R.id.soundsEffectsToggleButton, R.id.bubbleAnimationsToggleButton };

	private static SettingsActivity open() {
		return Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	@Test
	public void flippedTogglesAreShownAgainWhenTheScreenReopens() {
		SettingsActivity first = open();
		for (int id : TOGGLES) {
			ToggleButton toggle = (ToggleButton) first.findViewById(id);
			assertTrue(toggle.isChecked());
			// Each toggle is flipped, and the flip must persist, because the next open() builds a
			// new activity.
			toggle.performClick();
		}
		SettingsActivity again = open();
		for (int id : TOGGLES) assertFalse(((ToggleButton) again.findViewById(id)).isChecked());
		((ToggleButton) again.findViewById(R.id.soundsEffectsToggleButton)).performClick();
		// Turning sounds back on is checked through a third open, so persistence is tested in both
		// directions.
		assertTrue(((ToggleButton) open().findViewById(R.id.soundsEffectsToggleButton)).isChecked());
	}

	/** Stores a score, a sentence's status and an answer, asks for a reset and answers with the given button. */
	private static void resetAnswering(int button) {
		Context context = RuntimeEnvironment.getApplication();
		// Seeds one value in each store the reset should clear: a running total of 7, status 2 for
		// sentence1 in the image-status preferences, and an answer for sentence1.
		new RunningTotalPreferences(context).setRunningTotal(7);
		context.getSharedPreferences("SpanishTTSharedPreferencesImageStatus", 0).edit().putInt("sentence1", 2).commit();
		new AnswerPreferences(context).saveAnswer("sentence1", "el perro");
		SettingsActivity a = open();
		a.findViewById(R.id.resetScoresButton).performClick();
		// getLatestDialog returns the dialog shown most recently, here the confirmation.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the button posted, including the dismissal, before
		// the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void confirmedResetClearsScoresAndSentences() {
		resetAnswering(DialogInterface.BUTTON_POSITIVE);
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(0, new RunningTotalPreferences(context).getRunningTotal());
		assertTrue(context.getSharedPreferences("SpanishTTSharedPreferencesImageStatus", 0).getAll().isEmpty());
		// A cleared answer reads as an empty string rather than null.
		assertEquals("", new AnswerPreferences(context).getAnswer("sentence1"));
	}

	@Test
	public void cancelledResetChangesNothing() {
		resetAnswering(DialogInterface.BUTTON_NEGATIVE);
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(7, new RunningTotalPreferences(context).getRunningTotal());
		SharedPreferences statuses = context.getSharedPreferences("SpanishTTSharedPreferencesImageStatus", 0);
		// The default of 0 differs from the seeded 2, so a cleared status would fail this check.
		assertEquals(2, statuses.getInt("sentence1", 0));
		assertEquals("el perro", new AnswerPreferences(context).getAnswer("sentence1"));
	}
}
