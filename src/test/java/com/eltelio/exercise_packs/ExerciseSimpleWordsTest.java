/*
 * Plays the beginner pack's "Yesterday" and "Hello" sentences through the shared screen driver,
 * tapping each word's button in turn. It then reads back what the screen shows and what the
 * preferences store: image status, saved answer, score and running total. The tests cover an
 * all-right run with its repeat, back and next paths, a run with one wrong pick that ends in the
 * stats dialog and the say-it sound, and the line between a done and a failed sentence.
 */
package com.eltelio.exercise_packs;

import static com.eltelio.exercise_packs.ExerciseScreenDriver.open;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.start;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.tap;
import static com.eltelio.exercise_packs.ExerciseScreenDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelio.splash.AnswerPreferences;
import com.eltelio.splash.ExerciseStatsPreferences;
import com.eltelio.splash.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A sentence of simple words played to its end, scored and saved. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSimpleWordsTest {
	static final String PACK = "included_beginner.xml";
	/**
	 * List positions start at 0 while the preference keys carry the one-based number, so position
	 * 5 pairs with "6.)" and position 6 with "7.)".
	 */
	static final int YESTERDAY = 5, HELLO = 6;
	static final String YESTERDAY_KEY = "6.) Yesterday, bread and cheese for two", HELLO_KEY = "7.) Hello, you and I here";
	/**
	 * Words in tapping order; when its turn comes, each must be the text of exactly one shown
	 * clickable button.
	 */
	static final String[] YESTERDAY_WORDS = {"ayer", "pan", "y", "queso", "para", "dos"};

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void allRightIsPerfectSavedAndShownOnTheListAndPressPlay() throws Exception {
		// With stats turned off, the end of the sentence must open no statistics dialog, as the
		// check after the score confirms.
		new ExerciseStatsPreferences(app).setExerciseStatsOn(false);
		IncludedSentencesActivity screen = start(PACK, YESTERDAY);
		assertEquals("YESTERDAY, BREAD AND CHEESE FOR TWO", text(screen, R.id.main_title));
		assertEquals("6", text(screen, R.id.dashBoard_sentenceCount));
		// Each entry is the answer after the matching tap: the first word is capitalised and
		// followed by a comma, and the last one closes with a full stop.
		String[] shown = {"Ayer,", "Ayer, pan", "Ayer, pan y", "Ayer, pan y queso", "Ayer, pan y queso para", "Ayer, pan y queso para dos."};
		for (int i = 0; i < shown.length; i++) {
			tap(screen, YESTERDAY_WORDS[i]);
			assertEquals(shown[i], text(screen, R.id.answer));
		}
		// Six right first picks store status 2, which the list row below shows as the perfect
		// drawable; the score of 6 brings the running total to 6.
		assertEquals(2, new ImageStatusPreferences(app).getImageStatus(YESTERDAY_KEY));
		assertEquals("Ayer, pan y queso para dos.", new AnswerPreferences(app).getAnswer(YESTERDAY_KEY));
		assertEquals("6", text(screen, R.id.dashBorad_scoreCount));
		assertEquals(6, new RunningTotalPreferences(app).getRunningTotal());
		assertEquals("6", text(screen, R.id.dashBoard_runningTotalCount));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("no stats dialog", dialog == null || dialog.findViewById(R.id.statisticsListViewAtTheEnd) == null);

		// Repeat restarts the same position 5, and back returns to the sentence list with that row
		// passed as listRowPosition.
		screen.findViewById(R.id.buttonRepeat).performClick();
		assertEquals(YESTERDAY, shadowOf(screen).getNextStartedActivity().getIntExtra("position", -1));
		screen.onBackPressed();
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(YESTERDAY, back.getIntExtra("listRowPosition", -1));
		Activity list = open(back);
		ListView sentences = (ListView) list.findViewById(R.id.choose_a_sentence_listview);
		// The row is built straight from the adapter so that its image resource and its
		// description, the saved answer, can be checked.
		View row = sentences.getAdapter().getView(YESTERDAY, null, sentences);
		assertEquals(R.drawable.perfect,
				shadowOf(((ImageView) row.findViewById(R.id.choose_a_sentence_image)).getDrawable()).getCreatedFromResId());
		assertEquals("Ayer, pan y queso para dos.", ((TextView) row.findViewById(R.id.choose_a_sentence_description)).getText().toString());
		sentences.performItemClick(row, YESTERDAY, YESTERDAY);
		Activity press = open(shadowOf(list).getNextStartedActivity());
		assertEquals("Ayer, pan y queso para dos.", text(press, R.id.press_play_to_begin_spanish_title));

		// The exercise screen's own play button goes on to the next position, 6.
		screen.findViewById(R.id.press_play_to_begin_play_button).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(IncludedSentencesActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(HELLO, next.getIntExtra("position", -1));
	}

	@Test
	public void oneWrongPickCostsALifeAndTheStatsDialogTurnsOff() throws Exception {
		// Every media player reports a 1000 ms length so that the say-it sound can start, and each
		// player created is kept so the test can check that exactly one was started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ArrayList<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Starting at 10 makes the gain show as 13.
		new RunningTotalPreferences(app).setRunningTotal(10);
		IncludedSentencesActivity screen = start(PACK, HELLO);
		tap(screen, "hola");
		// The wrong option is read before the right word is tapped, and the button that was picked
		// turns red.
		View wrong = tap(screen, wrongChoice(screen, "t\u00fa"));
		assertEquals(R.drawable.skinny_red, shadowOf(wrong.getBackground()).getCreatedFromResId());
		for (String word : new String[] {"t\u00fa", "y", "yo", "aqu\u00ed"})
			tap(screen, word);
		assertEquals("Hola, t\u00fa y yo aqu\u00ed.", text(screen, R.id.answer));
		// 4 of 5 words right at once: 80, done; lives 4 - 1
		assertEquals(1, new ImageStatusPreferences(app).getImageStatus(HELLO_KEY));
		assertEquals("Hola, t\u00fa y yo aqu\u00ed.", new AnswerPreferences(app).getAnswer(HELLO_KEY));
		// The lives left after one wrong pick, 3, are both the score shown and the amount added to
		// the running total (10 + 3).
		assertEquals("3", text(screen, R.id.dashBorad_scoreCount));
		assertEquals(13, new RunningTotalPreferences(app).getRunningTotal());

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView stats = (ListView) dialog.findViewById(R.id.statisticsListViewAtTheEnd);
		ArrayList<String> rows = new ArrayList<>();
		View row = null;
		int count = stats.getAdapter().getCount();
		for (int i = 0; i < 2 * count; i++) {
			// Each row reuses the one before, twice round, as a list scrolled to and fro does; only a perfect score is green.
			row = stats.getAdapter().getView(i % count, row, stats);
			TextView score = (TextView) row.findViewById(R.id.scoreInStatsList);
			if (i < count)
				rows.add(((TextView) row.findViewById(R.id.categoryInStatsList)).getText() + " " + score.getText());
			// 0xFF66FF66 is the green of a perfect row such as 1/1; a 1/2 row must be white even
			// when its reused view last showed a green one.
			assertEquals(score.getText().toString().equals("1/1") ? 0xFF66FF66 : Color.WHITE, score.getCurrentTextColor());
		}
		// Rows are sorted because the adapter's order is not under test; Subject Pronouns is 1/2
		// because the first pick for "tú" was wrong.
		rows.sort(null);
		assertEquals("[Adverbs 1/1, Conjunctions 1/1, Expressions 1/1, Subject Pronouns 1/2]", rows.toString());
		((CheckBox) dialog.findViewById(R.id.checkStatsScreenStatusCheckBox)).setChecked(true);
		dialog.findViewById(R.id.dismissStatsButton).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(new ExerciseStatsPreferences(app).isExerciseStatsOn());

		screen.findViewById(R.id.btnSayIt).performClick();
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
	}

	/** Right over tried (first picks): 3 of 6 is 50, done and saved; 2 of 6 is below 50, failed and not saved. */
	@Test
	public void scoreFromFiftyIsDoneBelowFiftyFailed() throws Exception {
		new ExerciseStatsPreferences(app).setExerciseStatsOn(false);
		// Four wrong first picks leave 2 of 6 right, so the sentence fails: status -1, no saved
		// answer, and a running total of -2.
		playWithWrongPicks(4);
		assertEquals(-1, new ImageStatusPreferences(app).getImageStatus(YESTERDAY_KEY));
		assertEquals("", new AnswerPreferences(app).getAnswer(YESTERDAY_KEY));
		assertEquals(-2, new RunningTotalPreferences(app).getRunningTotal());
		// The second run, on the same preferences, turns the -1 left by the first into 1 and
		// replaces the empty saved answer.
		playWithWrongPicks(3);
		assertEquals(1, new ImageStatusPreferences(app).getImageStatus(YESTERDAY_KEY));
		assertEquals("Ayer, pan y queso para dos.", new AnswerPreferences(app).getAnswer(YESTERDAY_KEY));
	}

	/** Plays the "Yesterday" sentence, first picking a wrong choice for each of its first wrongs words. */
	private static void playWithWrongPicks(int wrongs) throws Exception {
		IncludedSentencesActivity screen = start(PACK, YESTERDAY);
		for (int i = 0; i < YESTERDAY_WORDS.length; i++) {
			// For each of the first wrongs words, a wrong option is tapped before the right one,
			// so that word's first pick is wrong but the sentence still ends complete.
			if (i < wrongs)
				tap(screen, wrongChoice(screen, YESTERDAY_WORDS[i]));
			tap(screen, YESTERDAY_WORDS[i]);
		}
		assertEquals("Ayer, pan y queso para dos.", text(screen, R.id.answer));
	}

	/**
	 * Returns the first of the three option texts that differs from right; it fails only if all
	 * three show the right word.
	 */
	private static String wrongChoice(Activity screen, String right) {
		for (int id : new int[] {R.id.option1, R.id.option2, R.id.option3})
			if (!text(screen, id).equals(right))
				return text(screen, id);
		throw new AssertionError("no wrong choice beside " + right);
	}
}
