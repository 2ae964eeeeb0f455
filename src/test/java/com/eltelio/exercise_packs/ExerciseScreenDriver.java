package com.eltelio.exercise_packs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelio.splash.R;
import com.eltelio.splash.Splash;

import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the exercise screen the way the app does and taps its answers (shared by the exercise screen tests). */
final class ExerciseScreenDriver {

	private ExerciseScreenDriver() {
	}

	/** Runs Splash (its LoadDataTask fills the dictionary tables) until it opens the home screen; once per test JVM (~10 s). */
	static void loadDictionaries() throws InterruptedException {
		if (!Splash.nounGroups.isEmpty() && !Splash.verbs.isEmpty() && !Splash.demonstrativePronouns.isEmpty())
			return;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		for (int waited = 0; waited < 20000; waited += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			if (shadowOf(splash).getNextStartedActivity() != null)
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("the splash never finished loading");
	}

	/** Loads the dictionaries, then opens sentence position of pack ("included_beginner.xml") from its sentence list via the press-play screen. */
	static IncludedSentencesActivity start(String pack, int position) throws Exception {
		loadDictionaries();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseASentenceActivity.class)
				.putExtra("xmlName", pack.startsWith("sentence_xml/") ? pack : "sentence_xml/" + pack);
		ChooseASentenceActivity choose = Robolectric.buildActivity(ChooseASentenceActivity.class, intent).setup().get();
		ListView sentences = (ListView) choose.findViewById(R.id.choose_a_sentence_listview);
		sentences.performItemClick(null, position, position);
		Activity press = Robolectric.buildActivity(PressPlayToBeginActivity.class, shadowOf(choose).getNextStartedActivity())
				.setup().get();
		press.findViewById(R.id.press_play_to_begin_play_button).performClick();
		return (IncludedSentencesActivity) open(shadowOf(press).getNextStartedActivity());
	}

	/** Creates the activity an intent names, as the system would. */
	static Activity open(Intent intent) throws Exception {
		assertNotNull("no screen started", intent);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle(1000);
		return activity;
	}

	/** Lets animations and delayed tasks of the next ms milliseconds run. */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps the one shown clickable answer whose text is word, then lets its feedback and follow-up (about 3 s) run. */
	static View tap(Activity activity, String word) {
		ArrayList<View> found = new ArrayList<>();
		find(activity.getWindow().getDecorView(), word, found);
		assertEquals("buttons showing \"" + word + "\"", 1, found.size());
		found.get(0).performClick();
		idle(3000);
		return found.get(0);
	}

	private static void find(View view, String word, ArrayList<View> found) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(word)) {
			for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
				if (v.hasOnClickListeners() && v.isEnabled()) {
					found.add(v);
					break;
				}
			}
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				find(((ViewGroup) view).getChildAt(i), word, found);
	}

	/** The text a TextView of the screen shows. */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
