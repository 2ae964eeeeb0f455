package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eltelio.audio_pkg.AudioPlayer;
import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.parsing.InfinitiveCollector;
import com.eltelio.parsing.SentenceCache;
import com.eltelio.parsing.SentenceDeck;
import com.eltelio.parsing.SentenceFilter;
import com.eltelio.parsing.SentenceLoader;
import com.eltelio.parsing.SentenceRecord;
import com.eltelio.parsing.WordInfoParser;
import com.eltelio.references.ReferenceActivity;
import com.eltelio.splash.SoundPreferences;
import com.eltelio.splash.Splash;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One Activity runs the whole sentence exercise. Every clickable view shares the onClick below,
 * which dispatches on view id. Which answer counts as right depends on a set of boolean mode
 * flags, and each answer button checks them in its own fixed order.
 */
public class IncludedSentencesActivity extends Activity implements View.OnClickListener {
    /**
     * Character offsets into the sentence text used by the arrow buttons. arrowStart 0 means the
     * start of the text. Text at or after arrowEnd is dropped when the pronoun is inserted.
     */
    private int arrowStart;
    private int arrowEnd;
    private String answer;
    private TextView sentenceView;
    LinearLayout answerButton1Layout;
    LinearLayout answerButton2Layout;
    LinearLayout answerButton3Layout;
    private Button menuButton;
    Button artConflictButton1;
    Button artConflictButton2;
    Button artConflictButton3;
    Button artConflictButton4;
    Button artConflictButton5;
    private TextView answerText1;
    private TextView answerText2;
    private TextView answerText3;
    TextView answerHint1;
    TextView answerHint2;
    TextView answerHint3;
    private TextView dashboardSentenceCount;
    private TextView dashboardTotalSentences;
    private TextView dashboardScoreCount;
    private TextView dashboardRunningTotal;
    /**
     * Holds the menu button's text as of the last menu tap, or null before it.
     */
    private String menuLabel;
    public CustomAutoCompleteView answerInput;
    TextView pass2Choice1Text;
    LinearLayout pass2ChoiceLayout1;
    LinearLayout pass2ChoiceLayout2;
    LinearLayout pass2ChoiceLayout3;
    LinearLayout pass3ChoiceLayout1;
    LinearLayout pass3ChoiceLayout2;
    LinearLayout pass3ChoiceLayout3;
    TextView groupTitle1;
    TextView groupSubtitle1;
    TextView groupTitle2;
    TextView groupSubtitle2;
    TextView groupTitle3;
    TextView groupSubtitle3;
    TextView sentenceLabel1;
    TextView sentenceLabel2;
    TextView sentenceLabel3;
    TextView translationLabel1;
    TextView translationLabel2;
    TextView translationLabel3;
    TextView scoreLabel;
    TextView progressLabel;
    TextView pass2Choice1Hint;
    public SuggestionArrayAdapter searchAdapter;
    private SoundPreferences soundHelper;
    TextView pass2Choice2Text;
    TextView pass2Choice2Hint;
    TextView pass2Choice3Text;
    TextView pass2Choice3Hint;
    TextView pass3Choice1Text;
    TextView pass3Choice1Hint;
    TextView pass3Choice2Text;
    TextView pass3Choice2Hint;
    TextView pass3Choice3Text;
    private WordInfoParser wordInfoParser;
    private SentenceRecord sentenceRecord;
    private SentenceCache sentenceCache;
    private String sentenceKey;
    private Spannable highlightedText;
    private ExerciseState exerciseState;
    ImageView feedbackImage1;
    ImageView feedbackImage2;
    ImageView feedbackImage3;
    private RelativeLayout answerImagesLayout;
    ImageView progressImage1;
    ImageView progressImage2;
    ImageView progressImage3;
    ImageView progressImage4;
    ImageView progressImage5;
    TableRow inputRow;
    private TableRow splitRow;
    RelativeLayout bottomRelative;
    /**
     * Compared with each conflict button's text to find the correct one of the five.
     */
    private String conflictAnswer;
    String pass2Answer;
    String pass3Answer;
    String articleWord;
    String nounWord;
    String pronounWord;
    /**
     * This may be rewritten in place with its first letter capitalized by the left arrow. Later
     * equality checks use the rewritten value.
     */
    String objectPronoun;
    String possessivePronounWord;
    String demonstrativePronounWord;
    String numberWord;
    String possessiveWord;
    String indefiniteWord;
    String answerKeyY;
    String answerKeyZ;
    /**
     * Replaced with a new Handler on every tap. Tasks posted on an earlier instance are not
     * cancelled by the replacement.
     */
    private Handler uiHandler;
    /**
     * Position in titleList of the current sentence. The next button increments it before
     * launching the next screen.
     */
    private int currentIndex;
    String answerKeyA;
    String answerKeyB;
    String answerKeyE;
    String answerKeyF;
    /**
     * The text an answer button must show to count as right while isAnswerShown is set.
     */
    private String correctLabel;
    private String prepositionWordA;
    private String adverbWord;
    private String verbWord;
    private String demonstrativeWord;
    private String interrogativeWord;
    private String prepositionWordB;
    private String conjunctionWord;
    private String capitalizedFirst;
    private String restOfWord;
    private SearchController searchController;
    /**
     * Set to the number of the answer button (1 to 3) that completed the sentence in the branches
     * that call resolveCurrentSentence.
     */
    int animStage;
    /**
     * Which pass-2 choice, 1 to 3, was answered correctly.
     */
    int pass2Slot;
    LinearLayout answerRow1;
    int stepCount;
    private String currentSentence;
    private final String sourceName;
    private float touchX;
    private float touchY;
    private ArrayList answerList;
    private ArrayList answerKeys;
    private ArrayList miscVerbs;
    private String engContent;
    private ArrayList sentenceOptions;
    private int choiceCount;
    /**
     * Lowered by one for each wrong pass-2 or pass-3 tap, with no bound applied in onClick.
     */
    private int livesLeft;
    private SentenceDeck sentenceDeck;
    private SentenceFilter sentenceFilter;
    private InfinitiveCollector infinitiveCollector;
    private SentenceLoader sentenceLoader;
    private ArrayList sourceWords;
    ArrayList choiceWords;
    private ArrayList translatedWords;
    private ArrayList verbForms;
    ArrayList shuffledChoices;
    ArrayList shuffledAnswers;
    private HashMap audioFileMap;
    private ArrayList titleList;
    private ArrayList justTheTitleList;
    /**
     * Set by any tap on a pass-2 choice.
     */
    private boolean pass2Pressed;
    /**
     * Set by any tap on a pass-3 choice.
     */
    private boolean pass3Pressed;
    private boolean introShown;
    /**
     * False until the say-it button is first pressed. From then on, every press creates a new
     * AudioPlayer.
     */
    private boolean playedOnce;
    private boolean answerChecked;
    boolean quizFinished;
    private boolean hintShown;
    /**
     * While set, every answer tap is judged against verbWord. A correct tap disables the tapped
     * button but leaves this flag on.
     */
    private boolean isVerb;
    private boolean isPrepositionA;
    private boolean isNoun;
    private boolean isSubjectPronoun;
    private boolean isPronounPlain;
    private boolean isArticle;
    private boolean isObjectPronoun;
    private boolean isPossessivePronoun;
    private boolean isDemonstrativePronoun;
    private boolean isNumber;
    private boolean isOtherAdverb;
    private boolean isPossessiveAdjective;
    private boolean isDemonstrativeAdjective;
    private boolean indefiniteMode;
    private boolean interrogativeMode;
    private boolean adjectiveMode;
    private boolean complementMode;
    private boolean expressionMode;
    private boolean isRelativePronoun;
    private boolean isPrepositionB;
    private boolean conjunctionMode;
    /**
     * While set, a tap is also checked against answerKeyE without ending the case, so later mode
     * checks still run.
     */
    private boolean doubleObjectMode;
    /**
     * While set, a tap is also checked against answerKeyF without ending the case, so later mode
     * checks still run.
     */
    private boolean isAnswerLocked;
    /**
     * While set, a tap on an answer button is also checked against correctLabel, in addition to
     * any other mode that is set.
     */
    private boolean isAnswerShown;
    private boolean blankSeen;
    /**
     * Set by any wrong verb tap on the answer buttons and never cleared in onClick.
     */
    private boolean verbMissed;
    /**
     * Set by any wrong pass-2 tap.
     */
    private boolean pass2Missed;
    /**
     * Set by any wrong pass-3 tap.
     */
    private boolean pass3Missed;
    /**
     * These pick the "b" (left) or "a" (right) audio variant for titles whose audio name ends in
     * "-d". Left wins if both are set.
     */
    private boolean leftPressed;
    private boolean rightPressed;
    private AudioPlayer audioPlayer;
    Animation.AnimationListener introListener;
    Animation.AnimationListener outroListener;
    Animation.AnimationListener fadeInListener;
    Animation.AnimationListener fadeOutListener;
    Animation.AnimationListener slideInListener;
    Animation.AnimationListener slideOutListener;
    Animation.AnimationListener bounceListener;
    Animation.AnimationListener popListener;
    Animation.AnimationListener shakeListener;
    Animation.AnimationListener hintListener;
    Animation.AnimationListener resultListener;
    Animation.AnimationListener resetListener;

    /**
     * Handles every tap in the screen. It needs answer to be non-null on every call, even for
     * navigation buttons, because the blank check at the top runs first. Answer checks compare the
     * tapped view's text with one of the expected-word fields. Follow-up work runs as tasks posted
     * 200, 1000 or 1400 ms later.
     */
    @Override
    public void onClick(View view) {
        // blankSeen only ever turns on here, the first time a tapped sentence's answer contains an
        // underscore. Nothing in this method turns it off.
        if (answer.contains("_") && !blankSeen) {
            blankSeen = true;
        }
        // A new Handler is created on every tap. Replacing the field does not cancel tasks posted
        // on earlier handlers, so a task from a previous tap still runs on schedule.
        uiHandler = new Handler();
        switch (view.getId()) {
            case com.eltelio.splash.R.id.homeButton:
                searchController.goHome();
                break;
            case com.eltelio.splash.R.id.buttonThatShrinksSearchBar:
                // The label passed here is whatever the last menu tap stored, null before the
                // first one.
                searchController.shrinkSearchBar(menuLabel);
                break;
            case com.eltelio.splash.R.id.leftButton:
                {
                    leftPressed = true;
                    // The inserted word is capitalized at the start of the text or after '¿' or '.'
                    if (arrowStart == 0) {
                        // charAt(0) and substring(1) require objectPronoun to be non-empty. The
                        // capitalized form is written back into objectPronoun itself, so later
                        // comparisons against answerText, and the right-arrow path, see "Lo"
                        // rather than "lo".
                        capitalizedFirst = String.valueOf(objectPronoun.charAt(0)).toUpperCase();
                        restOfWord = objectPronoun.substring(1);
                        objectPronoun = capitalizedFirst + restOfWord;
                        // At the start of the text, the result is the pronoun, one space, then
                        // characters [arrowStart, arrowEnd) lowercased and trimmed. Anything after
                        // arrowEnd is dropped. Example: "Compré el pan." with arrowStart 0,
                        // arrowEnd 14 and objectPronoun "lo" becomes "Lo compré el pan."
                        sentenceView.setText(objectPronoun + " "
                                + sentenceView.getText().toString().substring(arrowStart, arrowEnd).toLowerCase().trim());
                    } else if (sentenceView.getText().toString().charAt(arrowStart - 1) != '¿'
                            && sentenceView.getText().toString().charAt(arrowStart - 1) != '.') {
                        // Mid-sentence the pronoun keeps its current case and is wrapped in single
                        // spaces. Text after arrowEnd is dropped here as well.
                        sentenceView.setText(sentenceView.getText().toString().substring(0, arrowStart) + " "
                                + objectPronoun + " " + sentenceView.getText().toString().substring(arrowStart, arrowEnd));
                    } else {
                        capitalizedFirst = String.valueOf(objectPronoun.charAt(0)).toUpperCase();
                        restOfWord = objectPronoun.substring(1);
                        objectPronoun = capitalizedFirst + restOfWord;
                        // After '¿' or '.', the pronoun is capitalized in place and the following
                        // slice is lowercased, so the sentence reads as starting at the pronoun.
                        sentenceView.setText(sentenceView.getText().toString().substring(0, arrowStart) + " "
                                + objectPronoun + " "
                                + sentenceView.getText().toString().substring(arrowStart, arrowEnd).toLowerCase());
                    }
                    // setText above replaced the text with a plain String, so any styling on the
                    // blank is gone and highlightBlank runs again. It only runs when the answer
                    // has an underscore.
                    if (answer.contains("_")) {
                        highlightBlank();
                    }
                    // The next step is posted 200 ms after the new text is set, on its own Handler
                    // rather than uiHandler.
                    new Handler().postDelayed(new AdvanceSentenceRunnable(this), 200L);
                    break;
                }
            case com.eltelio.splash.R.id.rightButton:
                {
                    rightPressed = true;
                    // This drops the last character of the current text and appends objectPronoun.
                    // Example: "ver." with objectPronoun "lo" becomes "verlo". An empty text makes
                    // substring(0, -1) throw, so the sentence must hold at least one character.
                    sentenceView.setText(sentenceView.getText().toString()
                            .substring(0, sentenceView.getText().length() - 1) + objectPronoun);
                    if (answer.contains("_")) {
                        highlightBlank();
                    }
                    // The right arrow posts a different follow-up task than the left arrow, also
                    // 200 ms later.
                    new Handler().postDelayed(new AdvanceSentenceCheckRunnable(this), 200L);
                    break;
                }
            case com.eltelio.splash.R.id.buttonRepeat:
                {
                    // Logged at ERROR priority under the "SpanishTT" tag so the tap shows up in
                    // Crashlytics logs.
                    Crashlytics.log(Log.ERROR, "SpanishTT", "Repeat Button Pressed");
                    // This relaunches the same screen at the same position with the same extras.
                    // This instance is not finished here, so it stays on the back stack.
                    Intent repeat = new Intent(this, IncludedSentencesActivity.class);
                    repeat.putExtra("position", currentIndex);
                    repeat.putExtra("title", getIntent().getStringExtra("title"));
                    // engContent is taken from titleList at the current position, not from this
                    // screen's own incoming extra.
                    repeat.putExtra("engContent", (String) titleList.get(currentIndex));
                    // putStringArrayListExtra expects a list of Strings. The raw lists here must
                    // hold only String entries for the receiver to read them back.
                    repeat.putStringArrayListExtra("titleList", titleList);
                    repeat.putStringArrayListExtra("justTheTitle", justTheTitleList);
                    repeat.putExtra("xmlName", getIntent().getStringExtra("xmlName"));
                    startActivity(repeat);
                    break;
                }
            case com.eltelio.splash.R.id.press_play_to_begin_play_button:
                {
                    Crashlytics.log(Log.ERROR, "SpanishTT", "Next Button Pressed");
                    Intent next = new Intent(this, IncludedSentencesActivity.class);
                    // currentIndex advances on this instance before the Intent is built. The next
                    // titleList lookup needs currentIndex + 1 to still be below titleList.size(),
                    // or it throws on the last sentence.
                    currentIndex++;
                    next.putExtra("position", currentIndex);
                    next.putExtra("title", getIntent().getStringExtra("title"));
                    next.putExtra("engContent", (String) titleList.get(currentIndex));
                    next.putStringArrayListExtra("titleList", titleList);
                    next.putStringArrayListExtra("justTheTitle", justTheTitleList);
                    next.putExtra("xmlName", getIntent().getStringExtra("xmlName"));
                    startActivity(next);
                    break;
                }
            case com.eltelio.splash.R.id.answer_button1:
                if (isAnswerShown) {
                    // Matching relies on getText().equals with a String. It holds only when the
                    // view's text object is a String equal to the expected word, not a styled or
                    // editable text with the same characters.
                    if (answerText1.getText().equals(correctLabel)) {
                        playResultSound();
                        // Branches that call resolveCurrentSentence also set animStage to the
                        // tapped button's number (1, 2 or 3). Branches that don't only turn the
                        // button yellow and leave animStage as it was.
                        resolveCurrentSentence();
                        isAnswerShown = false;
                        animStage = 1;
                        advanceStage();
                        showFirstFeedback();
                        uiHandler.postDelayed(new CorrectLabelChoice1Task(this), 1000L);
                    } else {
                        markFirstChoiceWrong();
                    }
                }
                // The isAnswerShown, doubleObjectMode and isAnswerLocked checks do not break. With
                // more than one of them set, a single tap is judged against each in turn, and
                // markFirstChoiceWrong can run more than once. Control then continues into the
                // single-mode chain below.
                if (doubleObjectMode) {
                    if (answerText1.getText().equals(answerKeyE)) {
                        doubleObjectMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new DoubleObjectChoice1Task(this), 1000L);
                    } else {
                        markFirstChoiceWrong();
                    }
                }
                if (isAnswerLocked) {
                    if (answerText1.getText().equals(answerKeyF)) {
                        isAnswerLocked = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new LockedAnswerChoice1Task(this), 1000L);
                    } else {
                        markFirstChoiceWrong();
                    }
                }
                // From here on, the first mode flag that is set decides the tap and ends the case.
                // If two flags are set at once, the later one is not consulted on this tap. It
                // stays set for the next one.
                if (isRelativePronoun) {
                    // The hint is shown before the answer is checked, so it appears on right and
                    // wrong taps alike. Button 1 always reads choiceWords entry 0. A word missing
                    // from the map gives null, which the TextView shows as empty.
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.relativePronouns.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(answerKeyB)) {
                        isRelativePronoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new RelativePronounChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (expressionMode) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.expressions.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(answerKeyA)) {
                        expressionMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ExpressionChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (complementMode) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText(lookupTranslation((String) choiceWords.get(0)));
                    if (answerText1.getText().equals(answerKeyZ)) {
                        complementMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ComplementChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (adjectiveMode) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.adjectives.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(answerKeyY)) {
                        adjectiveMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new AdjectiveChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (interrogativeMode) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.interrogatives.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(interrogativeWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        interrogativeMode = false;
                        advanceStage();
                        showFirstFeedback();
                        // Here animStage is set after advanceStage and showFirstFeedback. In the
                        // adverb, preposition, conjunction and plain-pronoun branches it is set
                        // before them. The task posted 1000 ms later sees the new value either
                        // way.
                        animStage = 1;
                        uiHandler.postDelayed(new InterrogativeChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (indefiniteMode) {
                    if (answerText1.getText().equals(indefiniteWord)) {
                        indefiniteMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new IndefiniteChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isDemonstrativeAdjective) {
                    if (answerText1.getText().equals(demonstrativeWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isDemonstrativeAdjective = false;
                        advanceStage();
                        showFirstFeedback();
                        animStage = 1;
                        uiHandler.postDelayed(new DemonstrativeChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isOtherAdverb) {
                    if (answerText1.getText().equals(adverbWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isOtherAdverb = false;
                        animStage = 1;
                        advanceStage();
                        showFirstFeedback();
                        uiHandler.postDelayed(new AdverbChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                // The possessive-adjective branch plays the sound before changing the background.
                // Its position differs between buttons: on button 1 it is checked before the verb,
                // on buttons 2 and 3 after the conjunction.
                if (isPossessiveAdjective) {
                    if (answerText1.getText().equals(possessiveWord)) {
                        playResultSound();
                        isPossessiveAdjective = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        uiHandler.postDelayed(new PossessiveChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                // The verb branch never clears isVerb. A correct tap only disables this button's
                // layout, so the next tap on another button is still judged as a verb.
                if (isVerb) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.verbs.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(verbWord)) {
                        answerButton1Layout.setEnabled(false);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new VerbChoice1Task(this), 1000L);
                        break;
                    }
                    // verbMissed is set before the wrong-answer handling and is never cleared in
                    // this method. One wrong verb tap keeps it true for the rest of the sentence.
                    verbMissed = true;
                    markFirstChoiceWrong();
                    break;
                }
                if (isPrepositionA) {
                    if (answerText1.getText().equals(prepositionWordA)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPrepositionA = false;
                        animStage = 1;
                        advanceStage();
                        showFirstFeedback();
                        uiHandler.postDelayed(new PrepositionAChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isPrepositionB) {
                    if (answerText1.getText().equals(prepositionWordB)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPrepositionB = false;
                        animStage = 1;
                        advanceStage();
                        showFirstFeedback();
                        uiHandler.postDelayed(new PrepositionBChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (conjunctionMode) {
                    if (answerText1.getText().equals(conjunctionWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        conjunctionMode = false;
                        animStage = 1;
                        advanceStage();
                        showFirstFeedback();
                        uiHandler.postDelayed(new ConjunctionChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isNoun) {
                    answerHint1.setVisibility(View.VISIBLE);
                    // Noun hints look up a normalized form of the choice word. All other hint maps
                    // are keyed by the raw choice word.
                    answerHint1.setText((CharSequence) Splash.nouns.get(normalizeSpanishWord((String) choiceWords.get(0))));
                    if (answerText1.getText().equals(nounWord)) {
                        isNoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new NounChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isSubjectPronoun) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.subjectPronouns.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(pronounWord)) {
                        isSubjectPronoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SubjectPronounChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isPronounPlain) {
                    if (answerText1.getText().equals(pronounWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPronounPlain = false;
                        animStage = 1;
                        advanceStage();
                        showFirstFeedback();
                        uiHandler.postDelayed(new PronounPlainChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isNumber) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.numbers.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(numberWord)) {
                        isNumber = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new NumberChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isArticle) {
                    if (answerText1.getText().equals(articleWord)) {
                        isArticle = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ArticleChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isObjectPronoun) {
                    // objectPronoun may already have been capitalized by the left arrow. The match
                    // is exact and case-sensitive.
                    if (answerText1.getText().equals(objectPronoun)) {
                        isObjectPronoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ObjectPronounChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isPossessivePronoun) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.possessivePronouns.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(possessivePronounWord)) {
                        isPossessivePronoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new PossessivePronounChoice1Task(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isDemonstrativePronoun) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.demonstrativePronouns.get(choiceWords.get(0)));
                    if (answerText1.getText().equals(demonstrativePronounWord)) {
                        isDemonstrativePronoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new DemonstrativePronounChoice1Task(this), 1000L);
                        break;
                    }
                    // The last mode check ends through the shared break below, so a wrong tap here
                    // behaves like the others.
                    markFirstChoiceWrong();
                }
                break;
            case com.eltelio.splash.R.id.answer_button2:
                if (isAnswerShown) {
                    if (answerText2.getText().equals(correctLabel)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isAnswerShown = false;
                        animStage = 2;
                        advanceStage();
                        showSecondFeedback();
                        uiHandler.postDelayed(new CorrectLabelChoice2Task(this), 1000L);
                    } else {
                        markSecondChoiceWrong();
                    }
                }
                if (doubleObjectMode) {
                    if (answerText2.getText().equals(answerKeyE)) {
                        doubleObjectMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new DoubleObjectChoice2Task(this), 1000L);
                    } else {
                        markSecondChoiceWrong();
                    }
                }
                if (isAnswerLocked) {
                    if (answerText2.getText().equals(answerKeyF)) {
                        isAnswerLocked = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new LockedAnswerChoice2Task(this), 1000L);
                    } else {
                        markSecondChoiceWrong();
                    }
                }
                if (isRelativePronoun) {
                    answerHint2.setVisibility(View.VISIBLE);
                    // Modes without the two-word shift always read entry 1 here and entry 2 on
                    // button 3. choiceWords must then hold at least three entries, or get(2)
                    // throws.
                    answerHint2.setText((CharSequence) Splash.relativePronouns.get(choiceWords.get(1)));
                    if (answerText2.getText().equals(answerKeyB)) {
                        isRelativePronoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new RelativePronounChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (expressionMode) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.expressions.get(choiceWords.get(1)));
                    if (answerText2.getText().equals(answerKeyA)) {
                        expressionMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ExpressionChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (complementMode) {
                    answerHint2.setVisibility(View.VISIBLE);
                    // With exactly two choice words the hints shift down one slot: button 2 shows
                    // entry 0 and button 3 entry 1. With three, each button shows its own index.
                    if (choiceWords.size() == 2) {
                        answerHint2.setText(lookupTranslation((String) choiceWords.get(0)));
                    } else {
                        answerHint2.setText(lookupTranslation((String) choiceWords.get(1)));
                    }
                    if (answerText2.getText().equals(answerKeyZ)) {
                        complementMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ComplementChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (adjectiveMode) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.adjectives.get(choiceWords.get(1)));
                    if (answerText2.getText().equals(answerKeyY)) {
                        adjectiveMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new AdjectiveChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (interrogativeMode) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.interrogatives.get(choiceWords.get(1)));
                    if (answerText2.getText().equals(interrogativeWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        interrogativeMode = false;
                        advanceStage();
                        showSecondFeedback();
                        animStage = 2;
                        uiHandler.postDelayed(new InterrogativeChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (indefiniteMode) {
                    if (answerText2.getText().equals(indefiniteWord)) {
                        indefiniteMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new IndefiniteChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isDemonstrativeAdjective) {
                    if (answerText2.getText().equals(demonstrativeWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isDemonstrativeAdjective = false;
                        advanceStage();
                        showSecondFeedback();
                        animStage = 2;
                        uiHandler.postDelayed(new DemonstrativeChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isOtherAdverb) {
                    if (answerText2.getText().equals(adverbWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isOtherAdverb = false;
                        animStage = 2;
                        advanceStage();
                        showSecondFeedback();
                        uiHandler.postDelayed(new AdverbChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                // Same verb rule as button 1. isVerb stays set and only this button is disabled on
                // a correct tap.
                if (isVerb) {
                    answerHint2.setVisibility(View.VISIBLE);
                    if (choiceWords.size() == 2) {
                        answerHint2.setText((CharSequence) Splash.verbs.get(choiceWords.get(0)));
                    } else {
                        answerHint2.setText((CharSequence) Splash.verbs.get(choiceWords.get(1)));
                    }
                    if (answerText2.getText().equals(verbWord)) {
                        answerButton2Layout.setEnabled(false);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new VerbChoice2Task(this), 1000L);
                        break;
                    }
                    verbMissed = true;
                    markSecondChoiceWrong();
                    break;
                }
                if (isPrepositionA) {
                    if (answerText2.getText().equals(prepositionWordA)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPrepositionA = false;
                        animStage = 2;
                        advanceStage();
                        showSecondFeedback();
                        uiHandler.postDelayed(new PrepositionAChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isPrepositionB) {
                    if (answerText2.getText().equals(prepositionWordB)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPrepositionB = false;
                        animStage = 2;
                        advanceStage();
                        showSecondFeedback();
                        uiHandler.postDelayed(new PrepositionBChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (conjunctionMode) {
                    if (answerText2.getText().equals(conjunctionWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        conjunctionMode = false;
                        animStage = 2;
                        advanceStage();
                        showSecondFeedback();
                        uiHandler.postDelayed(new ConjunctionChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                // On this button the possessive adjective is checked after conjunction, not before
                // the verb as on button 1. That changes which flag wins when both are set.
                if (isPossessiveAdjective) {
                    if (answerText2.getText().equals(possessiveWord)) {
                        isPossessiveAdjective = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new PossessiveChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isNoun) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.nouns.get(normalizeSpanishWord((String) choiceWords.get(1))));
                    if (answerText2.getText().equals(nounWord)) {
                        isNoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new NounChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isSubjectPronoun) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.subjectPronouns.get(choiceWords.get(1)));
                    if (answerText2.getText().equals(pronounWord)) {
                        isSubjectPronoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SubjectPronounChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isPronounPlain) {
                    if (answerText2.getText().equals(pronounWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPronounPlain = false;
                        animStage = 2;
                        advanceStage();
                        showSecondFeedback();
                        uiHandler.postDelayed(new PronounPlainChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isNumber) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.numbers.get(choiceWords.get(1)));
                    if (answerText2.getText().equals(numberWord)) {
                        isNumber = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new NumberChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isArticle) {
                    if (answerText2.getText().equals(articleWord)) {
                        isArticle = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ArticleChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isObjectPronoun) {
                    if (answerText2.getText().equals(objectPronoun)) {
                        isObjectPronoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ObjectPronounChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isPossessivePronoun) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.possessivePronouns.get(choiceWords.get(1)));
                    if (answerText2.getText().equals(possessivePronounWord)) {
                        isPossessivePronoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new PossessivePronounChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isDemonstrativePronoun) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.demonstrativePronouns.get(choiceWords.get(1)));
                    if (answerText2.getText().equals(demonstrativePronounWord)) {
                        isDemonstrativePronoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new DemonstrativePronounChoice2Task(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                }
                break;
            case com.eltelio.splash.R.id.answer_button3:
                if (isAnswerShown) {
                    if (answerText3.getText().equals(correctLabel)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isAnswerShown = false;
                        animStage = 3;
                        advanceStage();
                        showThirdFeedback();
                        uiHandler.postDelayed(new CorrectLabelChoice3Task(this), 1000L);
                    } else {
                        markThirdChoiceWrong();
                    }
                }
                if (doubleObjectMode) {
                    if (answerText3.getText().equals(answerKeyE)) {
                        doubleObjectMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new DoubleObjectChoice3Task(this), 1000L);
                    } else {
                        markThirdChoiceWrong();
                    }
                }
                if (isAnswerLocked) {
                    if (answerText3.getText().equals(answerKeyF)) {
                        isAnswerLocked = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new LockedAnswerChoice3Task(this), 1000L);
                    } else {
                        markThirdChoiceWrong();
                    }
                }
                if (isRelativePronoun) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.relativePronouns.get(choiceWords.get(2)));
                    if (answerText3.getText().equals(answerKeyB)) {
                        isRelativePronoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new RelativePronounChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (expressionMode) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.expressions.get(choiceWords.get(2)));
                    if (answerText3.getText().equals(answerKeyA)) {
                        expressionMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ExpressionChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (complementMode) {
                    answerHint3.setVisibility(View.VISIBLE);
                    // Same two-word shift as button 2: with two choice words, button 3 shows entry
                    // 1.
                    if (choiceWords.size() == 2) {
                        answerHint3.setText(lookupTranslation((String) choiceWords.get(1)));
                    } else {
                        answerHint3.setText(lookupTranslation((String) choiceWords.get(2)));
                    }
                    if (answerText3.getText().equals(answerKeyZ)) {
                        complementMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ComplementChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (adjectiveMode) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.adjectives.get(choiceWords.get(2)));
                    if (answerText3.getText().equals(answerKeyY)) {
                        adjectiveMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new AdjectiveChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (interrogativeMode) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.interrogatives.get(choiceWords.get(2)));
                    if (answerText3.getText().equals(interrogativeWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        interrogativeMode = false;
                        advanceStage();
                        showThirdFeedback();
                        animStage = 3;
                        uiHandler.postDelayed(new InterrogativeChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (indefiniteMode) {
                    if (answerText3.getText().equals(indefiniteWord)) {
                        indefiniteMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new IndefiniteChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isDemonstrativeAdjective) {
                    if (answerText3.getText().equals(demonstrativeWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isDemonstrativeAdjective = false;
                        advanceStage();
                        showThirdFeedback();
                        animStage = 3;
                        uiHandler.postDelayed(new DemonstrativeChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isOtherAdverb) {
                    if (answerText3.getText().equals(adverbWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isOtherAdverb = false;
                        animStage = 3;
                        advanceStage();
                        showThirdFeedback();
                        uiHandler.postDelayed(new AdverbChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isVerb) {
                    answerHint3.setVisibility(View.VISIBLE);
                    // Verb hints use the same two-word shift as the complement hints.
                    if (choiceWords.size() == 2) {
                        answerHint3.setText((CharSequence) Splash.verbs.get(choiceWords.get(1)));
                    } else {
                        answerHint3.setText((CharSequence) Splash.verbs.get(choiceWords.get(2)));
                    }
                    if (answerText3.getText().equals(verbWord)) {
                        answerButton3Layout.setEnabled(false);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new VerbChoice3Task(this), 1000L);
                        break;
                    }
                    verbMissed = true;
                    markThirdChoiceWrong();
                    break;
                }
                if (isPrepositionA) {
                    if (answerText3.getText().equals(prepositionWordA)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPrepositionA = false;
                        animStage = 3;
                        advanceStage();
                        showThirdFeedback();
                        uiHandler.postDelayed(new PrepositionAChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isPrepositionB) {
                    if (answerText3.getText().equals(prepositionWordB)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPrepositionB = false;
                        animStage = 3;
                        advanceStage();
                        showThirdFeedback();
                        uiHandler.postDelayed(new PrepositionBChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (conjunctionMode) {
                    if (answerText3.getText().equals(conjunctionWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        conjunctionMode = false;
                        animStage = 3;
                        advanceStage();
                        showThirdFeedback();
                        uiHandler.postDelayed(new ConjunctionChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                // The order here matches button 2, with the possessive adjective after the
                // conjunction.
                if (isPossessiveAdjective) {
                    if (answerText3.getText().equals(possessiveWord)) {
                        playResultSound();
                        isPossessiveAdjective = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        uiHandler.postDelayed(new PossessiveChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isNoun) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.nouns.get(normalizeSpanishWord((String) choiceWords.get(2))));
                    if (answerText3.getText().equals(nounWord)) {
                        isNoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new NounChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isSubjectPronoun) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.subjectPronouns.get(choiceWords.get(2)));
                    if (answerText3.getText().equals(pronounWord)) {
                        isSubjectPronoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SubjectPronounChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isPronounPlain) {
                    if (answerText3.getText().equals(pronounWord)) {
                        playResultSound();
                        resolveCurrentSentence();
                        isPronounPlain = false;
                        animStage = 3;
                        advanceStage();
                        showThirdFeedback();
                        uiHandler.postDelayed(new PronounPlainChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isNumber) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.numbers.get(choiceWords.get(2)));
                    if (answerText3.getText().equals(numberWord)) {
                        isNumber = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new NumberChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isArticle) {
                    if (answerText3.getText().equals(articleWord)) {
                        isArticle = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ArticleChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isObjectPronoun) {
                    if (answerText3.getText().equals(objectPronoun)) {
                        isObjectPronoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ObjectPronounChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isPossessivePronoun) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.possessivePronouns.get(choiceWords.get(2)));
                    if (answerText3.getText().equals(possessivePronounWord)) {
                        isPossessivePronoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new PossessivePronounChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isDemonstrativePronoun) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.demonstrativePronouns.get(choiceWords.get(2)));
                    if (answerText3.getText().equals(demonstrativePronounWord)) {
                        isDemonstrativePronoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        advanceStage();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new DemonstrativePronounChoice3Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                }
                break;
            case com.eltelio.splash.R.id.btnSayIt:
                if (playedOnce) {
                    audioPlayer = new AudioPlayer();
                }
                // The map must hold an entry for the current title, or endsWith runs on null. On
                // the first press the existing audioPlayer is used, so it must already exist.
                // After that, a new AudioPlayer is made for each press.
                if (!((String) audioFileMap.get(titleList.get(currentIndex))).endsWith("-d")) {
                    audioPlayer.play(this, (String) audioFileMap.get(titleList.get(currentIndex)), playedOnce);
                } else {
                    // Files ending in "-d" come in an "a" and a "b" variant, picked by the arrow that was pressed
                    String audioName = (String) audioFileMap.get(titleList.get(currentIndex));
                    // This strips the trailing "-d" (two characters) and appends the variant
                    // letter. Example: "abc-d" becomes "abcb" after the left arrow and "abca"
                    // after the right arrow. leftPressed is tested first, so it wins if both are
                    // set. If neither arrow was pressed, nothing plays.
                    String baseName = audioName.substring(0, audioName.length() - 2);
                    if (leftPressed) {
                        String variantName = baseName + "b";
                        audioPlayer.play(this, variantName, playedOnce);
                    } else if (rightPressed) {
                        String variantName = baseName + "a";
                        audioPlayer.play(this, variantName, playedOnce);
                    }
                }
                // Set after the play call, so the first press passes playedOnce as false, and
                // every later press passes true with a fresh player.
                playedOnce = true;
                break;
            case com.eltelio.splash.R.id.press_play_to_begin_references_button:
                startActivity(new Intent(this, ReferenceActivity.class));
                break;
            case com.eltelio.splash.R.id.artConflictButton1:
                // A correct tap disables all five conflict buttons before the follow-up task is
                // posted, so only one correct answer is accepted.
                if (artConflictButton1.getText().equals(conflictAnswer)) {
                    playResultSound();
                    disableConflictButtons();
                    highlightConflictChoice1();
                    // The five buttons' texts and gravity are reset immediately. The posted task
                    // runs 1000 ms later and so sees them already centered.
                    uiHandler.postDelayed(new ArtConflictChoice1Task(this), 1000L);
                    artConflictButton1.setText(artConflictButton1.getText());
                    artConflictButton2.setText(artConflictButton2.getText());
                    artConflictButton3.setText(artConflictButton3.getText());
                    artConflictButton4.setText(artConflictButton4.getText());
                    artConflictButton5.setText(artConflictButton5.getText());
                    artConflictButton1.setGravity(Gravity.CENTER);
                    artConflictButton2.setGravity(Gravity.CENTER);
                    artConflictButton3.setGravity(Gravity.CENTER);
                    artConflictButton4.setGravity(Gravity.CENTER);
                    artConflictButton5.setGravity(Gravity.CENTER);
                    break;
                }
                // The second argument is the 1-based position of the tapped conflict button.
                markButtonWrong(artConflictButton1, 1);
                break;
            case com.eltelio.splash.R.id.artConflictButton2:
                if (artConflictButton2.getText().equals(conflictAnswer)) {
                    playResultSound();
                    disableConflictButtons();
                    highlightConflictChoice2();
                    uiHandler.postDelayed(new ArtConflictChoice2Task(this), 1000L);
                    artConflictButton1.setText(artConflictButton1.getText());
                    artConflictButton2.setText(artConflictButton2.getText());
                    artConflictButton3.setText(artConflictButton3.getText());
                    artConflictButton4.setText(artConflictButton4.getText());
                    artConflictButton5.setText(artConflictButton5.getText());
                    artConflictButton1.setGravity(Gravity.CENTER);
                    artConflictButton2.setGravity(Gravity.CENTER);
                    artConflictButton3.setGravity(Gravity.CENTER);
                    artConflictButton4.setGravity(Gravity.CENTER);
                    artConflictButton5.setGravity(Gravity.CENTER);
                    break;
                }
                markButtonWrong(artConflictButton2, 2);
                break;
            case com.eltelio.splash.R.id.artConflictButton3:
                if (artConflictButton3.getText().equals(conflictAnswer)) {
                    playResultSound();
                    disableConflictButtons();
                    highlightConflictChoice3();
                    uiHandler.postDelayed(new ArtConflictChoice3Task(this), 1000L);
                    artConflictButton1.setText(artConflictButton1.getText());
                    artConflictButton2.setText(artConflictButton2.getText());
                    artConflictButton3.setText(artConflictButton3.getText());
                    artConflictButton4.setText(artConflictButton4.getText());
                    artConflictButton5.setText(artConflictButton5.getText());
                    artConflictButton1.setGravity(Gravity.CENTER);
                    artConflictButton2.setGravity(Gravity.CENTER);
                    artConflictButton3.setGravity(Gravity.CENTER);
                    artConflictButton4.setGravity(Gravity.CENTER);
                    artConflictButton5.setGravity(Gravity.CENTER);
                    break;
                }
                markButtonWrong(artConflictButton3, 3);
                break;
            case com.eltelio.splash.R.id.artConflictButton4:
                if (artConflictButton4.getText().equals(conflictAnswer)) {
                    playResultSound();
                    disableConflictButtons();
                    highlightConflictChoice4();
                    uiHandler.postDelayed(new ArtConflictChoice4Task(this), 1000L);
                    artConflictButton1.setText(artConflictButton1.getText());
                    artConflictButton2.setText(artConflictButton2.getText());
                    artConflictButton3.setText(artConflictButton3.getText());
                    artConflictButton4.setText(artConflictButton4.getText());
                    artConflictButton5.setText(artConflictButton5.getText());
                    artConflictButton1.setGravity(Gravity.CENTER);
                    artConflictButton2.setGravity(Gravity.CENTER);
                    artConflictButton3.setGravity(Gravity.CENTER);
                    artConflictButton4.setGravity(Gravity.CENTER);
                    artConflictButton5.setGravity(Gravity.CENTER);
                    break;
                }
                markButtonWrong(artConflictButton4, 4);
                break;
            case com.eltelio.splash.R.id.artConflictButton5:
                if (artConflictButton5.getText().equals(conflictAnswer)) {
                    playResultSound();
                    disableConflictButtons();
                    highlightConflictChoice5();
                    uiHandler.postDelayed(new ArtConflictChoice5Task(this), 1000L);
                    artConflictButton1.setText(artConflictButton1.getText());
                    artConflictButton2.setText(artConflictButton2.getText());
                    artConflictButton3.setText(artConflictButton3.getText());
                    artConflictButton4.setText(artConflictButton4.getText());
                    artConflictButton5.setText(artConflictButton5.getText());
                    artConflictButton1.setGravity(Gravity.CENTER);
                    artConflictButton2.setGravity(Gravity.CENTER);
                    artConflictButton3.setGravity(Gravity.CENTER);
                    artConflictButton4.setGravity(Gravity.CENTER);
                    artConflictButton5.setGravity(Gravity.CENTER);
                    break;
                }
                markButtonWrong(artConflictButton5, 5);
                break;
            case com.eltelio.splash.R.id.verb_exception_button_1_for_pass_3:
                // pass3Pressed turns on for any pass-3 tap, right or wrong.
                pass3Pressed = true;
                if (pass3Choice1Text.getText().equals(pass3Answer)) {
                    playResultSound();
                    pass3ChoiceLayout1.setEnabled(false);
                    pass3ChoiceLayout2.setEnabled(false);
                    pass3ChoiceLayout3.setEnabled(false);
                    advanceStage();
                    // The argument is the pass number (2 or 3) and matches the pass in the tapped
                    // button's id.
                    showFourthFeedback(3);
                    // Pass-2 and pass-3 follow-ups wait 1400 ms, longer than the 1000 ms used by
                    // the answer buttons.
                    uiHandler.postDelayed(new Pass3Choice1Task(this), 1400L);
                    break;
                }
                // A wrong pass-3 tap leaves its choice enabled, so the same choice can be tapped
                // again. Each such tap costs another life.
                pass3ChoiceLayout1.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                showWrongFeedback();
                showFourthFeedback(3);
                if (soundHelper.isSoundOn()) {
                    // Sound failures are printed and swallowed, so a missing or released player
                    // does not stop the life count below.
                    try {
                        playSound(com.eltelio.splash.R.raw.buzz);
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                pass3Missed = true;
                // Every wrong pass-2 or pass-3 tap removes one life. This method does not compare
                // livesLeft with zero.
                livesLeft--;
                break;
            case com.eltelio.splash.R.id.verb_exception_button_2_for_pass_3:
                pass3Pressed = true;
                if (pass3Choice2Text.getText().equals(pass3Answer)) {
                    playResultSound();
                    pass3ChoiceLayout1.setEnabled(false);
                    pass3ChoiceLayout2.setEnabled(false);
                    pass3ChoiceLayout3.setEnabled(false);
                    advanceStage();
                    showFifthFeedback(3);
                    uiHandler.postDelayed(new Pass3Choice2Task(this), 1400L);
                    break;
                }
                pass3ChoiceLayout2.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                showWrongFeedback();
                showFifthFeedback(3);
                if (soundHelper.isSoundOn()) {
                    try {
                        playSound(com.eltelio.splash.R.raw.buzz);
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                pass3Missed = true;
                livesLeft--;
                break;
            case com.eltelio.splash.R.id.verb_exception_button_3_for_pass_3:
                pass3Pressed = true;
                if (pass3Choice3Text.getText().equals(pass3Answer)) {
                    playResultSound();
                    pass3ChoiceLayout1.setEnabled(false);
                    pass3ChoiceLayout2.setEnabled(false);
                    pass3ChoiceLayout3.setEnabled(false);
                    advanceStage();
                    showSixthFeedback(3);
                    uiHandler.postDelayed(new Pass3Choice3Task(this), 1400L);
                    break;
                }
                pass3ChoiceLayout3.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                showWrongFeedback();
                showSixthFeedback(3);
                if (soundHelper.isSoundOn()) {
                    try {
                        playSound(com.eltelio.splash.R.raw.buzz);
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                pass3Missed = true;
                livesLeft--;
                break;
            case com.eltelio.splash.R.id.verb_exception_button1_for_pass_2:
                // pass2Pressed turns on for any pass-2 tap, right or wrong. It is never cleared in
                // this method.
                pass2Pressed = true;
                if (pass2Choice1Text.getText().equals(pass2Answer)) {
                    playResultSound();
                    pass2ChoiceLayout1.setEnabled(false);
                    pass2ChoiceLayout2.setEnabled(false);
                    pass2ChoiceLayout3.setEnabled(false);
                    advanceStage();
                    showFourthFeedback(2);
                    // pass2Slot records which of the three pass-2 choices (1 to 3) was correct. It
                    // is set before the follow-up task is posted, so that task can read it.
                    pass2Slot = 1;
                    uiHandler.postDelayed(new Pass2Choice1Task(this), 1400L);
                    break;
                }
                // A wrong tap on pass-2 choices 1 and 2 also disables that choice. Choice 3 below
                // stays enabled after a wrong tap.
                pass2ChoiceLayout1.setEnabled(false);
                pass2ChoiceLayout1.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                showWrongFeedback();
                showFourthFeedback(2);
                if (soundHelper.isSoundOn()) {
                    try {
                        playSound(com.eltelio.splash.R.raw.buzz);
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                pass2Missed = true;
                livesLeft--;
                break;
            case com.eltelio.splash.R.id.verb_exception_button_2_for_pass_2:
                pass2Pressed = true;
                if (pass2Choice2Text.getText().equals(pass2Answer)) {
                    playResultSound();
                    pass2ChoiceLayout1.setEnabled(false);
                    pass2ChoiceLayout2.setEnabled(false);
                    pass2ChoiceLayout3.setEnabled(false);
                    advanceStage();
                    showFifthFeedback(2);
                    pass2Slot = 2;
                    uiHandler.postDelayed(new Pass2Choice2Task(this), 1400L);
                    break;
                }
                pass2ChoiceLayout2.setEnabled(false);
                pass2ChoiceLayout2.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                showWrongFeedback();
                showFifthFeedback(2);
                if (soundHelper.isSoundOn()) {
                    try {
                        playSound(com.eltelio.splash.R.raw.buzz);
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                pass2Missed = true;
                livesLeft--;
                break;
            case com.eltelio.splash.R.id.verb_exception_button_3_for_pass_2:
                pass2Pressed = true;
                if (pass2Choice3Text.getText().equals(pass2Answer)) {
                    playResultSound();
                    pass2ChoiceLayout1.setEnabled(false);
                    pass2ChoiceLayout2.setEnabled(false);
                    pass2ChoiceLayout3.setEnabled(false);
                    advanceStage();
                    showSixthFeedback(2);
                    pass2Slot = 3;
                    uiHandler.postDelayed(new Pass2Choice3Task(this), 1400L);
                    break;
                }
                // Unlike choices 1 and 2, a wrong tap here does not disable the layout, so it can
                // be tapped again and cost another life.
                pass2ChoiceLayout3.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                showWrongFeedback();
                showSixthFeedback(2);
                if (soundHelper.isSoundOn()) {
                    try {
                        playSound(com.eltelio.splash.R.raw.buzz);
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                pass2Missed = true;
                livesLeft--;
                break;
            case com.eltelio.splash.R.id.menuButton:
                // The menu button's label is saved before the menu opens. The close and shrink
                // actions pass it back, and it stays null until the first menu tap.
                menuLabel = menuButton.getText().toString();
                searchController.openMenu();
                break;
            case com.eltelio.splash.R.id.verbSearchButton:
                searchController.searchVerbs();
                break;
            case com.eltelio.splash.R.id.nounSearchButton:
                searchController.searchNouns();
                break;
            case com.eltelio.splash.R.id.closeButton:
                // This uses the label saved by the last menu tap, which is null if the menu was
                // never opened.
                searchController.closeSearch(menuLabel);
                break;
            default:
                break;
        }
    }
}
