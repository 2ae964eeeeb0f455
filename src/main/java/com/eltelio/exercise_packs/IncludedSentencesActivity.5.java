package com.eltelio.exercise_packs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.splash.Splash;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.StringTokenizer;

public class IncludedSentencesActivity extends Activity implements View.OnClickListener {
	int wordIndex;
	/**
	 * Used by updateWordType as the running total of how many characters the filled-in answers
	 * have added to or removed from the sentence.
	 */
	private int attemptCount;
	private int livesLeft;
	ArrayList sentenceList;
	private ArrayList justTheTitleList;
	ArrayList answerKeys;
	private ArrayList currentWords;
	ArrayList tanForms, demonstrativeForms, possessiveForms2;
	// start and end offsets of each word in the sentence
	private ArrayList wordOffsets;

	private SentenceData sentenceData;
	private HashMap pointsByKey;
	ArrayList resultKeys;
	ArrayList resultScores;

	String[] currentAnswer2;
	private boolean adjectiveMode;
	private boolean complementMode;
	private boolean conjunctionMode;
	private boolean interrogativeMode;
	private boolean interrogativePlainMode;
	private boolean indefiniteMode;
	private boolean indefinitePlainMode;
	private boolean answered;
	private boolean isSeventhMode;
	private boolean isObjectPronoun;
	private boolean isFifthMode;
	private boolean isPrepositionA;
	private boolean isPrepositionB;
	private boolean isSubjectPronoun;
	private boolean isPossessiveAdjective;
	private boolean isDemonstrativeAdjective;
	private boolean isDemonstrativePronoun;
	private boolean isNoun;
	private boolean isOtherAdverb;
	private boolean isNumber;
	private boolean isRelativePronoun;
	private boolean expressionMode;
	private boolean doubleObjectMode;
	private boolean isHighlighted;
	private boolean isAnswerCorrect;
	private boolean isAnswerLocked;
	boolean adjectiveFlow;
	private String demonstrativeWord;
	private String possessiveWord;
	private String correctLabel;
	private String fourthSentence;
	private String eighthSentence;
	private String answerKeyN, answerKeyO;
	private String mood;
	String verb;
	private String verbGroup;
	private String answer;
	private String answer2;
	private String scoreKey;
	private int currentIndex;
	private Button nextButton;
	private TableLayout repeatOrPlayLayout;
	private LinearLayout resultsLayout;
	com.eltelio.splash.AppPreferences preferences;
	private StatsTracker statsTracker;
	private com.eltelio.splash.HistoryStore historyStore;
	private int blankEnd, blankStart;
	public CustomAutoCompleteView answerInput;
	private TextView sentenceView;
	private float touchX;
	private float touchY;
	private ScoreKeeper scoreKeeper;
	private TextView dashboardScoreCount;
	private TextView dashboardRunningTotal;
	RelativeLayout feedbackLayout;
	LinearLayout panelLayout;
	RelativeLayout artConflictLayout;
	Animation slideAnimation;
	private SentenceBuilder sentenceBuilder;
	ArrayList matchingWords;
	private ArrayList demonstrativeStems, demonstrativeWords;
	private PossessiveForms possessiveSource;
	private DemonstrativeForms demonstrativeSource;
	private Button menuButton;
	ImageView bubbleConflictImage5;
	Animation.AnimationListener introAnimationListener;
	Animation.AnimationListener feedbackAnimationListener;
	Animation.AnimationListener bubbleAnimationListener;
	Animation.AnimationListener scoreAnimationListener;
	Animation.AnimationListener panelAnimationListener;
	Animation.AnimationListener dashboardAnimationListener;

	/**
	 * Picks the part-of-speech label from the mode flags, counts it and moves the highlight onto
	 * the current blank. The first matching flag wins, so reordering the checks changes labels and
	 * score keys.
	 */
	private void updateWordType() {
		String label;
		if (this.isNoun) {
			label = "Noun";
		} else if (isOtherAdverb || isSeventhMode) {
			label = "Adverb";
		} else if (this.isNumber) {
			label = "Number";
		} else if (indefinitePlainMode || indefiniteMode) {
			label = "Article";
		} else if (adjectiveMode) {
			label = "Adjective";
		} else if (answered) {
			label = "Verb";
		} else if (this.isRelativePronoun) {
			label = "Relative Pronoun";
		} else if (this.isDemonstrativePronoun) {
			label = "Demonstrative Pronoun";
		} else if (this.isDemonstrativeAdjective) {
			label = "Demonstrative Adjective";
		} else if (this.isObjectPronoun) {
			label = "Object Pronoun";
		} else if (this.doubleObjectMode) {
			label = "Double Pronoun";
		} else if (this.isSubjectPronoun) {
			label = "Subject Pronoun";
		} else if (interrogativePlainMode || interrogativeMode) {
			label = "Interrogative Pronoun";
		} else if (this.isAnswerLocked) {
			label = "Prepositional Pronoun";
		} else if (this.isPossessiveAdjective) {
			label = "Possessive Adjective";
		} else if (this.isFifthMode) {
			label = "Possessive Pronoun";
		} else if (this.expressionMode) {
			label = "Expression";
		} else if (this.isPrepositionA || this.isPrepositionB) {
			label = "Preposition";
		} else if (this.complementMode || this.conjunctionMode) {
			label = "Conjunction";
		} else {
			label = "skip";
		}
		// A "skip" label leaves scoreKey, the counters and the menu text unchanged.
		if (!label.equals("skip")) {
			if (label.equals("Verb")) {
				scoreKey = "Verb Conjugations";
			} else {
				// The score key is the plural label, e.g. "Noun" gives "Nouns"; "Verb" is counted
				// under "Verb Conjugations" instead.
				scoreKey = label + "s";
			}
			countEvent(scoreKey);
			this.menuButton.setText(label.toUpperCase());
		}
		// Restore the previous word's style if it was highlighted
		if (isHighlighted) {
			highlightRangeInverse(blankStart, blankEnd);
		}
		// Before a correct answer the blank uses its saved offsets. wordPositions holds, as a
		// string, the index into wordOffsets, whose holder keeps start and end as strings.
		if (!isAnswerCorrect) {
			// Take the word's saved offsets
			blankStart = Integer
					.parseInt(((IncludedSentencesHolder) wordOffsets.get(
							Integer.parseInt((String) sentenceData.wordPositions
									.get(wordIndex)))).question);
			blankEnd = Integer.parseInt(((IncludedSentencesHolder) wordOffsets.get(
					Integer.parseInt((String) sentenceData.wordPositions.get(wordIndex)))).answer);
		} else {
			if (mood.equals("IMPERFECTO")
					&& ((String[]) sentenceList.get(wordIndex))[0].equals("op")) // widen
																	// the range
																	// by the
																	// change in
																	// answer
																	// length
			{
				// Only the end moves here: a blank at 10..14 (length 4) answered with 6 characters
				// becomes 10..16.
				blankEnd += answer2.length() - (blankEnd - blankStart);
			} else {
				// Length change of this answer against the current blank; it is added to the
				// running total before the offsets are re-read.
				int extra = answer2.length() - (blankEnd - blankStart);
				attemptCount += extra;
				blankStart = Integer
						.parseInt(((IncludedSentencesHolder) wordOffsets.get(
								Integer.parseInt((String) sentenceData.wordPositions
										.get(wordIndex)))).question);
				blankEnd = Integer.parseInt(((IncludedSentencesHolder) wordOffsets.get(
						Integer.parseInt((String) sentenceData.wordPositions.get(wordIndex))))
						.answer);
				// The start and end read from wordOffsets do not include earlier edits. The net
				// shift is the whole running total: if earlier answers added 3 and this one adds
				// 2, a saved start of 20 becomes 25.
				blankStart += extra;
				blankEnd += extra;
				// Also shift by the length changes of earlier answers
				if (attemptCount != extra) {
					blankStart += attemptCount - extra;
					blankEnd += attemptCount - extra;
				}
			}
		}
		highlightRange(blankStart, blankEnd);
	}

	/**
	 * Ends the current title: banks the remaining lives, shows the results panels and records a
	 * grade from the accumulated points.
	 */
	final void finishSentence2() {
		if (!answer.contains("_")) {
			highlightRangeInverse(blankStart, blankEnd);
		}
		// On the last title there is no next sentence, so the next button is hidden.
		if (currentIndex == justTheTitleList.size() - 1) {
			nextButton.setVisibility(View.GONE);
		}
		feedbackLayout.setVisibility(View.GONE);
		dashboardScoreCount.setText(String.valueOf(livesLeft));
		int runningScore = scoreKeeper.getScore();
		// Lives left over are added to the running total, then reset to 0 below.
		runningScore += livesLeft;
		scoreKeeper.setScore(runningScore);
		dashboardRunningTotal.setText(String.valueOf(scoreKeeper.getScore()));

		if (preferences.isResultsDialogEnabled()) {
			// Points stored as x earned out of y possible. "Conflict Bonuses" is listed in the
			// dialog but kept out of the percentage.
			for (String key : (Set<String>) pointsByKey.keySet()) {
				if (!key.equals("Conflict Bonuses")) {
					touchX += ((Point) pointsByKey.get(key)).x;
					touchY += ((Point) pointsByKey.get(key)).y;
				}
				resultKeys.add(key);
				resultScores.add(((Point) pointsByKey.get(key)).x + "/"
						+ ((Point) pointsByKey.get(key)).y);
			}
			final AlertDialog dialog = new AlertDialog.Builder(this,
					com.eltelio.splash.R.style.Theme_Trans).create();
			repeatOrPlayLayout.setVisibility(View.VISIBLE);
			resultsLayout.setVisibility(View.VISIBLE);
			repeatOrPlayLayout.startAnimation(slideAnimation);
			resultsLayout.startAnimation(slideAnimation);
			slideAnimation
					.setAnimationListener(new StatsDialogAnimationListener(this,
							dialog));
		} else {
			for (String key : (Set<String>) pointsByKey.keySet()) {
				if (!key.equals("Conflict Bonuses")) {
					touchX += ((Point) pointsByKey.get(key)).x;
					touchY += ((Point) pointsByKey.get(key)).y;
				}
			}
			repeatOrPlayLayout.setVisibility(View.VISIBLE);
			resultsLayout.setVisibility(View.VISIBLE);
			repeatOrPlayLayout.startAnimation(slideAnimation);
			resultsLayout.startAnimation(slideAnimation);
			slideAnimation
					.setAnimationListener(new ClearAnimationListener(this));
		}

		// Record the result for this title
		float score = (touchX / touchY) * 100;
		// Points 3/4 and 5/6 give 8/10, i.e. 80, which records 1. Exactly 100 records 2. Below 50
		// records -1 and nothing is saved to history. If touchY is 0 the float division gives NaN
		// or Infinity, both of which fall to -1.
		if (score >= 50 && score < 100) {
			statsTracker.record(((String) justTheTitleList.get(currentIndex)).trim(), 1);
			historyStore
					.save(((String) justTheTitleList.get(currentIndex)).trim(),
							sentenceView.getText().toString().trim());
		} else if (score == 100) {
			statsTracker.record(((String) justTheTitleList.get(currentIndex)).trim(), 2);
			historyStore
					.save(((String) justTheTitleList.get(currentIndex)).trim(),
							sentenceView.getText().toString().trim());
		} else {
			statsTracker.record(((String) justTheTitleList.get(currentIndex)).trim(), -1);
		}
		// Reset vital variables
		blankEnd = 0;
		blankStart = 0;
		livesLeft = 0;
		pointsByKey.clear();
	}

	/**
	 * Loads an adverb. A "tan" word is replaced by its group label "tan(to/ta/tos/tas)", and the
	 * word as given is kept in fourthSentence.
	 */
	private void loadVerb() {
		answerKeys.clear();
		currentWords.clear();
		verb = currentAnswer2[1];
		ArrayList tokens = new ArrayList();
		if (verb.startsWith("tan")) {
			isSeventhMode = true;
			adjectiveFlow = true;
			verb = "tan(to/ta/tos/tas)";
			fourthSentence = currentAnswer2[1];
			// Splitting on "(", "/" and ")" gives tan, to, ta, tos, tas, so tanForms gains tan,
			// tanto, tanta, tantos, tantas.
			StringTokenizer toke = new StringTokenizer(verb, "(/)");
			while (toke.hasMoreElements()) {
				tokens.add(toke.nextElement().toString());
			}
			// "tan" and each of its suffixed forms
			tanForms.add("tan");
			for (int i = 0; i < tokens.size(); i++) {
				if (!tokens.get(i).equals("tan")) {
					tanForms.add("tan" + tokens.get(i));
				}
			}
		} else {
			isOtherAdverb = true;
		}
		// Look up the word's group and the choices offered for it
		this.verbGroup = (String) Splash.adverbsOfPlace.get(verb);
		currentWords = (ArrayList) Splash.adverbs.get(this.verbGroup);
		// The choices come first; the correct key is always appended last.
		this.answerKeys = sentenceBuilder.buildChoices(currentWords, verb);
		this.answerKeys.add(verb);
		this.updateWordType();
	}

	/**
	 * Loads an accented demonstrative pronoun and collects the full forms that share its stem into
	 * matchingWords.
	 */
	private void loadDemonstrativePronoun() {
		adjectiveFlow = true;
		isDemonstrativePronoun = true;
		this.bubbleConflictImage5.setVisibility(View.GONE);
		answerKeys.clear();
		eighthSentence = currentAnswer2[1];
		demonstrativeStems.clear();
		demonstrativeWords.clear();
		demonstrativeStems.add("ést(e/a/os/as)");
		demonstrativeStems.add("és(e/a/os/as)");
		demonstrativeStems.add("aquél(la/los/las)");
		demonstrativeWords.add("éste");
		demonstrativeWords.add("ése");
		demonstrativeWords.add("aquél");
		demonstrativeWords.add("éstos");
		demonstrativeWords.add("ésos");
		demonstrativeWords.add("aquéllos");
		demonstrativeWords.add("ésta");
		demonstrativeWords.add("ésa");
		demonstrativeWords.add("aquélla");
		demonstrativeWords.add("éstas");
		demonstrativeWords.add("ésas");
		demonstrativeWords.add("aquéllas");
		String todelete = null;
		// "ést" must be tested before "és", which also occurs in every "ést" word. The word must
		// contain one of the three stems, or todelete stays null and contains throws.
		if (currentAnswer2[1].contains("ést")) {
			correctLabel = "ést(e/a/os/as)";
			todelete = "ést";
		} else if (currentAnswer2[1].contains("és")) {
			correctLabel = "és(e/a/os/as)";
			todelete = "és";
		} else if (currentAnswer2[1].contains("aquél")) {
			correctLabel = "aquél(la/los/las)";
			todelete = "aquél";
		}
		this.answerKeys = sentenceBuilder.buildChoices(demonstrativeStems, correctLabel);
		answerKeys.add(correctLabel);
		// For "aquél" this collects aquél, aquéllos, aquélla and aquéllas.
		for (int i = 0; i < demonstrativeWords.size(); i++) {
			if (((String) demonstrativeWords.get(i)).contains(todelete)) {
				matchingWords.add((String) demonstrativeWords.get(i));
			}
		}
		updateWordType();
	}

	/**
	 * Rewrites the demonstrative in currentAnswer2[1] into its stem label so it can be matched
	 * against the choices.
	 */
	private void loadDemonstrativeAdjective() {
		isDemonstrativeAdjective = true;
		this.answerKeys.clear();
		// The word is kept before currentAnswer2[1] is rewritten below, because getForms takes the
		// word as given.
		demonstrativeWord = currentAnswer2[1];
		if (currentAnswer2[1].contains("est")) {
			this.answerKeyO = "est(e/a/os/as)";
		} else if (currentAnswer2[1].contains("es")) {
			this.answerKeyO = "es(e/a/os/as)";
		} else if (currentAnswer2[1].contains("aquel")) {
			this.answerKeyO = "aquel(la/los/las)";
		}
		// "esta" drops one letter and "estos" drops two; both become "est(e/a/os/as)".
		if (!currentAnswer2[1].endsWith("e")
				&& !currentAnswer2[1].endsWith("a")) {
			if (currentAnswer2[1].endsWith("os")
					|| currentAnswer2[1].endsWith("as")) {
				currentAnswer2[1] = currentAnswer2[1].substring(0,
						currentAnswer2[1].length() - 2).concat("(e/a/os/as)");
			} else if (currentAnswer2[0].endsWith("los")
					|| currentAnswer2[1].endsWith("las")) {
				currentAnswer2[1] = currentAnswer2[1].substring(0,
						currentAnswer2[1].length() - 3).concat("(la/los/las)");
			} else if (currentAnswer2[1].endsWith("la")) {
				currentAnswer2[1] = currentAnswer2[1].substring(0,
						currentAnswer2[1].length() - 2).concat("(la/los/las)");
			}
		} else {
			currentAnswer2[1] = currentAnswer2[1].substring(0,
					currentAnswer2[1].length() - 1).concat("(e/a/os/as)");
		}
		this.answerKeys = sentenceBuilder.buildChoices(demonstrativeSource.getStems(),
				currentAnswer2[1]);
		answerKeys.add(currentAnswer2[1]);

		this.demonstrativeForms = demonstrativeSource.getForms(demonstrativeWord);
		this.updateWordType();
	}

	/**
	 * Same rewrite for possessives, e.g. "mía" becomes "mí(o/a/os/as)" and "nuestros" becomes
	 * "nuestr(o/a/os/as)".
	 */
	private void loadPossessiveAdjective() {
		isFifthMode = true;
		this.answerKeys.clear();
		possessiveWord = currentAnswer2[1];
		if (currentAnswer2[1].contains("mí")) {
			this.answerKeyN = "mí(o/a/os/as)";
		} else if (currentAnswer2[1].contains("tuy")) {
			this.answerKeyN = "tuy(o/a/os/as)";
		} else if (currentAnswer2[1].contains("suy")) {
			this.answerKeyN = "suy(o/a/os/as)";
		} else if (currentAnswer2[1].contains("nuestr")) {
			this.answerKeyN = "nuestr(o/a/os/as)";
		}
		// A word ending in neither a vowel nor "os"/"as" is left as it is.
		if (!currentAnswer2[1].endsWith("o")
				&& !currentAnswer2[1].endsWith("a")) {
			if (currentAnswer2[1].endsWith("os")
					|| currentAnswer2[1].endsWith("as")) {
				currentAnswer2[1] = currentAnswer2[1].substring(0,
						currentAnswer2[1].length() - 2).concat("(o/a/os/as)");
			}
		} else {
			currentAnswer2[1] = currentAnswer2[1].substring(0,
					currentAnswer2[1].length() - 1).concat("(o/a/os/as)");
		}
		this.answerKeys = sentenceBuilder.buildChoices(possessiveSource.getStems(),
				currentAnswer2[1]);
		answerKeys.add(currentAnswer2[1]);

		this.possessiveForms2 = possessiveSource.getForms(possessiveWord);
		this.updateWordType();
	}

}
