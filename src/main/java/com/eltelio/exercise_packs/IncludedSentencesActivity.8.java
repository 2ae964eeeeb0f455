package com.eltelio.exercise_packs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.splash.R;
import com.eltelio.splash.SoundPreferences;
import com.eltelio.splash.Splash;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;

public class IncludedSentencesActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "SpanishTT";
    private final String sourceName;

    private String answer;
    private String feedback;
    private String currentTitle;

    private ArrayList openVowels;
    private ArrayList accentCandidates;
    private ArrayList accentedVowels;

    boolean answerShown;
    private boolean isSeventhMode;
    private boolean indefiniteMode;
    private boolean adjectiveMode;
    private boolean isFifthMode;
    private boolean isDemonstrativeAdjective;
    private boolean isAnswerShown;
    private boolean audioEnabled;
    private boolean isPossessiveAdjective;
    private boolean interrogativeMode;
    private boolean incorrectAnswer;
    private boolean answerLocked;

    private SentenceLists sentenceData;

    private int livesLeft;
    private String currentSentence;
    private String eighthSentence;
    private String possessiveAdjectiveWord;

    private String fourthSentence;
    private String adjectiveWord;
    private String possessiveWord;
    private String demonstrativeWord;
    String interrogativeWord;
    String indefiniteWord;
    private TextView titleView;
    int wordIndex;
    private int attemptCount;
    int choiceCount;
    private String answerWord;

    private float touchY;
    private float touchX;

    private TextView answerText1;
    private TextView answerText2;
    private TextView answerText3;

    LinearLayout bottomLayout;
    LinearLayout answerButton1Layout;
    LinearLayout answerButton2Layout;
    LinearLayout answerButton3Layout;

    private SoundPreferences soundHelper;
    private Animation bounceAnimation;

    public CustomAutoCompleteView answerInput;
    public SuggestionArrayAdapter searchAdapter;

    private int arrowStart;

    ImageView answerImage1;
    ImageView answerImage2;
    ImageView answerImage3;
    ImageView feedbackImage4;
    ImageView feedbackImage5;
    ImageView feedbackImage6;
    ImageView bubbleConflictImage1;
    TextView pass3ExceptionButton1Text2;
    TextView pass3ExceptionButton2Text2;
    TextView pass3ExceptionButton3Text2;
    TextView group1Subtitle;
    TextView group2Subtitle;
    TextView group3Subtitle;

    Button artConflictButton1;
    Button artConflictButton2;
    Button artConflictButton3;
    Button artConflictButton4;
    Button artConflictButton5;

    Animation.AnimationListener bounceListenerA;
    Animation.AnimationListener bounceListenerB;

    Animation.AnimationListener bounceListener;
    Animation.AnimationListener bounceListenerD;
    Animation.AnimationListener bounceListenerE;
    Animation.AnimationListener bounceListenerF;

    /**
     * Helper method to look through all of the possible hashMaps with the key and return the associated value
     */
    private static String lookupTranslation(String key) {
        // Maps are searched in a fixed order and the first non-null hit wins, so a key present in
        // several maps always resolves to the earliest one. A key mapped to a null value is
        // treated as absent.
        String translation = (String) Splash.firstWordMap.get(key);

        if (translation == null) {
            translation = (String) Splash.secondWordMap.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.thirdWordMap.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.fourthWordMap.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.fifthWordMap.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.sixthWordMap.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.seventhWordMap.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.eighthWordMap.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.ninthWordMap.get(key);
        }

        // Callers always get a non-null result; an unknown key yields an empty string, never null.
        if (translation == null) {
            translation = "";
        }

        return translation;
    }

    private void resolveCurrentSentence() {
        // All three answer layouts are disabled on every call, even when no mode flag below is
        // set.
        answerButton1Layout.setEnabled(false);
        answerButton2Layout.setEnabled(false);
        answerButton3Layout.setEnabled(false);

        // The flags are tested in priority order: if several are true, the earliest one decides.
        // If none is true, currentSentence keeps its previous value.
        if (isPossessiveAdjective) {
            currentSentence = possessiveAdjectiveWord;
        } else if (indefiniteMode) {
            currentSentence = indefiniteWord;
        } else if (interrogativeMode) {
            currentSentence = interrogativeWord;
        } else if (adjectiveMode) {
            currentSentence = adjectiveWord;
        } else if (isDemonstrativeAdjective) {
            currentSentence = demonstrativeWord;
        } else if (isFifthMode) {
            currentSentence = possessiveWord;
        } else if (isSeventhMode) {
            currentSentence = fourthSentence;
        } else if (isAnswerShown) {
            currentSentence = eighthSentence;
        }
    }

    // Accents the word only when it holds more than one matching vowel
    private String applyAccentIfNeeded(String word) {
        // Counts characters found in either openVowels or accentedVowels. An empty word leaves the
        // count at 0 and is returned unchanged.
        int iC = 0;
        for (int count = 0; count < word.length(); count += 1) {
            char getChar = word.charAt(count);
            // The list entries must be one-character Strings; an element stored as a Character
            // would never match this lookup.
            if (openVowels.contains(new StringBuilder(String.valueOf(getChar)).toString())) {
                iC += 1;
            } else if (accentedVowels.contains(new StringBuilder(String.valueOf(getChar)).toString())) {
                iC += 1;
            }
        }
        // A count of exactly 1 returns the word untouched. accentFirstVowel looks in openVowels
        // and accentCandidates, not accentedVowels. So a word whose matches all come from
        // accentedVowels can come back as an empty string.
        return iC > 1 ? accentFirstVowel(word) : word;
    }

    // Puts an acute accent on the first matching vowel; an empty string when there is none
    private String accentFirstVowel(String word) {
        // Only the first character found in openVowels or accentCandidates is considered. The
        // method returns right after that character, whether or not it was changed.
        StringBuilder  mutableWord = new StringBuilder(word);
        int count = 0;
        while (count < mutableWord.length()) {
            char ch = mutableWord.charAt(count);
            if (!openVowels.contains(new StringBuilder(String.valueOf(ch)).toString())
                    && !accentCandidates.contains(new StringBuilder(String.valueOf(ch)).toString())) {
                count += 1;
                continue;
            }
            // Only lowercase a, e, i, o and u are replaced. Any other matching character, such as
            // an uppercase vowel, is returned unchanged and stops the scan.
            if (ch == 'a') {
                mutableWord.setCharAt(count, '\u00e1');
            } else if (ch == 'e') {
                mutableWord.setCharAt(count, '\u00e9');
            } else if (ch == 'i') {
                mutableWord.setCharAt(count, '\u00ed');
            } else if (ch == 'o') {
                mutableWord.setCharAt(count, '\u00f3');
            } else if (ch == 'u') {
                mutableWord.setCharAt(count, '\u00fa');
            }
            return mutableWord.toString();
        }
        // This is reached only when no character matched, including for an empty word.
        return "";
    }

    private void markButtonWrong(Button wrongButton, int wrongChoice){
        // The button is disabled as well as turned red, so the same wrong choice cannot be tapped
        // again.
        wrongButton.setBackgroundResource(R.drawable.conflict_skinny_red);
        wrongButton.setEnabled(false);
        // advanceTopic runs before the feedback bubble is chosen, so the bubble shows whatever
        // state advanceTopic leaves.
        advanceTopic();
        // wrongChoice 1 to 5 picks the feedback bubble for that button. Any other value shows no
        // bubble but still costs a life below.
        if (wrongChoice == 1) {
            showSeventhFeedback();
        } else if (wrongChoice == 2) {
            bounceFirstChoice();
        } else if (wrongChoice == 3) {
            bounceSecondChoice();
        } else if (wrongChoice == 4) {
            bounceThirdChoice();
        } else if (wrongChoice == 5) {
            bounceFourthChoice();
        }

        // All five conflict buttons are re-centred after every wrong pick, not only the one that
        // was tapped.
        artConflictButton1.setGravity(Gravity.CENTER);
        artConflictButton2.setGravity(Gravity.CENTER);
        artConflictButton3.setGravity(Gravity.CENTER);
        artConflictButton4.setGravity(Gravity.CENTER);
        artConflictButton5.setGravity(Gravity.CENTER);

        // Sound failures are caught and printed so that answerLocked and the life deduction below
        // still run.
        if (soundHelper.isSoundEnabled()) {
            try {
                playSound(R.raw.buzz);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }
        // The answer is locked before the life is deducted. livesLeft is decremented with no lower
        // bound here, so it can go below zero.
        answerLocked = true;
        livesLeft -= 1;
    }

    private void disableAnswerButtons() {
        // All five conflict buttons are disabled before advanceStage, so no tap can reach the old
        // stage once the next one starts.
        artConflictButton1.setEnabled(false);
        artConflictButton2.setEnabled(false);
        artConflictButton3.setEnabled(false);
        artConflictButton4.setEnabled(false);
        artConflictButton5.setEnabled(false);
        advanceStage();
    }

    private void markThirdChoiceWrong(){
        // If any mode flag is set, a wrong pick marks incorrectAnswer. Only when no mode is active
        // is answerShown set instead.
        if (isPossessiveAdjective || interrogativeMode || indefiniteMode || adjectiveMode || isFifthMode || isDemonstrativeAdjective || isSeventhMode || isAnswerShown) {
            incorrectAnswer = true;
        } else {
            answerShown = true;
        }
        answerButton3Layout.setBackgroundResource(R.drawable.skinny_red);
        advanceTopic();
        showThirdFeedback();
        if (soundHelper.isSoundEnabled()) {
            try {
                playSound(R.raw.buzz);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }
        livesLeft -= 1;
    }

    private void markSecondChoiceWrong() {
        // The condition is split in two, but the result matches the single test in the first and
        // third handlers: any mode flag sets incorrectAnswer.
        if (isPossessiveAdjective || interrogativeMode || indefiniteMode || adjectiveMode) {
            incorrectAnswer = true;
        } else {
            if (isFifthMode || isDemonstrativeAdjective || isSeventhMode || isAnswerShown) {
                incorrectAnswer = true;
            } else {
                answerShown = true;
            }
        }
        answerButton2Layout.setBackgroundResource(R.drawable.skinny_red);
        // advanceTopic runs after the red background is applied and before the feedback bubble
        // appears.
        advanceTopic();
        showSecondFeedback();
        if (soundHelper.isSoundEnabled()) {
            try {
                playSound(R.raw.buzz);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }
        // As with the other wrong-choice handlers, a life is lost even if the buzz sound fails.
        livesLeft -= 1;
    }


    private void markFirstChoiceWrong(){
        if (isPossessiveAdjective || interrogativeMode || indefiniteMode || adjectiveMode || isFifthMode || isDemonstrativeAdjective || isSeventhMode || isAnswerShown) {
            incorrectAnswer = true;
        } else {
            answerShown = true;
        }
        // The layout stays enabled here. Answer layouts are disabled only by
        // resolveCurrentSentence.
        answerButton1Layout.setBackgroundResource(R.drawable.skinny_red);
        advanceTopic();
        showFirstFeedback();
        if (soundHelper.isSoundEnabled()) {
            try {
                playSound(R.raw.buzz);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }
        livesLeft -= 1;
    }

    private void showFirstFeedback() {
        if (this.audioEnabled) {
            // Crashlytics priority 6 is Log.ERROR. The English word is found in two steps:
            // secondItems at wordIndex holds a numeric string that indexes firstItems. A
            // non-numeric entry throws NumberFormatException, and an out-of-range index throws
            // before any image is shown.
            Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English Word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(this.wordIndex)))) + " :: Spanish Word: " + this.answerText1.getText().toString());
            // feedback must be non-null because equals is called on it. A value not listed here,
            // including "correcto" and "perfecto", leaves the image's previous background in
            // place.
            if (this.feedback.equals("bien")) {
                this.answerImage1.setBackgroundResource(R.drawable.bien);
            } else if (this.feedback.equals("excelente")) {
                this.answerImage1.setBackgroundResource(R.drawable.excelente);
            } else if (this.feedback.equals("fabuloso")) {
                this.answerImage1.setBackgroundResource(R.drawable.fabuloso);
            } else if (this.feedback.equals("increible")) {
                this.answerImage1.setBackgroundResource(R.drawable.increible);
            } else if (this.feedback.equals("lo_siento")) {
                this.answerImage1.setBackgroundResource(R.drawable.lo_siento);
            } else if (this.feedback.equals("ten_cuidado")) {
                this.answerImage1.setBackgroundResource(R.drawable.ten_cuidado);
            } else if (this.feedback.equals("de_veras")) {
                this.answerImage1.setBackgroundResource(R.drawable.de_veras);
            } else if (this.feedback.equals("conflicto")) {
                this.answerImage1.setBackgroundResource(R.drawable.conflicto);
            }
            // A new Animation is loaded on every call and replaces the shared bounceAnimation
            // field. Any earlier bubble keeps the instance it was started with.
            this.bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
            // 0 is View.VISIBLE.
            this.answerImage1.setVisibility(0);
            this.answerImage1.startAnimation(this.bounceAnimation);
            // Answer images 1 to 3 all share bounceListenerA, so its callbacks cannot tell which
            // bubble finished.
            this.bounceAnimation.setAnimationListener(this.bounceListenerA);
        }
    }

    private void showSecondFeedback() {
        if (this.audioEnabled) {
            // The lookup can throw the same way as in showFirstFeedback, before the image is
            // shown.
            Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(this.wordIndex)))) + " :: Spanish Word: " + this.answerText2.getText().toString());
            if (this.feedback.equals("bien")) {
                this.answerImage2.setBackgroundResource(R.drawable.bien);
            } else if (this.feedback.equals("excelente")) {
                this.answerImage2.setBackgroundResource(R.drawable.excelente);
            } else if (this.feedback.equals("fabuloso")) {
                this.answerImage2.setBackgroundResource(R.drawable.fabuloso);
            } else if (this.feedback.equals("increible")) {
                this.answerImage2.setBackgroundResource(R.drawable.increible);
            } else if (this.feedback.equals("lo_siento")) {
                this.answerImage2.setBackgroundResource(R.drawable.lo_siento);
            } else if (this.feedback.equals("ten_cuidado")) {
                this.answerImage2.setBackgroundResource(R.drawable.ten_cuidado);
            } else if (this.feedback.equals("de_veras")) {
                this.answerImage2.setBackgroundResource(R.drawable.de_veras);
            } else if (this.feedback.equals("conflicto")) {
                this.answerImage2.setBackgroundResource(R.drawable.conflicto);
            }
            this.bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
            this.answerImage2.setVisibility(0);
            this.answerImage2.startAnimation(this.bounceAnimation);
            this.bounceAnimation.setAnimationListener(this.bounceListenerA);
        }
    }

    private void showThirdFeedback() {
        // Unlike the other feedback methods, this log line runs even when audioEnabled is false.
        // The index lookup can therefore throw in that case too.
        Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(this.wordIndex)))) + " :: Spanish Word: " + this.answerText3.getText().toString());
        if (this.audioEnabled) {
            if (this.feedback.equals("bien")) {
                this.answerImage3.setBackgroundResource(R.drawable.bien);
            } else if (this.feedback.equals("excelente")) {
                this.answerImage3.setBackgroundResource(R.drawable.excelente);
            } else if (this.feedback.equals("fabuloso")) {
                this.answerImage3.setBackgroundResource(R.drawable.fabuloso);
            } else if (this.feedback.equals("increible")) {
                this.answerImage3.setBackgroundResource(R.drawable.increible);
            } else if (this.feedback.equals("lo_siento")) {
                this.answerImage3.setBackgroundResource(R.drawable.lo_siento);
            } else if (this.feedback.equals("ten_cuidado")) {
                this.answerImage3.setBackgroundResource(R.drawable.ten_cuidado);
            } else if (this.feedback.equals("de_veras")) {
                this.answerImage3.setBackgroundResource(R.drawable.de_veras);
            } else if (this.feedback.equals("conflicto")) {
                this.answerImage3.setBackgroundResource(R.drawable.conflicto);
            }
            this.bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
            this.answerImage3.setVisibility(0);
            this.answerImage3.startAnimation(this.bounceAnimation);
            this.bounceAnimation.setAnimationListener(this.bounceListenerA);
        }
    }

    /**
     * button 2 logs the group 1 subtitle and button 3 logs the pass-3 exception text. Any other
     * value skips logging but still shows the bubble.
     */
    private void showFourthFeedback(int button) {
        if (this.audioEnabled) {
            if (button == 2) {
                Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English Word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(wordIndex)))) + " Spanish Word: " + this.group1Subtitle.getText().toString());
            } else if (button == 3) {
                Crashlytics.log(6, TAG, "title: " + titleView.getText().toString() + " English Word: " + ((String) sentenceData.firstItems.get(Integer.parseInt((String) sentenceData.secondItems.get(wordIndex)))) + " Spanish Word: " + pass3ExceptionButton1Text2.getText().toString());
            }

            // Images 4 to 6 also accept "correcto" and "perfecto", which images 1 to 3 ignore.
            if (feedback.equals("bien")) {
                feedbackImage4.setBackgroundResource(R.drawable.bien);
            } else if (feedback.equals("excelente")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.excelente);
            } else if (this.feedback.equals("fabuloso")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.fabuloso);
            } else if (this.feedback.equals("increible")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.increible);
            } else if (this.feedback.equals("lo_siento")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.lo_siento);
            } else if (this.feedback.equals("ten_cuidado")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.ten_cuidado);
            } else if (this.feedback.equals("de_veras")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.de_veras);
            } else if (this.feedback.equals("correcto")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.correcto);
            } else if (this.feedback.equals("perfecto")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.perfecto);
            } else if (this.feedback.equals("conflicto")) {
                this.feedbackImage4.setBackgroundResource(R.drawable.conflicto);
            }
            this.bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
            this.feedbackImage4.setVisibility(0);
            this.feedbackImage4.startAnimation(this.bounceAnimation);
            // Images 4 to 6 share bounceListenerB rather than bounceListenerA.
            this.bounceAnimation.setAnimationListener(this.bounceListenerB);
        }
    }

    /**
     * Same button rule as showFourthFeedback: 2 logs the group 2 subtitle, 3 logs the pass-3 text,
     * other values log nothing.
     */
    private void showFifthFeedback(int button) {
        if (this.audioEnabled) {
            if (button == 2) {
                Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(this.wordIndex)))) + " :: Spanish Word: " + this.group2Subtitle.getText().toString());
            } else if (button == 3) {
                Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English Word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(this.wordIndex)))) + " :: Spanish Word: " + this.pass3ExceptionButton2Text2.getText().toString());
            }
            if (this.feedback.equals("bien")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.bien);
            } else if (this.feedback.equals("excelente")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.excelente);
            } else if (this.feedback.equals("fabuloso")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.fabuloso);
            } else if (this.feedback.equals("increible")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.increible);
            } else if (this.feedback.equals("lo_siento")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.lo_siento);
            } else if (this.feedback.equals("ten_cuidado")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.ten_cuidado);
            } else if (this.feedback.equals("de_veras")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.de_veras);
            } else if (this.feedback.equals("correcto")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.correcto);
            } else if (this.feedback.equals("perfecto")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.perfecto);
            } else if (this.feedback.equals("conflicto")) {
                this.feedbackImage5.setBackgroundResource(R.drawable.conflicto);
            }
            this.bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
            this.feedbackImage5.setVisibility(0);
            this.feedbackImage5.startAnimation(this.bounceAnimation);
            this.bounceAnimation.setAnimationListener(this.bounceListenerB);
        }
    }

    /**
     * Same button rule as showFourthFeedback: 2 logs the group 3 subtitle, 3 logs the pass-3 text,
     * other values log nothing.
     */
    private void showSixthFeedback(int button) {
        if (this.audioEnabled) {
            if (button == 2) {
                Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(this.wordIndex)))) + " :: Spanish Word: " + this.group3Subtitle.getText().toString());
            } else if (button == 3) {
                Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English Word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(this.wordIndex)))) + " :: Spanish Word: " + this.pass3ExceptionButton3Text2.getText().toString());
            }
            if (this.feedback.equals("bien")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.bien);
            } else if (this.feedback.equals("excelente")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.excelente);
            } else if (this.feedback.equals("fabuloso")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.fabuloso);
            } else if (this.feedback.equals("increible")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.increible);
            } else if (this.feedback.equals("lo_siento")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.lo_siento);
            } else if (this.feedback.equals("ten_cuidado")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.ten_cuidado);
            } else if (this.feedback.equals("de_veras")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.de_veras);
            } else if (this.feedback.equals("correcto")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.correcto);
            } else if (this.feedback.equals("perfecto")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.perfecto);
            } else if (this.feedback.equals("conflicto")) {
                this.feedbackImage6.setBackgroundResource(R.drawable.conflicto);
            }
            this.bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
            this.feedbackImage6.setVisibility(0);
            this.feedbackImage6.startAnimation(this.bounceAnimation);
            this.bounceAnimation.setAnimationListener(this.bounceListenerB);
        }
    }

    /**
     * Used for wrong choice 1 in markButtonWrong. The log always reads artConflictButton1's text.
     */
    private void showSeventhFeedback() {
        if (this.audioEnabled) {
            Crashlytics.log(6, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.firstItems.get(Integer.parseInt((String) this.sentenceData.secondItems.get(this.wordIndex)))) + " :: Spanish Word: " + this.artConflictButton1.getText().toString());
            // This list has no "conflicto", "correcto" or "perfecto" branch. Those values leave
            // the bubble's previous background.
            if (this.feedback.equals("bien")) {
                this.bubbleConflictImage1.setBackgroundResource(R.drawable.bien);
            } else if (this.feedback.equals("excelente")) {
                this.bubbleConflictImage1.setBackgroundResource(R.drawable.excelente);
            } else if (this.feedback.equals("fabuloso")) {
                this.bubbleConflictImage1.setBackgroundResource(R.drawable.fabuloso);
            } else if (this.feedback.equals("increible")) {
                this.bubbleConflictImage1.setBackgroundResource(R.drawable.increible);
            } else if (this.feedback.equals("lo_siento")) {
                this.bubbleConflictImage1.setBackgroundResource(R.drawable.lo_siento);
            } else if (this.feedback.equals("ten_cuidado")) {
                this.bubbleConflictImage1.setBackgroundResource(R.drawable.ten_cuidado);
            } else if (this.feedback.equals("de_veras")) {
                this.bubbleConflictImage1.setBackgroundResource(R.drawable.de_veras);
            }
            this.bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
            this.bubbleConflictImage1.setVisibility(0);
            this.bubbleConflictImage1.startAnimation(this.bounceAnimation);
            // The conflict bubble reports to bounceListener, separate from the A and B listeners
            // used by the answer images.
            this.bounceAnimation.setAnimationListener(this.bounceListener);
        }
    }
}
