/*
 * Walks the exercise flow from the splash to the home screen, the pack list, a pack's sentence
 * list and the press-play screen. It checks the extras passed on to the exercise, paid pack
 * unlocking, per-sentence status icons and saved answers, and playing a sentence's recording.
 * start builds whatever activity an intent names, and tap clicks a list row and builds the screen
 * that click started, so each step feeds the next real intent forward. markDone writes the same
 * preferences the exercise screen writes, which lets the tests set completed sentences without
 * playing them.
 */
package com.eltelio.exercise_packs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.splash.AnswerPreferences;
import com.eltelio.splash.LockPreferences;
import com.eltelio.splash.R;
import com.eltelio.splash.Splash;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The pack list, a pack's sentence list and the press-play screen. */
@RunWith(RobolectricTestRunner.class)
public class ExercisePacksTest {

	static final String BEGINNER = "sentence_xml/included_beginner.xml";

	/** Runs the splash (which unlocks the free packs and loads the dictionaries) up to the home screen. */
	static HomeScreenActivity launchHome() throws Exception {
		// A touch on the splash makes it move on once its loading is done.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Loading runs off the main thread, so this idles the looper and checks for a started
		// activity every 50 ms, giving up after 20000 ms, which is 400 tries.
		for (int waited = 0; waited < 20000; waited += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null) {
				return (HomeScreenActivity) start(next);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the splash never opened the home screen");
	}

	static Activity start(Intent intent) throws Exception {
		// The class comes from the intent's component name, so any activity the app starts can be
		// built with its own intent and extras.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	static ArrayList<String> items(ListView list) {
		ArrayList<String> items = new ArrayList<>();
		// Rows come from the adapter, not from laid-out children, so rows off screen are included;
		// each item must be a String.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			items.add((String) list.getAdapter().getItem(i));
		}
		return items;
	}

	/** Taps the row showing text and returns the screen it opens. */
	static Activity tap(Activity activity, ListView list, String text) throws Exception {
		int row = items(list).indexOf(text);
		assertTrue(text + " listed", row >= 0);
		// getView builds a fresh row for the clicked position, which is passed as the click's
		// view.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return start(shadowOf(activity).getNextStartedActivity());
	}

	static Activity packList() throws Exception {
		HomeScreenActivity home = launchHome();
		home.findViewById(R.id.btnExercisePacks).performClick();
		return start(shadowOf(home).getNextStartedActivity());
	}

	static Intent sentenceIntent(String xml, int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseASentenceActivity.class).putExtra("xmlName", xml);
		ChooseASentenceActivity choose = Robolectric.buildActivity(ChooseASentenceActivity.class, intent).setup().get();
		ListView sentences = list(choose, R.id.choose_a_sentence_listview);
		// A null view is passed; the position alone chooses the sentence.
		sentences.performItemClick(null, position, position);
		return shadowOf(choose).getNextStartedActivity();
	}

	@Test
	public void homeToPackToSentenceToPlayOpensTheExercise() throws Exception {
		Activity packs = packList();
		ListView packList = list(packs, R.id.exerciseList);
		assertEquals(Arrays.asList("Included Advanced Sentences", "Included Beginner Sentences", "Quiz 1", "Quiz 2", "Quiz 3"),
				items(packList));
		View row = packList.getAdapter().getView(1, null, packList);
		assertEquals("Simple sentences in the present tense", ((TextView) row.findViewById(R.id.description)).getText().toString());

		Activity choose = tap(packs, packList, "Included Beginner Sentences");
		ListView sentences = list(choose, R.id.choose_a_sentence_listview);
		// Sentence rows are numbered from 1 and end with a space.
		assertEquals("1.) I speak with the dog ", items(sentences).get(0));

		Activity press = tap(choose, sentences, "2.) We eat bread and cheese ");
		assertEquals("We eat bread and cheese", text(press, R.id.press_play_to_begin_title));
		assertEquals("2", text(press, R.id.dashBoard_sentenceCount));
		// The count shows "2" for the second row, and the total is the number of sentence rows,
		// after a slash.
		assertEquals("/" + items(sentences).size(), text(press, R.id.dashBoard_totalSentences));
		assertEquals(View.GONE, press.findViewById(R.id.press_play_to_begin_spanish_title).getVisibility());

		press.findViewById(R.id.press_play_to_begin_play_button).performClick();
		Intent exercise = shadowOf(press).getNextStartedActivity();
		assertEquals(IncludedSentencesActivity.class.getName(), exercise.getComponent().getClassName());
		assertEquals("We eat bread and cheese", exercise.getStringExtra("title"));
		// The English sentence is passed with slashes between its words.
		assertEquals("We/eat/bread/and/cheese", exercise.getStringExtra("engContent"));
		// The position extra is zero based, so the second row gives 1.
		assertEquals(1, exercise.getIntExtra("position", -1));
		assertEquals("I/speak/with/the/dog", exercise.getStringArrayListExtra("titleList").get(0));
		assertEquals(items(sentences).size(), exercise.getStringArrayListExtra("titleList").size());
		assertEquals(items(sentences), exercise.getStringArrayListExtra("justTheTitle"));
		assertEquals(BEGINNER, exercise.getStringExtra("xmlName"));
	}

	@Test
	public void paidPackIsListedOnlyOnceUnlocked() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisePacksActivity.class);
		ExercisePacksActivity locked = Robolectric.buildActivity(ExercisePacksActivity.class, intent).setup().get();
		// Without the splash no pack has been unlocked, so before unlocking nothing here lists the
		// paid pack.
		assertFalse(items(list(locked, R.id.exerciseList)).contains("Spanish Travel Sentences"));

		new LockPreferences(RuntimeEnvironment.getApplication()).unlock("Spanish Travel Sentences");
		ExercisePacksActivity unlocked = Robolectric.buildActivity(ExercisePacksActivity.class, intent).setup().get();
		ListView packList = list(unlocked, R.id.exerciseList);
		// Only the unlocked paid pack is listed, because the free packs are unlocked only by the
		// splash, which this test skips.
		assertEquals(Arrays.asList("Spanish Travel Sentences"), items(packList));
		Activity choose = tap(unlocked, packList, "Spanish Travel Sentences");
		assertEquals("1.) The train is here ", items(list(choose, R.id.choose_a_sentence_listview)).get(0));
	}

	/** Marks sentences the way the exercise screen records them: status and answer under the "N.) title" key. */
	static void markDone(String key, int status, String answer) {
		new ImageStatusPreferences(RuntimeEnvironment.getApplication()).setImageStatus(key, status);
		// A null answer leaves no saved answer, so that row's description stays empty.
		if (answer != null) {
			new AnswerPreferences(RuntimeEnvironment.getApplication()).saveAnswer(key, answer);
		}
	}

	@Test
	public void doneSentencesShowTheirStatusAndSavedAnswer() throws Exception {
		markDone("1.) I speak with the dog", 2, "Yo hablo con el perro.");
		markDone("2.) We eat bread and cheese", 1, "Nosotros comemos pan y queso.");
		markDone("3.) My house is red", -1, null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseASentenceActivity.class).putExtra("xmlName", BEGINNER);
		ChooseASentenceActivity choose = Robolectric.buildActivity(ChooseASentenceActivity.class, intent).setup().get();
		ListView sentences = list(choose, R.id.choose_a_sentence_listview);
		// Status 2 shows perfect, 1 checked, -1 checkbox_red, and the fourth row, never marked,
		// shows unchecked.
		int[] icons = {R.drawable.perfect, R.drawable.checked, R.drawable.checkbox_red, R.drawable.unchecked};
		String[] answers = {"Yo hablo con el perro.", "Nosotros comemos pan y queso.", "", ""};
		for (int i = 0; i < icons.length; i++) {
			View row = sentences.getAdapter().getView(i, null, sentences);
			ImageView icon = (ImageView) row.findViewById(R.id.choose_a_sentence_image);
			assertEquals("row " + i, icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals("row " + i, answers[i], ((TextView) row.findViewById(R.id.choose_a_sentence_description)).getText().toString());
		}

		Activity press = start(sentenceIntent(BEGINNER, 1));
		// For a sentence with a saved answer, the press-play screen shows that Spanish answer.
		assertEquals(View.VISIBLE, press.findViewById(R.id.press_play_to_begin_spanish_title).getVisibility());
		assertEquals("Nosotros comemos pan y queso.", text(press, R.id.press_play_to_begin_spanish_title));
	}

	@Test
	public void sayItWaitsForTheSentenceThenPlaysItsRecording() throws Exception {
		// Each player's source is told apart by the bytes it would read.
		String recording = new String(Files.readAllBytes(Paths.get("src/main/assets/audio/beginner_2.wav")), "ISO-8859-1");
		// Each player's data source becomes the bytes at its descriptor's offset, so the source of
		// a played asset can be compared with the recording file.
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			try {
				FileInputStream in = new FileInputStream(fd);
				in.skip(offset);
				return new String(in.readNBytes(recording.length()), "ISO-8859-1");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Every source reports a duration of 1000 ms and no preparation delay, so a player can
		// start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ArrayList<MediaPlayer> players = new ArrayList<>();
		// Every MediaPlayer created during the test is collected, so a count of zero proves
		// nothing was played.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		Intent intent = sentenceIntent(BEGINNER, 1);
		Activity press = start(intent);
		press.findViewById(R.id.btnSayIt).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("You haven't completed this sentence yet!"));
		// For an unfinished sentence, Say It shows the warning dialog and creates no player.
		assertTrue(players.isEmpty());

		markDone("2.) We eat bread and cheese", 1, "Nosotros comemos pan y queso.");
		// The screen is rebuilt after marking, since the status is read when the screen is built.
		press = start(intent);
		press.findViewById(R.id.btnSayIt).performClick();
		assertEquals(1, players.size());
		ShadowMediaPlayer played = shadowOf(players.get(0));
		// Once the sentence is done, one player is created, started and given this sentence's
		// recording.
		assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
		assertEquals(DataSource.toDataSource(recording), played.getDataSource());

		// A title with a trailing space finds the same saved status as the screen's Spanish text.
		press = start(intent.putExtra("title", intent.getStringExtra("title") + " "));
		assertEquals(View.VISIBLE, press.findViewById(R.id.press_play_to_begin_spanish_title).getVisibility());
		press.findViewById(R.id.btnSayIt).performClick();
		// The trailing space still matches the saved status, so a second player is created.
		assertEquals(2, players.size());
	}

	/**
	 * Reads a TextView's text on the given screen as a String.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
