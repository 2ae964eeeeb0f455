/*
 * Tests the Splash start-up under Robolectric. load() builds the activity and polls the main
 * looper until its progress dialog closes. Each test then checks the static dictionary tables, the
 * pack locks in LockPreferences and the restore flag. next() polls for a started activity, and
 * touch() dispatches a tap first, which tells a waiting splash apart from one that moved on to
 * home. Pack ownership is seeded with the billing client's markOwned, and going offline is
 * simulated by clearing the active network info.
 */
package com.eltelio.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.eltelio.homscreen.HomeScreenActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final LockPreferences locks = new LockPreferences(app);

	/** Starts Splash as the launcher does and runs it until its loading dialog closes. */
	private static Splash load() throws InterruptedException {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Each round sleeps 50 ms of real time and then runs whatever was posted to the main
		// looper; 400 rounds cap the wait at about 20 seconds.
		for (int i = 0; i < 400 && splash.progressDialog.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(splash.progressDialog.isShowing());
		return splash;
	}

	/** The screen that splash starts within ms milliseconds, or null. */
	private static Intent next(Splash splash, int ms) throws InterruptedException {
		// Checks happen every 50 ms below ms, so ms 300 gives six checks and a null result means
		// nothing started in about 300 ms.
		for (int waited = 0; waited < ms; waited += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(50);
		}
		return null;
	}

	private static Intent touch(Splash splash) throws InterruptedException {
		// A single ACTION_DOWN at 0,0 is sent, with no ACTION_UP.
		splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		return next(splash, 1000);
	}

	private boolean restored() {
		// Reads false when restorationValue was never written.
		return app.getSharedPreferences("SpanishTTSharedPreferencesRestoreValue", 0).getBoolean("restorationValue", false);
	}

	@Test
	public void startLoadsDictionariesUnlocksFreePacksAndOpensHomeOnTouch() throws Exception {
		// These three tables are replaced with empty maps before loading, so the non-empty checks
		// below show that Splash filled them on this load.
		Splash.nounGroups = new HashMap();
		Splash.verbs = new HashMap();
		Splash.demonstrativePronouns = new HashMap();
		Splash splash = load();
		Map[] maps = {Splash.nounGroups, Splash.nounMeanings, Splash.nounGenders, Splash.nounGroupIds, Splash.verbs,
				Splash.adverbs, Splash.adverbMeanings, Splash.adverbGroupIds, Splash.cardinalNumbers, Splash.numberMeanings,
				Splash.numberGroupIds, Splash.expressionGroups, Splash.expressionMeanings, Splash.expressionGroupIds, Splash.adjectiveGroups,
				Splash.adjectiveMeanings, Splash.adjectiveGroupIds, Splash.conjunctions, Splash.conjunctionMeanings, Splash.prepositions,
				Splash.prepositionMeanings, Splash.relativePronounMeanings, Splash.interrogatives, Splash.subjectPronouns,
				Splash.possessivePronouns, Splash.demonstrativePronouns};
		// The table index in the message names which table was empty.
		for (int i = 0; i < maps.length; i++)
			assertFalse("table " + i, maps[i].isEmpty());
		assertFalse(Splash.conflicts.isEmpty() || Splash.notPluralWords.isEmpty() || Splash.conjunctionList.isEmpty()
				|| Splash.prepositionList.isEmpty() || Splash.relativePronounList.isEmpty());
		// isLocked reads true once a pack is unlocked.
		for (String pack : new String[] {"Included Advanced Sentences", "Included Beginner Sentences", "Quiz 1", "Quiz 2", "Quiz 3"})
			assertTrue(pack, locks.isLocked(pack));
		// The travel pack is not owned here, so it stays locked and isLocked reads false.
		assertFalse(locks.isLocked("Spanish Travel Sentences"));
		assertTrue(restored());

		// Without a touch, no screen starts within 300 ms.
		assertNull(next(splash, 300));
		Intent home = touch(splash);
		assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
		// Only the CLEAR_TOP bit is checked, so other flags may also be set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void offlineStartShowsRestartDialogUntilTheWaitEnds() throws Exception {
		// A null active network makes the device look offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// The pack is owned, yet it is not restored while offline: restored() stays false and the
		// pack stays locked.
		com.c.a.a.a.c.markOwned(app, "spanish_travel_sentences");
		Splash splash = load();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Please restart this app at a later time"));
		assertFalse(restored());
		assertFalse(locks.isLocked("Spanish Travel Sentences"));

		// Untouched, the splash waits five seconds, then closes the dialog and opens home.
		assertNotNull(next(splash, 7000));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void onlineStartRestoresOwnedPacksOnce() throws Exception {
		com.c.a.a.a.c.markOwned(app, "spanish_travel_sentences");
		// A true restore flag marks restoration as done, so this load does not restore the owned
		// pack.
		app.getSharedPreferences("SpanishTTSharedPreferencesRestoreValue", 0).edit().putBoolean("restorationValue", true).commit();
		assertNotNull(touch(load()));
		assertFalse(locks.isLocked("Spanish Travel Sentences"));

		// Clearing the flag makes the next load restore: the owned pack unlocks and the flag is
		// written again.
		app.getSharedPreferences("SpanishTTSharedPreferencesRestoreValue", 0).edit().clear().commit();
		assertNotNull(touch(load()));
		assertTrue(locks.isLocked("Spanish Travel Sentences"));
		assertTrue(restored());
	}
}
