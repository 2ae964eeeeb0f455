package com.eltelio.exercise_packs;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.eltelio.splash.R;
import com.eltelio.splash.SoundPreferences;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds a sentence word by word from a row of two to five choice buttons. Each advanced word
 * scores 6 points and a word completed without the conflict flags or assist adds an 8-point bonus.
 */
public class IncludedSentencesActivity extends Activity implements
		View.OnClickListener {

	private int roundCount;
	private int attemptCount;
	private String answer;
	private String answer2;
	/**
	 * One of seven feedback names that the bounce methods map to bubble drawables.
	 */
	private String feedback;
	private Point scorePoint;
	private TextView titleView;
	private TextView sentenceView;
	LinearLayout answerPanel;
	private Animation bounceAnimation;
	Animation fadeOutAnimation;
	private Animation fadeInAnimation;
	Button artConflictButton1, artConflictButton2, artConflictButton3,
			artConflictButton4, artConflictButton5, artConflictAnimationButton1,
			artConflictAnimationButton2, artConflictAnimationButton3,
			artConflictAnimationButton4, artConflictAnimationButton5;
	LinearLayout afterSlidingVerbLayout, topLayout, hintLayout;
	RelativeLayout artConflictLayout, choiceLayout;
	TableRow artConflictFirstSplitRow, artConflictSecondSplitRow;
	TableLayout artConflictTable;
	LinearLayout group1Layout, group2Layout, group3Layout;
	private SoundPreferences soundHelper;
	ImageView bubbleConflictImage2, bubbleConflictImage3, bubbleConflictImage4,
			bubbleConflictImage5;
	TableRow bubbleConflictFirstSplitRow;
	RelativeLayout bubbleConflictLayout;
	private String currentSentence;
	Animation fadeInTop1, fadeInTop2, fadeInTop3, fadeInTop4;
	private String capitalizedFirst;
	private String restOfWord;
	private String[] sentenceParts;
	Animation jumpLeftUpAnimation, jumpRightUpAnimation;
	Animation hopLeftAnimation, hopRightAnimation;
	Animation jumpUpAnimation, nudgeLeftAnimation, nudgeRightAnimation;
	Animation nudgeLeftDownAnimation, nudgeRightDownAnimation;
	private Animation advanceAnimation;
	/**
	 * Selects the padding layout in showConflictChoices; only 1, 2 and 3 change padding.
	 */
	int buttonPosition;
	private String scoreKey;
	private String level;
	/**
	 * Number of choices shown, set to 2 to 5 by showConflictChoices.
	 */
	int choiceCount;
	private String currentTitle;
	private ArrayList answerList;
	private ArrayList accentCandidates;
	private String currentAnswer;
	private ArrayList accentedVowels;
	private int totalPoints;
	private boolean answeredCorrect;
	private boolean sequentumMemo;
	private boolean audioEnabled;
	private boolean answered;
	private boolean isPossessiveAdjective;
	private boolean isSeventhMode;
	private boolean interrogativeMode;
	private boolean indefiniteMode;
	private boolean adjectiveMode;
	private boolean isFifthMode;
	private boolean isDemonstrativeAdjective;
	private boolean isAnswerShown;
	private boolean conflictFlagF;
	private boolean assistUsed;
	private boolean conflictFlagH;
	private boolean incorrectAnswer;
	private boolean answerLocked;
	boolean adjectiveFlow;
	/**
	 * Index of the current word. At 0 the word is capitalized, and the value also indexes
	 * sentenceData.secondItems.
	 */
	int wordIndex;
	private SentenceLists sentenceData;
	/**
	 * Maps a score key to a Point whose x field serves as a counter.
	 */
	private HashMap pointsByKey;
	Animation.AnimationListener feedbackListener, bounceListener,
			fadeInListener, resetListener, finishListener, choicesShownListener;

	/**
	 * The "first" choice is artConflictButton2 with bubbleConflictImage2; the second, third and
	 * fourth use buttons and images 3, 4 and 5. Nothing happens unless audioEnabled is set. The
	 * log line needs sentenceData.secondItems.get(wordIndex) to be a numeric string that is a
	 * valid index into firstItems, or it throws before any bubble is shown.
	 */
	private void bounceFirstChoice() {
		if (audioEnabled) {
			Crashlytics.log(Log.ERROR,"SpanishTT", "title: "+titleView.getText().toString()+"English word: "+sentenceData.firstItems.get(Integer.parseInt((String) sentenceData.secondItems.get(wordIndex)))+" :: Spanish Word: "+artConflictButton2.getText().toString());
			// feedback must be non-null; a value other than these seven names leaves the image
			// with whatever background it had.
			if (feedback.equals("bien")) {
				bubbleConflictImage2.setBackgroundResource(R.drawable.bien);
			} else if (feedback.equals("excelente")) {
				bubbleConflictImage2.setBackgroundResource(R.drawable.excelente);
			} else if (feedback.equals("fabuloso")) {
				bubbleConflictImage2.setBackgroundResource(R.drawable.fabuloso);
			} else if (feedback.equals("increible")) {
				bubbleConflictImage2.setBackgroundResource(R.drawable.increible);
			} else if (feedback.equals("lo_siento")) {
				bubbleConflictImage2
						.setBackgroundResource(R.drawable.lo_siento);
			} else if (feedback.equals("ten_cuidado")) {
				bubbleConflictImage2
						.setBackgroundResource(R.drawable.ten_cuidado);
			} else if (feedback.equals("de_veras")) {
				bubbleConflictImage2
						.setBackgroundResource(R.drawable.de_veras);
			}

			// A fresh animation is loaded on each call, so the listener goes on the new instance.
			// Setting it after startAnimation still catches the start, since the animation only
			// begins on the next draw.
			bounceAnimation = AnimationUtils.loadAnimation(this,
					R.anim.bounce_effect);
			bubbleConflictImage2.setVisibility(View.VISIBLE);
			bubbleConflictImage2.startAnimation(bounceAnimation);
			bounceAnimation.setAnimationListener(bounceListener);
		}
	}

	private void bounceSecondChoice() {
		if (audioEnabled) {
			Crashlytics.log(Log.ERROR,"SpanishTT", "title: "+titleView.getText().toString()+" English word: "+sentenceData.firstItems.get(Integer.parseInt((String) sentenceData.secondItems.get(wordIndex)))+" :: Spanish Word: "+artConflictButton3.getText().toString());
			if (feedback.equals("bien")) {
				bubbleConflictImage3.setBackgroundResource(R.drawable.bien);
			} else if (feedback.equals("excelente")) {
				bubbleConflictImage3.setBackgroundResource(R.drawable.excelente);
			} else if (feedback.equals("fabuloso")) {
				bubbleConflictImage3.setBackgroundResource(R.drawable.fabuloso);
			} else if (feedback.equals("increible")) {
				bubbleConflictImage3.setBackgroundResource(R.drawable.increible);
			} else if (feedback.equals("lo_siento")) {
				bubbleConflictImage3
						.setBackgroundResource(R.drawable.lo_siento);
			} else if (feedback.equals("ten_cuidado")) {
				bubbleConflictImage3
						.setBackgroundResource(R.drawable.ten_cuidado);
			} else if (feedback.equals("de_veras")) {
				bubbleConflictImage3
						.setBackgroundResource(R.drawable.de_veras);
			}

			bounceAnimation = AnimationUtils.loadAnimation(this,
					R.anim.bounce_effect);
			bubbleConflictImage3.setVisibility(View.VISIBLE);
			bubbleConflictImage3.startAnimation(bounceAnimation);
			bounceAnimation.setAnimationListener(bounceListener);
		}

	}

	private void bounceThirdChoice() {
		if (audioEnabled) {
			Crashlytics.log(Log.ERROR,"SpanishTT", "title: "+titleView.getText().toString()+" English word: "+sentenceData.firstItems.get(Integer.parseInt((String) sentenceData.secondItems.get(wordIndex)))+" :: Spanish Word: "+artConflictButton4.getText().toString());
			if (feedback.equals("bien")) {
				bubbleConflictImage4.setBackgroundResource(R.drawable.bien);
			} else if (feedback.equals("excelente")) {
				bubbleConflictImage4.setBackgroundResource(R.drawable.excelente);
			} else if (feedback.equals("fabuloso")) {
				bubbleConflictImage4.setBackgroundResource(R.drawable.fabuloso);
			} else if (feedback.equals("increible")) {
				bubbleConflictImage4.setBackgroundResource(R.drawable.increible);
			} else if (feedback.equals("lo_siento")) {
				bubbleConflictImage4
						.setBackgroundResource(R.drawable.lo_siento);
			} else if (feedback.equals("ten_cuidado")) {
				bubbleConflictImage4
						.setBackgroundResource(R.drawable.ten_cuidado);
			} else if (feedback.equals("de_veras")) {
				bubbleConflictImage4
						.setBackgroundResource(R.drawable.de_veras);
			}

			bounceAnimation = AnimationUtils.loadAnimation(this,
					R.anim.bounce_effect);
			bubbleConflictImage4.setVisibility(View.VISIBLE);
			bubbleConflictImage4.startAnimation(bounceAnimation);
			bounceAnimation.setAnimationListener(bounceListener);
		}

	}

	private void bounceFourthChoice() {
		if (audioEnabled) {
			Crashlytics.log(Log.ERROR,"SpanishTT", "title: "+titleView.getText().toString()+" English word: "+sentenceData.firstItems.get(Integer.parseInt((String) sentenceData.secondItems.get(wordIndex)))+" :: Spanish Word: "+artConflictButton5.getText().toString());
			if (feedback.equals("bien")) {
				bubbleConflictImage5.setBackgroundResource(R.drawable.bien);
			} else if (feedback.equals("excelente")) {
				bubbleConflictImage5.setBackgroundResource(R.drawable.excelente);
			} else if (feedback.equals("fabuloso")) {
				bubbleConflictImage5.setBackgroundResource(R.drawable.fabuloso);
			} else if (feedback.equals("increible")) {
				bubbleConflictImage5.setBackgroundResource(R.drawable.increible);
			} else if (feedback.equals("lo_siento")) {
				bubbleConflictImage5
						.setBackgroundResource(R.drawable.lo_siento);
			} else if (feedback.equals("ten_cuidado")) {
				bubbleConflictImage5
						.setBackgroundResource(R.drawable.ten_cuidado);
			} else if (feedback.equals("de_veras")) {
				bubbleConflictImage5
						.setBackgroundResource(R.drawable.de_veras);
			}

			bounceAnimation = AnimationUtils.loadAnimation(this,
					R.anim.bounce_effect);
			bubbleConflictImage5.setVisibility(View.VISIBLE);
			bubbleConflictImage5.startAnimation(bounceAnimation);
			bounceAnimation.setAnimationListener(bounceListener);
		}

	}
	protected final void advanceWord() {

		// Awards 6 points and one to the scoreKey counter only when the word was neither answered
		// wrongly nor locked. Both flags are cleared right after in either case.
		if (!incorrectAnswer && !answerLocked) {
			// pointsByKey must hold a Point for scoreKey, or get returns null and the next line
			// throws.
			scorePoint = (Point) pointsByKey.get(scoreKey);
			scorePoint.x = scorePoint.x + 1;
			pointsByKey.put(scoreKey, scorePoint);
			totalPoints = totalPoints + 6;
		}
		answerLocked = false;
		incorrectAnswer = false;
		// answer2 keeps the sentence as passed in, before the first-letter capitalization below.
		answer2 = currentSentence;
		if (wordIndex == 0) {
			// currentSentence must be non-empty, since charAt(0) throws on an empty string.
			// Example: "el perro" becomes "El perro", and the field itself is replaced with the
			// capitalized form.
			capitalizedFirst = new StringBuilder(String.valueOf(currentSentence.charAt(0))).toString().toUpperCase();
			restOfWord = currentSentence.substring(1);
			currentSentence = new StringBuilder(String.valueOf(capitalizedFirst)).append(restOfWord).toString();
			sentenceView.setText(currentSentence);
		} else
			appendWord(currentSentence);
		if (answer.contains("_"))
			fillUnderscoreBlank();
		// Posts PassCounterRunnable to the current thread's looper 200 ms later; this method
		// returns before it runs.
		new Handler().postDelayed(new PassCounterRunnable(this), 200L);

	}

	// Lays out and animates the 2 to 5 conflict choice buttons for the current button position.
	static void showConflictChoices(IncludedSentencesActivity activity, ArrayList list) {
		activity.adjectiveFlow = false;
		activity.topLayout.setVisibility(View.GONE);
		activity.choiceLayout.setVisibility(View.VISIBLE);
		activity.bubbleConflictFirstSplitRow.setVisibility(View.VISIBLE);
		int tablePaddingTop = (int) activity.getResources().getDimension(
				R.dimen.conflictTableLayoutPaddingTop);
		int position2PaddingTop = (int) activity.getResources().getDimension(
				R.dimen.conflictLayoutPaddingTopForButtonPosition2);
		int position3PaddingTop = (int) activity.getResources().getDimension(
				R.dimen.conflictLayoutPaddingTopForButtonPosition3);
		// Every button is made visible first so each branch only hides what its layout leaves out.
		// A list size outside 2 to 5 leaves all ten visible with their old text and choiceCount
		// unchanged.
		activity.artConflictAnimationButton1.setVisibility(View.VISIBLE);
		activity.artConflictAnimationButton2.setVisibility(View.VISIBLE);
		activity.artConflictAnimationButton3.setVisibility(View.VISIBLE);
		activity.artConflictAnimationButton4.setVisibility(View.VISIBLE);
		activity.artConflictAnimationButton5.setVisibility(View.VISIBLE);
		activity.artConflictButton1.setVisibility(View.VISIBLE);
		activity.artConflictButton2.setVisibility(View.VISIBLE);
		activity.artConflictButton3.setVisibility(View.VISIBLE);
		activity.artConflictButton4.setVisibility(View.VISIBLE);
		activity.artConflictButton5.setVisibility(View.VISIBLE);
		// Two choices use buttons 4 and 5, three use 1 to 3, four use 1, 2, 4 and 5, and five use
		// all five.
		if (list.size() == 2) {
			activity.choiceCount = 2;
			activity.artConflictAnimationButton1.setVisibility(View.GONE);
			activity.artConflictAnimationButton2.setVisibility(View.GONE);
			activity.artConflictAnimationButton3.setVisibility(View.GONE);
			activity.artConflictAnimationButton4.setText((CharSequence) list.get(0));
			activity.artConflictAnimationButton5.setText((CharSequence) list.get(1));
			activity.artConflictButton4.setText((CharSequence) list.get(0));
			activity.artConflictButton5.setText((CharSequence) list.get(1));
			// A buttonPosition outside 1 to 3 changes no padding. Position 1 does not reset
			// choiceLayout or bubbleConflictLayout padding, so a value set by an earlier call
			// stays.
			if (activity.buttonPosition == 1) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.bubbleConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.buttonPosition == 2) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.bubbleConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.choiceLayout.setPadding(0, position2PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.buttonPosition == 3) {
				// INVISIBLE keeps the rows' space in the layout where GONE removes it.
				activity.artConflictFirstSplitRow.setVisibility(View.INVISIBLE);
				activity.artConflictSecondSplitRow.setVisibility(View.INVISIBLE);
				activity.bubbleConflictFirstSplitRow.setVisibility(View.GONE);
				activity.choiceLayout.setPadding(0, position3PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			}
			activity.artConflictAnimationButton4.startAnimation(activity.fadeInTop3);
			activity.artConflictAnimationButton5.startAnimation(activity.fadeInTop1);
			// The animations are shared fields, so this replaces any listener an earlier call put
			// on fadeInTop3. Only the animation given choicesShownListener reports back; the
			// others run unobserved.
			activity.fadeInTop3.setAnimationListener(activity.choicesShownListener);
		} else if (list.size() == 3) {
			activity.choiceCount = 3;
			activity.artConflictAnimationButton4.setVisibility(View.GONE);
			activity.artConflictAnimationButton5.setVisibility(View.GONE);
			activity.artConflictAnimationButton1.setText((CharSequence) list.get(0));
			activity.artConflictAnimationButton2.setText((CharSequence) list.get(1));
			activity.artConflictAnimationButton3.setText((CharSequence) list.get(2));
			activity.artConflictButton1.setText((CharSequence) list.get(0));
			activity.artConflictButton2.setText((CharSequence) list.get(1));
			activity.artConflictButton3.setText((CharSequence) list.get(2));
			if (activity.buttonPosition == 1) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.buttonPosition == 2) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.choiceLayout.setPadding(0, position2PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.buttonPosition == 3) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.choiceLayout.setPadding(0, position3PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			}
			activity.artConflictAnimationButton1.startAnimation(activity.fadeInTop3);
			activity.artConflictAnimationButton3.startAnimation(activity.fadeInTop1);
			activity.fadeInTop3.setAnimationListener(activity.choicesShownListener);
		} else if (list.size() == 4) {
			activity.choiceCount = 4;
			activity.artConflictFirstSplitRow.setVisibility(View.INVISIBLE);
			activity.artConflictSecondSplitRow.setVisibility(View.INVISIBLE);
			activity.artConflictAnimationButton3.setVisibility(View.GONE);
			activity.artConflictButton3.setVisibility(View.GONE);
			activity.artConflictAnimationButton1.setText((CharSequence) list.get(0));
			activity.artConflictAnimationButton2.setText((CharSequence) list.get(1));
			activity.artConflictAnimationButton4.setText((CharSequence) list.get(2));
			activity.artConflictAnimationButton5.setText((CharSequence) list.get(3));
			activity.artConflictButton1.setText((CharSequence) list.get(0));
			activity.artConflictButton2.setText((CharSequence) list.get(1));
			activity.artConflictButton4.setText((CharSequence) list.get(2));
			activity.artConflictButton5.setText((CharSequence) list.get(3));
			if (activity.buttonPosition == 1) {
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.buttonPosition == 2) {
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.choiceLayout.setPadding(0, position2PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.buttonPosition == 3) {
				activity.choiceLayout.setPadding(0, position3PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			}
			if (activity.buttonPosition == 3) {
				activity.artConflictAnimationButton1.startAnimation(activity.nudgeRightAnimation);
				activity.artConflictAnimationButton2.startAnimation(activity.nudgeLeftDownAnimation);
				activity.artConflictAnimationButton4.startAnimation(activity.fadeInTop3);
				activity.artConflictAnimationButton5.startAnimation(activity.fadeInTop1);
				activity.fadeInTop1.setAnimationListener(activity.choicesShownListener);
			} else {
				activity.artConflictAnimationButton1.startAnimation(activity.fadeInTop3);
				activity.artConflictAnimationButton2.startAnimation(activity.fadeInTop1);
				activity.artConflictAnimationButton4.startAnimation(activity.fadeInTop4);
				activity.artConflictAnimationButton5.startAnimation(activity.fadeInTop2);
				activity.fadeInTop1.setAnimationListener(activity.choicesShownListener);
			}
		} else if (list.size() == 5) {
			activity.choiceCount = 5;
			activity.artConflictFirstSplitRow.setVisibility(View.INVISIBLE);
			activity.artConflictSecondSplitRow.setVisibility(View.INVISIBLE);
			activity.artConflictAnimationButton1.setText((CharSequence) list.get(0));
			activity.artConflictAnimationButton2.setText((CharSequence) list.get(1));
			activity.artConflictAnimationButton3.setText((CharSequence) list.get(2));
			activity.artConflictAnimationButton4.setText((CharSequence) list.get(3));
			activity.artConflictAnimationButton5.setText((CharSequence) list.get(4));
			activity.artConflictButton1.setText((CharSequence) list.get(0));
			activity.artConflictButton2.setText((CharSequence) list.get(1));
			activity.artConflictButton3.setText((CharSequence) list.get(2));
			activity.artConflictButton5.setText((CharSequence) list.get(4));
			activity.artConflictButton4.setText((CharSequence) list.get(3));
			// Gravity set here is never reset in this method, so it carries over to later calls
			// with fewer choices.
			activity.artConflictButton1.setGravity(Gravity.CENTER);
			activity.artConflictButton2.setGravity(Gravity.CENTER);
			activity.artConflictButton3.setGravity(Gravity.CENTER);
			activity.artConflictButton4.setGravity(Gravity.CENTER);
			activity.artConflictButton5.setGravity(Gravity.CENTER);
			if (activity.buttonPosition == 1) {
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.buttonPosition == 2) {
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.choiceLayout.setPadding(0, position2PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.buttonPosition == 3) {
				activity.choiceLayout.setPadding(0, position3PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			}
			if (activity.buttonPosition == 3) {
				activity.artConflictAnimationButton4.startAnimation(activity.fadeInTop3);
				activity.artConflictAnimationButton5.startAnimation(activity.fadeInTop1);
				activity.artConflictAnimationButton1.startAnimation(activity.jumpUpAnimation);
				activity.artConflictAnimationButton3.startAnimation(activity.nudgeLeftAnimation);
				activity.artConflictAnimationButton2.startAnimation(activity.nudgeRightDownAnimation);
				activity.fadeInTop3.setAnimationListener(activity.choicesShownListener);
			} else {
				activity.artConflictAnimationButton1.startAnimation(activity.jumpLeftUpAnimation);
				activity.artConflictAnimationButton3.startAnimation(activity.jumpRightUpAnimation);
				activity.artConflictAnimationButton4.startAnimation(activity.hopRightAnimation);
				activity.artConflictAnimationButton5.startAnimation(activity.hopLeftAnimation);
				// For five choices outside position 3, the listener goes on jumpRightUpAnimation
				// rather than on a fade.
				activity.jumpRightUpAnimation.setAnimationListener(activity.choicesShownListener);
			}
		}
	}

	protected final void completeWord(String word) {
		String bonusKey;
		answer2 = word;

		// Any of the three flags forfeits the 8-point bonus and both counter increments, but
		// countEvent records the event in either branch.
		if (conflictFlagF || assistUsed || conflictFlagH) {
			countEvent("Conflict Bonuses");

		} else {
			totalPoints = totalPoints + 8;
			bonusKey = "Conflict Bonuses";
			countEvent(bonusKey);
			// pointsByKey must already hold a Point for "Conflict Bonuses" and for scoreKey, or
			// get returns null and the next line throws. The Point is changed in place, so put
			// stores the same object again.
			scorePoint = (Point) pointsByKey.get(bonusKey);
			scorePoint.x = scorePoint.x + 1;
			pointsByKey.put(bonusKey, scorePoint);
			scorePoint = (Point) pointsByKey.get(scoreKey);
			scorePoint.x = scorePoint.x + 1;
			pointsByKey.put(scoreKey, scorePoint);
		}

		conflictFlagH = false;
		assistUsed = false;
		conflictFlagF = false;
		sequentumMemo = false;
		answeredCorrect = false;
		answered = false;

		// Unlike advanceWord, which replaces the text, this appends the capitalized word after a
		// space to whatever sentenceView already shows. Example: "yo" is appended as " Yo".
		if (wordIndex == 0) {
			capitalizedFirst = new StringBuilder(String.valueOf(word.charAt(0))).toString().toUpperCase();
			restOfWord = word.substring(1);
			String capitalizedWord = new StringBuilder(String.valueOf(capitalizedFirst)).append(restOfWord).toString();
			sentenceView.setText(sentenceView.getText()+" "+capitalizedWord);
		} else {
			appendWord(word);
		}
		if (answer.contains("_"))
			fillUnderscoreBlank();

		// Incremented only after the word is rendered, so the wordIndex == 0 check above sees the
		// index of the word just completed.
		wordIndex++;

		Log.i("SpanishTT", "passCounter " + wordIndex);
			group1Layout.setEnabled(true);
			group2Layout.setEnabled(true);
			group3Layout.setEnabled(true);

		this.fadeInAnimation.setFillEnabled(false); // do not apply the fadein effects
		this.fadeInAnimation.setFillAfter(false);
		this.fadeOutAnimation.setFillEnabled(false);
		this.fadeOutAnimation.setFillAfter(false);

		artConflictLayout.startAnimation(advanceAnimation);
		afterSlidingVerbLayout.startAnimation(advanceAnimation);
	    hintLayout.startAnimation(advanceAnimation);


		advanceAnimation.setAnimationListener(finishListener);

	}
	/**
	 * Reads answeredCorrect, sequentumMemo and answered, which completeWord clears, so this has to
	 * run before completeWord to tell the outcomes apart. Only IllegalStateException and
	 * NullPointerException are caught; anything else thrown here reaches the caller.
	 */
	private void playResultSound() {
		if (this.soundHelper.isSoundOn()) {
			try {
				if (this.answeredCorrect) {
					// sentenceParts[1] is read only when answeredCorrect is set, so sentenceParts
					// then needs at least two entries or an ArrayIndexOutOfBoundsException escapes
					// the catch blocks below. A null level throws a NullPointerException, which is
					// caught, and no sound plays.
					if ((this.level.equals("beginner"))
							|| (this.sentenceParts[1].equals("g"))
							|| (this.sentenceParts[1].equals("i")))
						playSound(R.raw.nextword);
					else
						playSound(R.raw.correct);
				} else if (sequentumMemo) {
					playSound(R.raw.nextword);

				} else if (answered || isPossessiveAdjective
						|| interrogativeMode || indefiniteMode
						|| adjectiveMode || isFifthMode
						|| isDemonstrativeAdjective || isSeventhMode
						|| isAnswerShown) {
					playSound(R.raw.correct);

				} else {
					playSound(R.raw.nextword);
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	}
}
