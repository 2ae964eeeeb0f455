/*
 * Runs a drill in which the learner builds the Spanish version of an English title word by word,
 * tapping one of two or three choices per word while the title highlights the current English
 * word. onCreate reads the exercise XML asset several times for the title's tagged entries and
 * English word order, then calls buildWordOffsets and loadNextEntry. loadNextEntry sets one mode
 * flag per entry tag and fills answerKeys, and onClick judges each tap against that mode's
 * expected field and posts delayed tasks. advanceWord, completeWord, onAnswerSelected and
 * onCorrectAnswer place and score words, and showSentenceResults records the title's outcome.
 */
package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.media.SoundPool;
import android.os.Handler;
import android.text.Spannable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eltelio.audio_pkg.AudioPlayer;
import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.model.ExerciseModel;
import com.eltelio.parsing.ExercisePackParser;
import com.eltelio.parsing.InfinitiveCollector;
import com.eltelio.parsing.SentenceCache;
import com.eltelio.parsing.SentenceDeck;
import com.eltelio.parsing.SentenceFilter;
import com.eltelio.parsing.SentenceLoader;
import com.eltelio.parsing.SentenceRecord;
import com.eltelio.parsing.WordInfoParser;
import com.eltelio.parsing.XmlTextParser;
import com.eltelio.references.VerbConjugation;
import com.eltelio.splash.AnimationPreferences;
import com.eltelio.splash.AnswerPreferences;
import com.eltelio.splash.ExerciseStatsPreferences;
import com.eltelio.splash.SoundPreferences;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import com.eltelio.splash.R;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ViewGroup;
import com.eltelio.splash.Splash;
import com.crashlytics.android.Crashlytics;
import java.util.StringTokenizer;
import android.content.res.Resources;
import java.util.Collections;
import android.app.AlertDialog;
import java.util.Set;
import android.view.Gravity;
import com.eltelio.references.ReferenceActivity;
import android.media.SoundPool.OnLoadCompleteListener;
import android.text.style.ImageSpan;
import com.eltelio.dictionary.LexiconData;

public class IncludedSentencesActivity extends Activity
    implements View.OnClickListener {

        /**
         * Character range in titleView of the English word now highlighted. updateWordType sets
         * both before each highlight, highlightBlank overwrites that range with the placed Spanish
         * word, and showSentenceResults sets both back to zero at the end.
         */
        private int blankStart;
        private int blankEnd;
        /**
         * The comma-separated Splash.conflicts entry picked by normalizeSpanishWord. Its tokens
         * are copied into matchedForms and then become a noun's answer choices in loadNextEntry.
         */
        private String conflictEntry;
        private String correctAnswer;
        private String userAnswer;
        /**
         * Scratch reference into pointsByKey, where x counts words answered cleanly and y counts
         * words asked. The Point in the map is the same object, so incrementing x through this
         * reference already changes the stored value before the put.
         */
        private Point scorePoint;

	// Layout Objects

        private TextView titleView;
        /**
         * Shows the Spanish sentence as it is built. titleView, above, shows the upper-cased
         * English title and carries the highlight spans.
         */
        private TextView sentenceView;
        /**
         * The three answer buttons; each layout holds an option text view and a hint view. Button
         * 1 is made invisible when an entry offers only two choices.
         */
        LinearLayout answerButton1Layout;
        LinearLayout answerButton2Layout;
        LinearLayout answerButton3Layout;
        /**
         * Reloaded from R.anim.bounce_effect each time a feedback bubble is shown, so each bubble
         * gets its own instance and its own listener.
         */
        private Animation bounceAnimation;
        Animation verbSlidingAnimation;

        private Animation shrinkAnimation;
        /**
         * Line views built in onCreate for the pass-2 and pass-3 verb panels. onCorrectAnswer
         * removes pass2ConnectorLines from pass2ExceptionLayout when it builds the third pass.
         */
        VerbConnectorLinesView pass2ConnectorLines;
        VerbConnectorLinesAltView pass3ConnectorLines;

        private LinearLayout endStatisticsLayout;
        /**
         * resultsLayout and repeatOrPlayLayout slide in together when showSentenceResults runs.
         */
        private LinearLayout resultsLayout;
        /**
         * Top button whose text shows the current word type, for example NOUN. It is brought to
         * the front in onCreate, and its text is saved into menuLabel when the menu opens.
         */
        private Button navigationButton;
        /**
         * Restarts this activity for the same title; nextButton starts it for the following title
         * and is hidden on the last one.
         */
        private Button repeatButton;

        /**
         * Plays the recorded sentence for this title through audioPlayer.
         */
        private Button sayItButton;
        private Button referencesButton;
        private Button nextButton;
        /**
         * The five tappable choices of the conflict round. artConflictAnimationButton1 to 5 below
         * carry the same texts and do the motion while the round opens.
         */
        Button artConflictButton1;
        Button artConflictButton2;
        Button artConflictButton3;
        Button artConflictButton4;
        Button artConflictButton5;
        Button artConflictAnimationButton1;
        Button artConflictAnimationButton2;
        Button artConflictAnimationButton3;
        Button artConflictAnimationButton4;
        Button artConflictAnimationButton5;

        /**
         * Arrow buttons for placing an object pronoun before or after the verb group once
         * onAnswerSelected has drawn the arrow images.
         */
        Button leftButton;
        Button rightButton;
        TableLayout leftRightButtonsLayout;
        LinearLayout slidingVerbButton1Layout;
        LinearLayout slidingVerbButton2Layout;
        LinearLayout slidingVerbButton3Layout;
        LinearLayout afterSlidingVerbButton1Layout;
        LinearLayout afterSlidingVerbButton2Layout;
        LinearLayout afterSlidingVerbButton3Layout;
        LinearLayout afterSlidingVerbLayout;
        LinearLayout slidingVerbLayout;
        /**
         * Panel holding the three answer buttons. A symbol entry or the conflict round hides it,
         * and resetAnswerViews makes it visible again.
         */
        LinearLayout answerPanel;
        private TableLayout repeatOrPlayLayout;
        LinearLayout pass3ImageLeftLayout;
        TextView pass3ImageLeftText1;
        TextView pass3ImageLeftText2;
        /**
         * Panels for the second and third verb passes: the learner picks the person form, then, at
         * the advanced level, the tense form.
         */
        RelativeLayout pass2ExceptionLayout;
        RelativeLayout pass3ExceptionLayout;
        RelativeLayout artConflictButtonLayout;
        LinearLayout panelLayout;
        LinearLayout pass3ExceptionButtonsLayout;
        /**
         * Conflict round container; showConflictChoices makes it visible and sets its top padding
         * from animStage.
         */
        RelativeLayout artConflictLayout;
        TableRow artConflictFirstSplitRow;
        TableRow artConflictSecondSplitRow;
        TableLayout artConflictTable;
        /**
         * Option texts of the three answer buttons; onClick compares their text with the expected
         * field of the active mode.
         */
        private TextView answerText1;
        private TextView answerText2;
        private TextView answerText3;
        /**
         * Hint views under each option. They stay hidden until a tap in a mode that shows
         * meanings, and resetAnswerViews hides them again.
         */
        TextView answerHint1;
        TextView answerHint2;
        TextView answerHint3;
        /**
         * Dashboard: sentence number, "/total", this sentence's livesLeft and the running total
         * kept in RunningTotalPreferences.
         */
        private TextView dashboardSentenceCount;
        private TextView dashboardTotalSentences;
        private TextView dashboardScoreCount;
        private TextView dashboardRunningTotal;

        private Button homeButton;

        /**
         * Holds the navigation button's text as of the last menu tap, or null before it.
         */
        private String menuLabel;
        /**
         * Search text view handed to both SearchController instances; its current text seeds
         * searchAdapter in onCreate.
         */
        public CustomAutoCompleteView answerInput;

	    TextView verbSplitButtonsRow2Button2Text1;
        TextView verbSplitButtonsRow2Button2Text2;
        TextView verbSplitButtonsRow2Button3Text1;
        TextView verbSplitButtonsRow2Button3Text2;

        TextView verbSplitButtonsRow1Button1Text1;
        TextView verbSplitButtonsRow1Button1Text2;
        TextView verbSplitButtonsRow1Button2Text1;
        TextView verbSplitButtonsRow1Button2Text2;
        TextView verbSplitButtonsRow1Button3Text1;
        TextView verbSplitButtonsRow1Button3Text2;

        LinearLayout verbSplitButtonsRow1Button3Layout;
        LinearLayout verbSplitButtonsRow1Button2Layout;
        LinearLayout verbSplitButtonsRow1Button1Layout;
        LinearLayout verbSplitButtonsRow2Button3Layout;
        LinearLayout verbSplitButtonsRow2Button2Layout;
        LinearLayout verbSplitButtonsRow2Button1Layout;
        LinearLayout verbSplitButtonsRow3Button3Layout;
        LinearLayout verbSplitButtonsRow3Button2Layout;
        LinearLayout verbSplitButtonsRow3Button1Layout;

        RelativeLayout verbButtonsTopThatSplits;
        RelativeLayout verbButtonsMiddleThatSplits;
        RelativeLayout verbButtonsBottomThatSplits;

        private RelativeLayout rootLayout;

        /**
         * Texts and layouts of the three pass-2 rows. group1Layout to group3Layout are tapped to
         * choose the person form, whose text sits in the Subtitle views and is compared with
         * pass2Answer.
         */
        TextView group1Title;
        TextView group1Subtitle;
        TextView group2Title;
        LinearLayout group1Layout;
        LinearLayout group2Layout;
        LinearLayout group3Layout;
        /**
         * The three pass-3 rows; their second text view holds the tense form compared with
         * pass3Answer.
         */
        LinearLayout pass3ChoiceLayout1;
        LinearLayout pass3ChoiceLayout2;
        LinearLayout pass3ChoiceLayout3;

        TextView slidingVerbButton1Text1;
        TextView slidingVerbButton2Text1;
        TextView slidingVerbButton3Text1;
        TextView slidingVerbButton1Text2;
        TextView slidingVerbButton2Text2;
        TextView slidingVerbButton3Text2;

        TextView afterSlidingVerbButton1Text1;
        TextView afterSlidingVerbButton2Text1;
        TextView afterSlidingVerbButton3Text1;
        TextView afterSlidingVerbButton1Text2;
        TextView afterSlidingVerbButton2Text2;
        TextView afterSlidingVerbButton3Text2;
	    TextView verbSplitButtonsRow3Button1Text1;
        TextView verbSplitButtonsRow3Button1Text2;
        TextView verbSplitButtonsRow3Button2Text1;
        TextView verbSplitButtonsRow3Button2Text2;
        TextView verbSplitButtonsRow3Button3Text1;
        TextView verbSplitButtonsRow3Button3Text2;
	    TextView verbSplitButtonsRow2Button1Text1;
        TextView verbSplitButtonsRow2Button1Text2;

        /**
         * Suggestion adapter over autoCompleteItems, which starts empty. It is created before
         * searchController because that constructor takes it.
         */
        public SuggestionArrayAdapter searchAdapter;

        // Preferences
        ExerciseStatsPreferences exerciseStatsPreferences;
        /**
         * Read in onCreate; isSoundOn is checked before every buzz, result and advance sound, and
         * isAnimationOn fills animationsOn.
         */
        private SoundPreferences soundPreferences;
        private AnimationPreferences animationPreferences;
        private AnswerPreferences answerPreferences;

        /**
         * Feedback bubbles over answer buttons 1 to 3 (answerImage1-3), over the pass-2 and pass-3
         * rows (feedbackImage4-6) and over the conflict buttons (bubbleConflictImage1-5).
         */
        ImageView answerImage1;
        ImageView answerImage2;
        ImageView answerImage3;
        TextView group2Subtitle;
        TextView group3Title;
        TextView group3Subtitle;
        TextView pass3ExceptionButton1Text1;
        TextView pass3ExceptionButton1Text2;
        TextView pass3ExceptionButton2Text1;
        TextView pass3ExceptionButton2Text2;
        TextView pass3ExceptionButton3Text1;
        TextView pass3ExceptionButton3Text2;

        /**
         * Reads the title's tagged sentence entries into sentenceList in onCreate.
         */
        private SentenceCache sentenceCache;
        // XML Parser Objects
        private WordInfoParser wordInfoParser;
        private SentenceRecord sentenceRecord;
        private String sentenceKey;
        /**
         * Rebuilt from titleView's text by every highlight method, which then sets it back on
         * titleView.
         */
        private Spannable highlightedText;
        /**
         * Recreated for each entry in loadNextEntry and again in loadVerbForms and
         * onCorrectAnswer. pickWordPair gets the candidate list and the expected answer; the
         * answer is then appended to its result, and that combined list fills the buttons.
         */
        private RandomWordPairSelector wordPairSelector;
        /**
         * Candidate words for the current entry. loadNextEntry starts each entry with a new empty
         * list, and most branches then point it at a Splash list or a parser result.
         */
        private ArrayList currentWords;
        ImageView feedbackImage4;
        ImageView feedbackImage5;
        ImageView feedbackImage6;
        private RelativeLayout answerImagesLayout;
        private RelativeLayout verbAnswerImagesLayout;
        ImageView bubbleConflictImage1;
        ImageView bubbleConflictImage2;
        ImageView bubbleConflictImage3;
        ImageView bubbleConflictImage4;
        ImageView bubbleConflictImage5;
        TableRow bubbleConflictFirstSplitRow;
        private TableRow bubbleConflictSecondSplitRow;
        RelativeLayout bubbleConflictLayout;
        /**
         * Offsets in sentenceView for the arrow image spans. arrowStart is the text length when
         * the first verb of a run loads; arrowEnd is the length when onAnswerSelected draws the
         * arrows.
         */
        private int arrowStart;
        private int arrowEnd;
        /**
         * Label set by pickPraise or pickConsolation. Each feedback method maps it to the drawable
         * of the same name.
         */
        private String feedback;

        /**
         * Stores 1, 2 or -1 per title, written by showSentenceResults from the percentage score.
         */
        private ImageStatusPreferences imageStatusPreferences;

        /**
         * The word as given, kept before sentenceEntry[1] is rewritten into a group label;
         * resolveConflictAnswer hands the matching one to conflictAnswer.
         */
        private String possessiveAdjectiveWord;

        /**
         * Person form expected in pass 2, set in loadVerbForms and compared with the pass-2 row
         * subtitles. At the advanced level it gets ",.." appended unless the code is "g" or "i".
         */
        String pass2Answer;
        /**
         * Tense form expected in pass 3, set in onCorrectAnswer and compared with the second text
         * of each pass-3 row.
         */
        String pass3Answer;

        /**
         * Expected words copied from sentenceEntry[1] by the matching branch of loadNextEntry and
         * compared with the tapped option in onClick.
         */
        String prepositionPhrase;
        String nounInput;
        /**
         * Singular dictionary key that normalizeSpanishWord returns for nounInput; it selects the
         * noun's group in nouns.xml.
         */
        private String nounKey;
        private String tanWord;
        String adverbWord;
        /**
         * Text of the last symbol entry; appendWord reads it to decide spacing and capitals for
         * the next word.
         */
        private String previousSymbol;
        /**
         * Object pronoun of the current op entry. The left and right arrow buttons insert it, and
         * leftButton may replace it with a capitalized copy.
         */
        String objectPronoun;
        String conjunction;
        String preposition;
        String numberWord;
        String interrogativeWord;
        String indefiniteWord;
        private String adjectiveWord;
        String complementWord;

        String finalAnswer;

        /**
         * Set when a verb loads while initialized is still true; an op entry that then sees
         * repeated and initialized sets animated.
         */
        boolean repeated;

        /**
         * A new Handler per tap in onClick. It is created on the UI thread, so every task posted
         * through it also runs there.
         */
        private Handler uiHandler;

        private WordLists wordLists;
        /**
         * Verb data parsed from verbs.xml for the current verb. Where a field such as presentYo is
         * null, the method of the same name supplies the form.
         */
        private VerbConjugation verbEntry;
        /**
         * Index of this title in titleList and justTheTitleList, from the "position" extra. The
         * next button increments it before starting the following title.
         */
        private int currentIndex;
        /**
         * Result of the last split on spaces in normalizeSpanishWord or addArticles; both methods
         * overwrite it.
         */
        private String[] words;
        /**
         * Replaced by a new pool on each playSound call and released in onDestroy.
         */
        private SoundPool soundPool;
        int soundId;

    /*
     * Sliding Verbs
     */

        Animation slideRightAnimation;
        Animation slideAnimation;
        Animation arrowAnimation;
        private Animation slideDownInAnimation;
        Animation secondFadeInAnimation;
        private Animation secondFadeOutAnimation;
        Animation slideLeftShortAnimation;
        Animation noMoveAnimation;
        Animation slideInAnimation;
        Animation slideOutAnimation;
        Animation pulseAnimation;
        Animation nudgeRightAnimation;
        Animation nudgeRightDownAnimation;
        Animation nudgeLeftAnimation;
        Animation nudgeLeftDownAnimation;

        String firstAnswer;
        String secondAnswer;
        private String possessivePronounWord;
        private String demonstrativeWord;
        String thirdAnswer;
        String fourthAnswer;
        /**
         * The text an answer button must show to count as right while isDemonstrativePronoun is set.
         */
        private String demonstrativePronounKey;
        private String demonstrativePronounWord;
        private String fifthAnswer;
        private String sixthAnswer;
        private String seventhAnswer;
        private String eighthAnswer;
        private String ninthAnswer;
        private String tenthAnswer;
        private String eleventhAnswer;
        private String adverbGroup;
        private String numberValue;

        private String capitalizedFirst;
        private String restOfWord;
        /**
         * A "v" entry split on "-": [0] is the infinitive and [1] the person and tense code, such
         * as "py" or "pry".
         */
        private String[] verbParts;

        private Button verbSearchButton;
        private Button nounSearchButton;
        private Button closeButton;
        private Button menuButton;
        private TableLayout searchTable;
        private TableRow verbAndNounSearchRow;

        /**
         * Controller for the search and menu bar; the home, menu, close, shrink and search cases
         * of onClick forward to it.
         */
        private SearchController searchController;
        private Animation enterAnimation;
        private Animation exitAnimation;

        LinearLayout bottomLayout;
        int selectedIndex;

        private ExerciseModel exerciseModel;
        private String xmlFileName;
        /**
         * A single pull parser reused for every asset; each setInput restarts it on a newly opened
         * stream, so no read depends on where an earlier one stopped.
         */
        private XmlPullParser xmlParser;
        private AssetManager assetManager;
        private XmlTextParser xmlTextParser;
        /**
         * Set when a verb code is "i"; highlightBlank writes it before placedWord in the
         * IMPERFECTO object-pronoun case.
         */
        private String infinitiveAnswer;
        private Button shrinkSearchButton;

        /**
         * nounParser reads nouns.xml for a noun's group; prepositionParser reads misc.xml for
         * prepositions and verbs; sentenceMapParser reads audio names; infinitiveCollector gathers
         * infinitives from verbs.xml.
         */
        private SentenceFilter nounParser;
        private SentenceLoader prepositionParser;
        private SentenceDeck sentenceMapParser;
        private InfinitiveCollector infinitiveCollector;

    /**
     * Animation Variables
     */
        Animation shiftLeftAnimation;
        Animation shiftRightAnimation;
        Animation shiftRightDownAnimation;
        Animation shiftLeftDownAnimation;
        Animation jumpLeftUpAnimation;
        Animation jumpRightUpAnimation;
        Animation hopLeftAnimation;
        Animation hopRightAnimation;

        Animation jumpUpAnimation;
        private Animation advanceAnimation;
        Animation middleSlideAnimation;
        Animation bottomSlideAnimation;
        Animation slideInRow1;
        Animation slideInRow2;
        Animation slideInRow3;
        Animation button1SlideAnimation, button2SlideAnimation, button3SlideAnimation;
        Animation row2Button1SlideAnimation, row2Button2SlideAnimation, row2Button3SlideAnimation;

        int animationStep;
        int animationCount;

        private String activityClassName;
	private final String sourceName;
        /**
         * Summed over pointsByKey in showSentenceResults, leaving out Conflict Bonuses, to compute
         * the percentage score.
         */
        private float pointsEarned;
        private float pointsPossible;
        /**
         * Vowel lists filled in onCreate and read by applyAccentIfNeeded and accentFirstVowel.
         */
        private ArrayList openVowels;
        private ArrayList closedVowels;
        private ArrayList accentedVowels;
        private String typedText;
        /**
         * int[] {start, end} ranges in titleView already filled with Spanish words; the highlight
         * methods repaint each one white.
         */
        private ArrayList filledRanges;
        private int answerCount;
        /**
         * Feedback labels stepped through by pickPraise and pickConsolation; each name matches a
         * drawable.
         */
        private String[] praiseWords;
        private String[] consolationWords;
        private int correctCount;
        private int incorrectCount;
        private int questionIndex;

        private ArrayList sentenceEntries;
        ArrayList answerKeys;
        /**
         * Pass-2 choices built in loadVerbForms from verbEntry, with content that depends on the
         * level.
         */
        private ArrayList conjugatedForms;
        /**
         * Pass-3 choices and their map, produced by VerbConjugator in onCorrectAnswer.
         */
        private ArrayList tenseForms;
        /**
         * personOptions holds the pass-2 choices with pass2Answer appended; answerChoices holds
         * the pass-3 choices with pass3Answer appended.
         */
        ArrayList personOptions,answerChoices;

        /**
         * Maps each title string to its audio file name; read by the say-it button.
         */
        private HashMap audioFileMap;
        /**
         * Maps each conjugated form to its person label; filled in loadVerbForms.
         */
        HashMap formLabels;
        HashMap conjugationMap;

        /**
         * titleList holds the full title strings used as XML and audio keys; justTheTitleList
         * holds display titles, whose first four characters onCreate drops.
         */
        private ArrayList titleList;
        private ArrayList justTheTitleList;

        /**
         * One String[] {tag, word} per entry of the current title, walked by wordIndex.
         */
        ArrayList<String[]> sentenceList;

        /**
         * Inflected forms of the current word for the follow-up rounds, filled by the matching
         * loader in loadNextEntry.
         */
        ArrayList possessiveForms;
        ArrayList interrogativeForms;
        ArrayList indefiniteForms;
        ArrayList adjectiveForms;
        private ArrayList matchedForms;
        ArrayList possessivePronounForms;
        ArrayList demonstrativeForms;
        ArrayList tanForms;
        ArrayList matchingWords;

        // Results
        private ArrayList demonstrativeStems;
        private ArrayList demonstrativeWords;
        /**
         * Category names and "x/y" strings collected in showSentenceResults when exercise stats
         * are on.
         */
        ArrayList resultKeys;
        ArrayList resultScores;

        /**
         * playedOnce turns on after the first say-it tap and makes later taps use a new
         * AudioPlayer.
         */
        private boolean sentenceLoaded,hintShown,playedOnce,slidingStarted;
        /**
         * Set once wordIndex reaches the last entry; highlightBlank and the symbol branch of
         * loadNextEntry change behaviour on it.
         */
        boolean lastEntry;
        /**
         * While set, a tap is also checked against doubleObjectPronoun without ending the case, so later mode
         * checks still run.
         */
        /**
         * While set, a tap is also checked against prepositionalPronoun without ending the case, so later mode
         * checks still run.
         */
        /**
         * While set, a tap on an answer button is also checked against demonstrativePronounKey, in addition to
         * any other mode that is set.
         */
        private boolean animationsOn,isPossessiveAdjective,isNoun,isOtherAdverb,isTanAdverb,isSubjectPronoun,isObjectPronoun,conjunctionMode,isPrepositionB,sentenceTyped,isNumber,isFirstItem,isHighlighted,interrogativeMode,interrogativePlainMode,indefiniteMode,indefinitePlainMode,adjectiveMode,complementMode,isPrepositionA,expressionMode,isRelativePronoun,isDemonstrativeAdjective,transitionPending,isSplitVerb,isExceptionMode,isConjunctionPlain,isTopicSwap,newSentence,doubleObjectMode,isAnswerLocked,isAnswerShown,capitalizeNext;
        /**
         * Set by a wrong tap when no form-group mode is active. It stops the score in
         * onAnswerSelected and changes pickPraise's label; resetAnswerViews clears it.
         */
        boolean wordMissed;
        /**
         * keyMissed is set by a wrong tap in a form-group mode and conflictMissed by a wrong
         * conflict button. advanceWord scores only when both are clear, then clears them.
         */
        private boolean artConflictShown,bubbleConflictShown,keyMissed,conflictMissed;
        /**
         * adjectiveFlow is set by entries that lead to a conflict round; pickPraise then gives
         * "conflicto" for a clean tap, and showConflictChoices clears it.
         */
        boolean adjectiveFlow,repeated2,initialized;
        /**
         * imperfectFlag marks a second object pronoun after an IMPERFECTO verb; noSpaceNext joins
         * a pronoun to a verb that followed a preposition; leftPressed picks the "b" audio
         * variant.
         */
        private boolean imperfectFlag,noSpaceNext,punctuationFlag,leftPressed;
        /**
         * When set, onAnswerSelected draws arrows for placing the pronoun instead of appending the
         * word at once.
         */
        boolean animated;

        /**
         * Small state machine over entries: a "p" entry sets mood PREP and a following verb sets
         * pendingTag VERB; verb code "i" or an imperative code sets mood IMPERFECTO and a
         * following op sets pendingTag OBJ PRON.
         */
        private String pendingTag,mood;
        /**
         * Keeps the running total across titles; showSentenceResults adds livesLeft to it.
         */
        private RunningTotalPreferences runningTotalPreferences;
        private int pendingCount;

        /**
         * Index of the current word. At 0 the word is capitalized, and the value also indexes
         * sentenceData.wordOrder.
         */
        int wordIndex;

        String[] answerPair;

        private PossessiveAdjectiveFormatter possessiveHelper;
        private QuestionWordFormatter interrogativeHelper;
        private SpanishArticles articleHelper;
        private MascPossessiveFormatter possessiveSource;
        private DemonstrativeGenerator demonstrativeSource;
        /**
         * englishWords and wordOrder of the title from ExercisePackParser. wordOrder maps each
         * entry index to an English word index, stored as a string.
         */
        private SentenceLists sentenceData;
        private SentenceLists secondSentenceData;
        private ExercisePackParser dataParser;
        // start and end offsets of each word in the sentence
        private ArrayList wordOffsets;
        private AudioPlayer audioPlayer;
        private ExerciseState exerciseState;
        /**
         * isPluralMatch means a Splash.conflicts entry matched the noun; isPluralForm means
         * normalizeSpanishWord reduced a plural, and addArticles then builds plural choices.
         */
        private boolean isPluralMatch,isPluralForm;
        /**
         * Holds inflectionClass and candidate for the adjective branch of loadNextEntry.
         */
        private GenderForms adjectiveHelper;
        boolean pass3Flag;

        private ArrayList nounResults;
        /**
         * Category name to Point: y counts words asked, raised by countEvent, and x counts words
         * answered cleanly.
         */
        private HashMap pointsByKey;
        private ArrayList autoCompleteItems;

        /**
         * Listeners that keep this activity; the constructor builds most of them, and the feedback
         * and conflict methods attach them to animations.
         */
        Animation.AnimationListener firstBounceListener;
        Animation.AnimationListener secondBounceListener;
        Animation.AnimationListener bounceListener;
        Animation.AnimationListener choicesListener;
        Animation.AnimationListener fadeInListener;
        Animation.AnimationListener transitionListener;
        Animation.AnimationListener resetListener;
        Animation.AnimationListener passEndListener;
        Animation.AnimationListener advanceListener;
        Animation.AnimationListener closeListener;
        Animation.AnimationListener revealListener;
        Animation.AnimationListener finishListener;
        Animation.AnimationListener fifthBounceListener;
        Animation.AnimationListener sixthBounceListener;

    // Sets the initial state of every exercise field
    public IncludedSentencesActivity() {
        // sourceName is final, so the constructor is the one place it can be assigned.
        sourceName = "SpanishTT";
        pointsEarned = 0.0F;
        pointsPossible = 0.0F;
        openVowels = new ArrayList<>();
        closedVowels = new ArrayList<>();
        accentedVowels = new ArrayList<>();
        typedText = "";
        filledRanges = new ArrayList<>();
        answerCount = 0;
        // pickPraise steps through these in order while no word is missed; pickConsolation steps
        // through the three below on misses.
        praiseWords = new String[]{"bien", "excelente", "fabuloso", "increible"};
        consolationWords = new String[]{"lo_siento", "ten_cuidado", "de_veras"};
        correctCount = 0;
        incorrectCount = 0;
        questionIndex = 0;
        nounParser = new SentenceFilter();
        prepositionParser = new SentenceLoader();
        sentenceMapParser = new SentenceDeck();
        infinitiveCollector = new InfinitiveCollector();
        sentenceEntries = new ArrayList<>();
        answerKeys = new ArrayList<>();
        conjugatedForms = new ArrayList<>();
        tenseForms = new ArrayList<>();
        personOptions = new ArrayList<>();
        answerChoices = new ArrayList<>();
        audioFileMap = new HashMap<>();
        formLabels = new HashMap<>();
        conjugationMap = new HashMap<>();
        titleList = new ArrayList<>();
        justTheTitleList = new ArrayList<>();
        sentenceList = new ArrayList<>();
        possessiveForms = new ArrayList<>();
        interrogativeForms = new ArrayList<>();
        indefiniteForms = new ArrayList<>();
        adjectiveForms = new ArrayList<>();
        matchedForms = new ArrayList<>();
        possessivePronounForms = new ArrayList<>();
        demonstrativeForms = new ArrayList<>();
        tanForms = new ArrayList<>();
        matchingWords = new ArrayList<>();
        demonstrativeStems = new ArrayList<>();
        demonstrativeWords = new ArrayList<>();
        resultKeys = new ArrayList<>();
        resultScores = new ArrayList<>();
        pass2Pressed = false;
        pass3Pressed = false;
        sentenceLoaded = false;
        hintShown = false;
        playedOnce = false;
        slidingStarted = false;
        lastEntry = false;
        animationsOn = false;
        isVerb = false;
        isPossessiveAdjective = false;
        isNoun = false;
        isOtherAdverb = false;
        isTanAdverb = false;
        isSubjectPronoun = false;
        isObjectPronoun = false;
        conjunctionMode = false;
        isPrepositionB = false;
        sentenceTyped = false;
        isNumber = false;
        // buildWordOffsets relies on this starting true, so the first English word gets offset 0.
        isFirstItem = true;
        isHighlighted = false;
        interrogativeMode = false;
        interrogativePlainMode = false;
        indefiniteMode = false;
        indefinitePlainMode = false;
        adjectiveMode = false;
        complementMode = false;
        isPrepositionA = false;
        expressionMode = false;
        isRelativePronoun = false;
        isPossessivePronoun = false;
        isDemonstrativeAdjective = false;
        transitionPending = false;
        isSplitVerb = false;
        isExceptionMode = false;
        isConjunctionPlain = false;
        isTopicSwap = false;
        newSentence = false;
        doubleObjectMode = false;
        isAnswerLocked = false;
        isAnswerShown = false;
        blankSeen = false;
        capitalizeNext = false;
        wordMissed = false;
        artConflictShown = false;
        pass2Missed = false;
        bubbleConflictShown = false;
        keyMissed = false;
        conflictMissed = false;
        adjectiveFlow = false;
        repeated2 = false;
        initialized = false;
        animated = false;
        imperfectFlag = false;
        noSpaceNext = false;
        punctuationFlag = false;
        leftPressed = false;
        pendingTag = "";
        mood = "";
        runningTotalPreferences = new RunningTotalPreferences(this);
        pendingCount = 0;
        wordIndex = 0;
        answerPair = new String[2];
        possessiveHelper = new PossessiveAdjectiveFormatter();
        interrogativeHelper = new QuestionWordFormatter();
        articleHelper = new SpanishArticles();
        possessiveSource = new MascPossessiveFormatter();
        demonstrativeSource = new DemonstrativeGenerator();
        sentenceData = new SentenceLists();
        secondSentenceData = new SentenceLists();
        dataParser = new ExercisePackParser();
        wordOffsets = new ArrayList<>();
        audioPlayer = new AudioPlayer();
        exerciseState = new ExerciseState();
        isPluralMatch = false;
        isPluralForm = false;
        adjectiveHelper = new GenderForms();
        pass3Flag = false;
        nounResults = new ArrayList<>();
        pointsByKey = new HashMap<>();
        autoCompleteItems = new ArrayList<>();
        // Each listener keeps this activity so its callbacks can reach the fields and views.
        firstBounceListener = new FirstBounceListener(this);
        secondBounceListener = new SecondBounceListener(this);
        bounceListener = new BounceListener(this);
        choicesListener = new ChoicesAnimationListener(this);
        fadeInListener = new SentenceSwapListener(this);
        transitionListener = new SentenceFadeInListener(this);
        resetListener = new RoundRevealListener(this);
        passEndListener = new PassAnimationEndListener(this);
        advanceListener = new SentenceAnimationEndListener(this);
        closeListener = new SentenceEndAnimationListener(this);
        revealListener = new ShowOptionsAnimationListener(this);
        finishListener = new NextSentenceAnimationListener(this);
    }


    private String titleText;

    private ArrayList accentCandidates;
    private String level;
    private boolean inputLocked;
    private boolean animationPending;

    private Button menuButton2;
    Animation fadeInAnimation2;
    private Animation fadeOutAnimation2;


    /**
     * onCreate order: window flags and layout, view lookups, click listeners, animations, intent
     * extras, preferences, then the XML reads, and finally buildWordOffsets and loadNextEntry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {



        //Stretch to full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Android requires window features to be requested before content is set, so these calls
        // come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.included_sentences);
        final SearchController searchCtrl;
        // This local controller only lays out the search bar; the stored searchController built
        // later handles the taps.
        searchCtrl=new SearchController(this,this, R.id.includedSentencesLayout);
        searchCtrl.setUpLayout();
        homeButton=(Button)findViewById(R.id.homeButton);
        menuButton=(Button)findViewById(R.id.menuButton);
        verbSearchButton=(Button)findViewById(R.id.verbSearchButton);
        nounSearchButton=(Button)findViewById(R.id.nounSearchButton);
        closeButton=(Button)findViewById(R.id.closeButton);
        verbAndNounSearchRow=(TableRow) findViewById(R.id.verbAndNounSearchLayout);

        shrinkSearchButton=(Button)findViewById(R.id.buttonThatShrinksSearchBar);
        searchTable=(TableLayout)findViewById(R.id.searchLayout);
        answerInput=(CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
        // Built before searchController, whose constructor takes it.
        searchAdapter = new SuggestionArrayAdapter(this,autoCompleteItems,answerInput.getText().toString(),
                "IncludedSentencesActivity");


        rootLayout=(RelativeLayout)findViewById(R.id.includedSentencesLayout);

        bottomLayout=(LinearLayout) findViewById(R.id.verb_exception_image_at_left_for_pass_3_layout);

        navigationButton=(Button) findViewById(R.id.imgNavigationBar);

        repeatButton=(Button) findViewById(R.id.buttonRepeat);
        nextButton=(Button) findViewById(R.id.press_play_to_begin_play_button);
        endStatisticsLayout=(LinearLayout) findViewById(R.id.statisticsLayoutAtTheEnd);

        titleView =(TextView) findViewById(R.id.main_title);
        sentenceView =(TextView) findViewById(R.id.answer);




        leftButton=(Button) findViewById(R.id.leftButton);
        rightButton=(Button) findViewById(R.id.rightButton);
        leftRightButtonsLayout=(TableLayout) findViewById(R.id.leftAndRightOpTagButtonsLayout);

        answerButton1Layout=(LinearLayout) findViewById(R.id.answer_button1);
        answerButton2Layout=(LinearLayout) findViewById(R.id.answer_button2);
        answerButton3Layout=(LinearLayout) findViewById(R.id.answer_button3);

        referencesButton=(Button) findViewById(R.id.press_play_to_begin_references_button);

        resultsLayout=(LinearLayout) findViewById(R.id.layout_statistics);
        answerPanel=(LinearLayout) findViewById(R.id.layout_for_buttons);
        repeatOrPlayLayout=(TableLayout) findViewById(R.id.layout_for_buttons_repeat_or_play);
        pass3ExceptionButtonsLayout =(LinearLayout) findViewById(R.id.layout_for_exception_buttons_for_pass_2);
        panelLayout =(LinearLayout) findViewById(R.id.layout_for_exception_buttons_for_pass_3);
        pass2ExceptionLayout=(RelativeLayout) findViewById(R.id.verbExceptionButtonLayout_for_pass_2);
        pass3ExceptionLayout=(RelativeLayout) findViewById(R.id.verbExceptionButtonLayoutForPass_3);
        answerText1 =(TextView) findViewById(R.id.option1);
        answerText2 =(TextView) findViewById(R.id.option2);
        answerText3 =(TextView) findViewById(R.id.option3);



        answerHint1 =(TextView) findViewById(R.id.description1);
        answerHint2 =(TextView) findViewById(R.id.description2);
        answerHint3 =(TextView) findViewById(R.id.description3);


        sayItButton=(Button) findViewById(R.id.btnSayIt);
        dashboardSentenceCount =(TextView) findViewById(R.id.dashBoard_sentenceCount);
        dashboardTotalSentences =(TextView) findViewById(R.id.dashBoard_totalSentences);
        dashboardScoreCount =(TextView) findViewById(R.id.dashBorad_scoreCount);
        dashboardRunningTotal =(TextView) findViewById(R.id.dashBoard_runningTotalCount);


        artConflictAnimationButton1 =(Button) findViewById(R.id.artConflictAnimationButton1);
        artConflictAnimationButton2 =(Button) findViewById(R.id.artConflictAnimationButton2);
        artConflictAnimationButton3 =(Button) findViewById(R.id.artConflictAnimationButton3);
        artConflictAnimationButton4 =(Button) findViewById(R.id.artConflictAnimationButton4);
        artConflictAnimationButton5 =(Button) findViewById(R.id.artConflictAnimationButton5);

        artConflictButton1 =(Button) findViewById(R.id.artConflictButton1);
        artConflictButton2 =(Button) findViewById(R.id.artConflictButton2);
        artConflictButton3 =(Button) findViewById(R.id.artConflictButton3);
        artConflictButton4 =(Button) findViewById(R.id.artConflictButton4);
        artConflictButton5 =(Button) findViewById(R.id.artConflictButton5);

        pass3ImageLeftLayout=(LinearLayout) findViewById(R.id.verb_exception_image_at_left_for_pass_3);
        pass3ImageLeftText1 =(TextView) findViewById(R.id.verb_exception_image_at_left_text_1_for_pass_3);
        pass3ImageLeftText2 =(TextView) findViewById(R.id.verb_exception_image_at_left_text_2_for_pass_3);

        group1Layout =(LinearLayout) findViewById(R.id.verb_exception_button1_for_pass_2);
        group2Layout =(LinearLayout) findViewById(R.id.verb_exception_button_2_for_pass_2);
        group3Layout =(LinearLayout) findViewById(R.id.verb_exception_button_3_for_pass_2);

        group1Title =(TextView) findViewById(R.id.verb_exception_button1_text1_for_pass_2);
        group1Subtitle =(TextView) findViewById(R.id.verb_exception_button1_text2_for_pass_2);

        group2Title =(TextView) findViewById(R.id.verb_exception_button_2_text_1_for_pass_2);
        group2Subtitle =(TextView) findViewById(R.id.verb_exception_button_2_text_2_for_pass_2);

        group3Title =(TextView) findViewById(R.id.verb_exception_button_3_text1_for_pass_2);
        group3Subtitle =(TextView) findViewById(R.id.verb_exception_button_3_text2_for_pass_2);

        pass3ChoiceLayout1 =(LinearLayout) findViewById(R.id.verb_exception_button_1_for_pass_3);
        pass3ChoiceLayout2 =(LinearLayout) findViewById(R.id.verb_exception_button_2_for_pass_3);
        pass3ChoiceLayout3 =(LinearLayout) findViewById(R.id.verb_exception_button_3_for_pass_3);

        pass3ExceptionButton1Text1 =(TextView) findViewById(R.id.verb_exception_button1_text1_for_pass_3);
        pass3ExceptionButton1Text2 =(TextView) findViewById(R.id.verb_exception_button1_text2_for_pass_3);

        pass3ExceptionButton2Text1 =(TextView) findViewById(R.id.verb_exception_button_2_text_1_for_pass_3);
        pass3ExceptionButton2Text2 =(TextView) findViewById(R.id.verb_exception_button_2_text_2_for_pass_3);

        pass3ExceptionButton3Text1 =(TextView) findViewById(R.id.verb_exception_button_3_text1_for_pass_3);
        pass3ExceptionButton3Text2 =(TextView) findViewById(R.id.verb_exception_button_3_text2_for_pass_3);


        artConflictLayout=(RelativeLayout) findViewById(R.id.artConflictLayout);
        artConflictFirstSplitRow=(TableRow) findViewById(R.id.artConflictFirstSplit);
        artConflictSecondSplitRow =(TableRow) findViewById(R.id.artConflictSecondSplit);
        artConflictTable =(TableLayout) findViewById(R.id.artConflictTableLayout);
        artConflictButtonLayout=(RelativeLayout) findViewById(R.id.artConflictAnimationButtonLayout);





        slidingVerbButton1Layout=(LinearLayout) findViewById(R.id.slidingButton_1_ForVerb);
        slidingVerbButton2Layout=(LinearLayout) findViewById(R.id.slidingButton_2_ForVerb);
        slidingVerbButton3Layout=(LinearLayout) findViewById(R.id.slidingButton_3_ForVerb);

        afterSlidingVerbButton1Layout=(LinearLayout) findViewById(R.id.afterSlidingButton_1_ForVerb);
        afterSlidingVerbButton2Layout=(LinearLayout) findViewById(R.id.afterSlidingButton_2_ForVerb);
        afterSlidingVerbButton3Layout=(LinearLayout) findViewById(R.id.afterSlidingButton_3_ForVerb);



        slidingVerbButton1Text1 =(TextView) findViewById(R.id.slidingButton_1_ForVerb_text1);
        slidingVerbButton1Text2 =(TextView) findViewById(R.id.slidingButton_1_ForVerb_text2);

        slidingVerbButton2Text1 =(TextView) findViewById(R.id.slidingButton_2_ForVerb_text1);
        slidingVerbButton2Text2 =(TextView) findViewById(R.id.slidingButton_2_ForVerb_text2);

        slidingVerbButton3Text1 =(TextView) findViewById(R.id.slidingButton_3_ForVerb_text1);
        slidingVerbButton3Text2 =(TextView) findViewById(R.id.slidingButton_3_ForVerb_text2);


        afterSlidingVerbButton1Text1 =(TextView) findViewById(R.id.afterSlidingButton_1_ForVerb_text1);
        afterSlidingVerbButton1Text2 =(TextView) findViewById(R.id.afterSlidingButton_1_ForVerb_text2);

        afterSlidingVerbButton2Text1 =(TextView) findViewById(R.id.afterSlidingButton_2_ForVerb_text1);
        afterSlidingVerbButton2Text2 =(TextView) findViewById(R.id.afterSlidingButton_2_ForVerb_text2);

        afterSlidingVerbButton3Text1 =(TextView) findViewById(R.id.afterSlidingButton_3_ForVerb_text1);
        afterSlidingVerbButton3Text2 =(TextView) findViewById(R.id.afterSlidingButton_3_ForVerb_text2);


        slidingVerbLayout = (LinearLayout) findViewById(R.id.layoutForSlidingVerbButtons);
        afterSlidingVerbLayout=(LinearLayout) findViewById(R.id.layoutForVerbAfterSlidingButton);
        verbSplitButtonsRow1Button1Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow1Button1);
        verbSplitButtonsRow1Button2Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow1Button2);
        verbSplitButtonsRow1Button3Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow1Button3);

        verbSplitButtonsRow2Button1Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow2Button1);
        verbSplitButtonsRow2Button2Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow2Button2);
        verbSplitButtonsRow2Button3Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow2Button3);

        verbSplitButtonsRow3Button1Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow3Button1);
        verbSplitButtonsRow3Button2Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow3Button2);
        verbSplitButtonsRow3Button3Layout=(LinearLayout) findViewById(R.id.verbSplitButtonsRow3Button3);

        verbButtonsTopThatSplits=(RelativeLayout) findViewById(R.id.verbButtonsTopThatSplits);
        verbButtonsMiddleThatSplits=(RelativeLayout) findViewById(R.id.verbButtonsMiddleThatSplits);
        verbButtonsBottomThatSplits=(RelativeLayout) findViewById(R.id.verbButtonsBottomThatSplits);


        verbSplitButtonsRow1Button1Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow1Button1Text1);
        verbSplitButtonsRow1Button1Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow1Button1Text2);
        verbSplitButtonsRow1Button2Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow1Button2Text1);
        verbSplitButtonsRow1Button2Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow1Button2Text2);
        verbSplitButtonsRow1Button3Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow1Button3Text1);
        verbSplitButtonsRow1Button3Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow1Button3Text2);

        verbSplitButtonsRow2Button1Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow2Button1Text1);
        verbSplitButtonsRow2Button1Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow2Button1Text2);
        verbSplitButtonsRow2Button2Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow2Button2Text1);
        verbSplitButtonsRow2Button2Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow2Button2Text2);
        verbSplitButtonsRow2Button3Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow2Button3Text1);
        verbSplitButtonsRow2Button3Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow2Button3Text2);

        verbSplitButtonsRow3Button1Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow3Button1Text1);
        verbSplitButtonsRow3Button1Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow3Button1Text2);
        verbSplitButtonsRow3Button2Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow3Button2Text1);
        verbSplitButtonsRow3Button2Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow3Button2Text2);
        verbSplitButtonsRow3Button3Text1 =(TextView) findViewById(R.id.verbSplitButtonsRow3Button3Text1);
        verbSplitButtonsRow3Button3Text2 =(TextView) findViewById(R.id.verbSplitButtonsRow3Button3Text2);


        answerImage1=(ImageView) findViewById(R.id.image_1_ForAnimationsOnAnswers);
        answerImage2=(ImageView) findViewById(R.id.image_2_ForAnimationsOnAnswers);
        answerImage3=(ImageView) findViewById(R.id.image_3_ForAnimationsOnAnswers);

        feedbackImage4=(ImageView) findViewById(R.id.image_1_ForAnimationsOnVerbAnswers_pass2);
        feedbackImage5=(ImageView) findViewById(R.id.image_2_ForAnimationsOnVerbAnswers_pass2);
        feedbackImage6=(ImageView) findViewById(R.id.image_3_ForAnimationsOnVerbAnswers_pass2);





        answerImagesLayout=(RelativeLayout) findViewById(R.id.layoutForImageAnimationsOnAnswers);
        verbAnswerImagesLayout=(RelativeLayout) findViewById(R.id.layoutForImageAnimationsOnVerbAnswers_pass2);


        bubbleConflictLayout=(RelativeLayout) findViewById(R.id.bubbleAnimationConflictLayout);
        bubbleConflictImage1=(ImageView) findViewById(R.id.image_1_bubbleConflict);
        bubbleConflictImage2=(ImageView) findViewById(R.id.image_2_bubbleConflict);
        bubbleConflictImage3=(ImageView) findViewById(R.id.image_3_bubbleConflict);
        bubbleConflictImage4=(ImageView) findViewById(R.id.image_4_bubbleConflict);
        bubbleConflictImage5=(ImageView) findViewById(R.id.image_5_bubbleConflict);

        bubbleConflictFirstSplitRow=(TableRow) findViewById(R.id.bubbleConflictFirstSplit);
        bubbleConflictSecondSplitRow =(TableRow) findViewById(R.id.bubbleConflictSecondSplit);
        // Receives the search views and navigation buttons; the menu, search, close, shrink and
        // home cases of onClick forward to it.
        searchController =new SearchController(this, answerInput, searchTable, menuButton,
                verbAndNounSearchRow, searchAdapter, "IncludedSentencesActivity", homeButton,
                navigationButton, verbSearchButton, nounSearchButton);


        // Every clickable view reports to this activity's onClick, which dispatches on the view
        // id.
        homeButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        shrinkSearchButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        verbSearchButton.setOnClickListener(this);
        nounSearchButton.setOnClickListener(this);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        answerButton1Layout.setOnClickListener(this);
        answerButton2Layout.setOnClickListener(this);
        answerButton3Layout.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        referencesButton.setOnClickListener(this);
        sayItButton.setOnClickListener(this);



        group1Layout.setOnClickListener(this);
        group2Layout.setOnClickListener(this);
        group3Layout.setOnClickListener(this);

        pass3ChoiceLayout1.setOnClickListener(this);
        pass3ChoiceLayout2.setOnClickListener(this);
        pass3ChoiceLayout3.setOnClickListener(this);

        artConflictButton1.setOnClickListener(this);
        artConflictButton2.setOnClickListener(this);
        artConflictButton3.setOnClickListener(this);
        artConflictButton4.setOnClickListener(this);
        artConflictButton5.setOnClickListener(this);

        // Ten streams on the music stream; playSound releases and replaces this pool for each
        // sound it plays.
        soundPool=new SoundPool(10, AudioManager.STREAM_MUSIC,0);
        enterAnimation =searchController.getShowAnimation();

        exitAnimation =searchController.getHideAnimation();


        // At start only the title, the sentence and the navigation stay visible; loadNextEntry and
        // the later passes show the rest.
        menuButton.setVisibility(View.VISIBLE);
        answerPanel.setVisibility(View.GONE);
        pass3ImageLeftLayout.setVisibility(View.GONE);
        leftRightButtonsLayout.setVisibility(View.GONE);
        answerHint1.setVisibility(View.GONE);
        answerHint2.setVisibility(View.GONE);
        answerHint3.setVisibility(View.GONE);
        resultsLayout.setVisibility(View.GONE);


        repeatOrPlayLayout.setVisibility(View.GONE);
        pass2ExceptionLayout.setVisibility(View.GONE);
        pass3ExceptionLayout.setVisibility(View.GONE);
        artConflictLayout.setVisibility(View.GONE);

        slidingVerbLayout.setVisibility(View.GONE);
        afterSlidingVerbLayout.setVisibility(View.GONE);
        verbButtonsTopThatSplits.setVisibility(View.GONE);
        verbButtonsMiddleThatSplits.setVisibility(View.GONE);
        verbButtonsBottomThatSplits.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the bubble images' space in the layout, so showing one
        // later does not move the other views.
        answerImage1.setVisibility(View.INVISIBLE);
        answerImage2.setVisibility(View.INVISIBLE);
        answerImage3.setVisibility(View.INVISIBLE);

        feedbackImage4.setVisibility(View.INVISIBLE);
        feedbackImage5.setVisibility(View.INVISIBLE);
        feedbackImage6.setVisibility(View.INVISIBLE);

        bubbleConflictImage1.setVisibility(View.INVISIBLE);
        bubbleConflictImage2.setVisibility(View.INVISIBLE);
        bubbleConflictImage3.setVisibility(View.INVISIBLE);
        bubbleConflictImage4.setVisibility(View.INVISIBLE);
        bubbleConflictImage5.setVisibility(View.INVISIBLE);


        // Plain a, e and o are kept apart from i and u, which go in closedVowels.
        openVowels.add("a");
        openVowels.add("e");
        openVowels.add("o");

        closedVowels.add("i");
        closedVowels.add("u");


        // The five acute-accented vowels; applyAccentIfNeeded counts them alongside a, e and o.
        accentedVowels.add("\u00E1");
        accentedVowels.add("\u00E9");
        accentedVowels.add("\u00ED");
        accentedVowels.add("\u00F3");
        accentedVowels.add("\u00FA");

        imageStatusPreferences =new ImageStatusPreferences(this);


        pass2ConnectorLines=new VerbConnectorLinesView(this,this);
        pass3ConnectorLines=new VerbConnectorLinesAltView(this,this);



        // All translations below are fractions of the parent's size
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        // slideAnimation starts a full parent width to the right and ends in place, so the results
        // panels slide in from the right over 200 ms.
        slideAnimation.setInterpolator(new AccelerateInterpolator());

        // Moves a full parent width to the left; onAnswerSelected uses it to slide the answer
        // panel away before the arrows appear.
        arrowAnimation=createSlideOutLeftAnimation();


        // Starts one parent height above and drops into place over 600 ms; the title enters with
        // it at start.
        slideDownInAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        slideDownInAnimation.setInterpolator(new AccelerateInterpolator());

        // Moves left by 30% of the parent width over 300 ms.
        slideLeftShortAnimation =new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.3f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);


        slideLeftShortAnimation.setInterpolator(new AccelerateInterpolator());


        // Has zero translation, so during its 500 ms the view stays where it is.
        noMoveAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );

        noMoveAnimation.setInterpolator(new AccelerateInterpolator());


        // Moves right by 20% of the parent width; its 300 ms duration is set right here rather
        // than with the others below.
        slideRightAnimation =new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.2f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);



        slideRightAnimation.setInterpolator(new AccelerateInterpolator());
        slideRightAnimation.setDuration(300);


        // Slides up by 40% of the parent height over 300 ms; completeWord and onCorrectAnswer play
        // it on several layouts and then set its listener.
        advanceAnimation =createSlideUpAnimation();


        // Moves up by 60% of the parent height over 600 ms; onCorrectAnswer may replace it with a
        // newly built or loaded animation.
        bottomSlideAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.6f);



        bottomSlideAnimation.setInterpolator(new AccelerateInterpolator());

        // slideInRow1 to 3 move a pass-2 row left by 65%, 60% and 65% of the width, with row 1
        // also going down 30% and row 3 up 30%; highlightSelectedRow plays them over 350 ms.
        slideInRow1 =new TranslateAnimation (
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.65f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f);



        slideInRow1.setInterpolator(new AccelerateInterpolator());

        slideInRow2 =new TranslateAnimation (
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.6f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);



        slideInRow2.setInterpolator(new AccelerateInterpolator());

        slideInRow3 =new TranslateAnimation (
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.65f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.3f);


        slideInRow3.setInterpolator(new AccelerateInterpolator());



        slideInRow1.setDuration(350);
        slideInRow2.setDuration(350);
        slideInRow3.setDuration(350);


        // A second full-width slide-left. onCorrectAnswer replaces it for the middle row, and
        // highlightSelectedRow sets its listener.
        middleSlideAnimation =createSlideOutLeftAnimation();


        // These five are loaded from animation resources, so their motion and timing are defined
        // outside this class. The only exception is secondFadeInAnimation, whose duration is overridden
        // below.
        bounceAnimation= AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
        verbSlidingAnimation= AnimationUtils.loadAnimation(this,R.anim.verb_sliding_effect);
        shrinkAnimation= AnimationUtils.loadAnimation(this,R.anim.shrink);
        secondFadeInAnimation= AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        secondFadeOutAnimation= AnimationUtils.loadAnimation(this,android.R.anim.fade_out);


        // Nudges move 10% of the width sideways, and the Down variants also 30% down;
        // showConflictChoices uses them in the four- and five-choice layouts.
        nudgeRightAnimation=new TranslateAnimation (
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);



        nudgeRightAnimation.setInterpolator(new AccelerateInterpolator());

        nudgeLeftAnimation=new TranslateAnimation (
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        nudgeLeftAnimation.setInterpolator(new AccelerateInterpolator());

        nudgeRightDownAnimation=new TranslateAnimation (
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f);

        nudgeRightDownAnimation.setInterpolator(new AccelerateInterpolator());

        nudgeLeftDownAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f);


        nudgeLeftDownAnimation.setInterpolator(new AccelerateInterpolator());

        // Jumps move up 35% of the height, and the Left and Right variants also 15% sideways; the
        // five-choice conflict layout uses them.
        jumpUpAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.35f);

        jumpUpAnimation.setInterpolator(new AccelerateInterpolator());


        jumpLeftUpAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.15f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.35f);

        jumpLeftUpAnimation.setInterpolator(new AccelerateInterpolator());

        jumpRightUpAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.15f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.35f);

        jumpRightUpAnimation.setInterpolator(new AccelerateInterpolator());


        // Hops move 10% sideways and 30% up over 400 ms.
        hopLeftAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.3f);

        hopLeftAnimation.setInterpolator(new AccelerateInterpolator());

        hopRightAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.3f);

        hopRightAnimation.setInterpolator(new AccelerateInterpolator());

        hopLeftAnimation.setDuration(400);
        hopRightAnimation.setDuration(400);

        // Moves right by 17% of the parent width. shiftLeftAnimation below moves left by the same
        // amount.
        shiftRightAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.17f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        shiftRightAnimation.setInterpolator(new AccelerateInterpolator());

        shiftLeftAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.17f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);


        shiftLeftAnimation.setInterpolator(new AccelerateInterpolator());

        // Same deltas as nudgeRightDownAnimation (right 10%, down 30%); shiftLeftDownAnimation mirrors
        // nudgeLeftDownAnimation.
        shiftRightDownAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f);


        shiftRightDownAnimation.setInterpolator(new AccelerateInterpolator());

        shiftLeftDownAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f);

        shiftLeftDownAnimation.setInterpolator(new AccelerateInterpolator());

        // All nudges, shifts and jumps share a 400 ms duration, so the conflict buttons arrive in
        // place together.
        nudgeRightAnimation.setDuration(400);
        nudgeRightDownAnimation.setDuration(400);
        nudgeLeftAnimation.setDuration(400);
        nudgeLeftDownAnimation.setDuration(400);

        jumpUpAnimation.setDuration(400);
        shiftLeftAnimation.setDuration(400);
        shiftRightAnimation.setDuration(400);
        jumpRightUpAnimation.setDuration(400);
        jumpLeftUpAnimation.setDuration(400);
        shiftRightDownAnimation.setDuration(400);
        shiftLeftDownAnimation.setDuration(400);
        advanceAnimation.setDuration(300);

        bottomSlideAnimation.setDuration(600);
        slideAnimation.setDuration(200);
        arrowAnimation.setDuration(200);



        slideDownInAnimation.setDuration(600);
        middleSlideAnimation.setDuration(200);


        // Overrides the resource duration of secondFadeInAnimation with 500 ms.
        secondFadeInAnimation.setDuration(500);
        slideLeftShortAnimation.setDuration(300);

        noMoveAnimation.setDuration(500);
        // bringToFront moves a view to the end of its parent's child list, so it draws on top. The
        // navigation button and search bar then stay above the panels that animate across them.
        navigationButton.bringToFront();
        RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.main_search_layout);
        searchLayout.bringToFront();
        titleView.startAnimation(slideDownInAnimation);
        slideDownInAnimation.setAnimationListener(new ButtonFadeOutListener(this));


        // The lists and "position" come from the starting intent. A missing justTheTitle list is
        // null, and the get below throws.
        titleList=getIntent().getStringArrayListExtra("titleList");
        justTheTitleList=getIntent().getStringArrayListExtra("justTheTitle");

        currentIndex=getIntent().getIntExtra("position", 0);
        // Drops the first four characters, then upper-cases and trims; a display title shorter
        // than four characters throws here.
        titleText=((String)justTheTitleList.get(currentIndex)).substring(4).toUpperCase().trim();


        titleView.setText(titleText);




        // An underscore marks a title with blanks: the Spanish sentence view is hidden, and
        // highlightBlank writes each placed word into the title instead.
        if(titleText.contains("_"))
            sentenceView.setVisibility(View.GONE);
        // Shows a 1-based position: index 0 of 12 titles shows "1" and "/12".
        dashboardSentenceCount.setText(String.valueOf(currentIndex + 1));
        dashboardTotalSentences.setText("/" + String.valueOf(justTheTitleList.size()));


        exerciseStatsPreferences=new ExerciseStatsPreferences(this);
        soundPreferences=new SoundPreferences(this);
        animationPreferences=new AnimationPreferences(this);
        answerPreferences=new AnswerPreferences(this);


        // animationsOn is read from the AnimationPreferences helper, not from soundPreferences.
        animationsOn =animationPreferences.isAnimationOn();

        // SentenceCache and SentenceRecord each parse from their own setInput call below.
        sentenceCache=new SentenceCache();
        sentenceRecord=new SentenceRecord();



        // If the factory fails, xmlParser stays null, and the first setInput below throws a
        // NullPointerException that its catch blocks do not cover.
        try{
            XmlPullParserFactory parserFactory;
            parserFactory=XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            xmlParser=parserFactory.newPullParser();
            assetManager=getAssets();
        }catch(XmlPullParserException e){
            e.printStackTrace();
        }


        // Each pass reopens the exercise XML so every parser reads it from the start
        try {
            // XmlTextParser returns the pack's level; loadVerbForms and onCorrectAnswer compare it
            // with "beginner" and "advanced".
            xmlTextParser =new XmlTextParser();
            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            level= xmlTextParser.parse(xmlParser);
            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            // The title string at currentIndex selects this sentence's entries.
            sentenceList=sentenceCache.parseSentences(xmlParser,(String)titleList.get(currentIndex));

            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            // Gives englishWords and wordOrder, which buildWordOffsets, updateWordType and the
            // feedback logging read.
            sentenceData = dataParser.parseExercisePack(xmlParser, (String) titleList.get(currentIndex));

            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            // Audio names for every title in titleList, read by the say-it button.
            audioFileMap = sentenceMapParser.readSoundFileNames(xmlParser,titleList);

            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            sentenceKey = sentenceRecord.parse(xmlParser);

        } catch(XmlPullParserException e){
            e.printStackTrace();
        } catch(IOException e){
            e.printStackTrace();
        }



        // updateWordType, reached through loadNextEntry, reads wordOffsets, so the offsets must be
        // built first.
        buildWordOffsets();
        loadNextEntry();

    }//End onCreate(Bundle)



	Animation.AnimationListener bounceListenerA;
	Animation.AnimationListener bounceListenerB;

	LinearLayout answerButton1;
	LinearLayout answerButton2;
	LinearLayout answerButton3;
	LinearLayout resultPanel;
	RelativeLayout resultOverlay;
	TextView resultText1;
	TextView resultText2;
	TextView resultText3;
	public CustomAutoCompleteView autoCompleteView;
	LinearLayout leftEdge1;
	LinearLayout leftEdge2;
	LinearLayout leftEdge3;
	LinearLayout rightEdge1;
	LinearLayout rightEdge2;
	LinearLayout rightEdge3;
	int selectedAnswer;
	private ArrayList answerList;
	private boolean stateFlag;
	 
	
	/**
	 * Slide-up by 40% of the parent height with no duration set; its callers set 300 ms.
	 */
	private static Animation createSlideUpAnimation() {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
				Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,-0.4f);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

	// Slides the selected answer (row 1, 2 or 3) to the bottom row
	static Animation createMoveToBottomAnimation(IncludedSentencesActivity activity) {
		// Vertical targets by the answer's row: row 1 moves down 0.7 and row 2 down 0.4 of the
		// parent height, and row 3 does not move vertically. Each call builds a new animation, so
		// listeners are never shared between calls.
		Animation animation;
		// Offsets are fractions of the parent: x moves 0.55 of its width, and y moves by the gap
		// between rows. Any animStage other than 1 or 2 is treated as row 3.
		if(activity.animStage == 1){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0.7f);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else if(activity.animStage == 2){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0.4f);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else{
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		return animation;
	}

	// Slides the selected answer (row 1, 2 or 3) to the top row
	static Animation createMoveToTopAnimation(IncludedSentencesActivity activity) {
		// Targets the top row: row 1 stays level, row 2 moves up 0.4 and row 3 up 0.7 of the
		// parent height.
		Animation animation;
		if(activity.animStage == 1){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else if(activity.animStage == 2){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,-0.4f);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else{
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,-0.7f);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		return animation;
	}

	// Slides the selected answer (row 1, 2 or 3) to the middle row
	static Animation createMoveToMiddleAnimation(IncludedSentencesActivity activity) {
		// Targets the middle row: row 1 moves down 0.4, row 2 stays level and row 3 moves up 0.4.
		Animation animation;
		if(activity.animStage == 1){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0.4f);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else if(activity.animStage == 2){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else{
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,-0.4f);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		return animation;
	}

	/**
	 * Moves a view one full parent width to the left; arrowAnimation and middleSlideAnimation each
	 * get their own instance from it.
	 */
	static Animation createSlideOutLeftAnimation() {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
				Animation.RELATIVE_TO_PARENT,-1,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

	/**
	 * Back returns to ChooseASentenceActivity with the same xmlName and this title's row position.
	 * super.onBackPressed is not called, so this replaces the default back handling.
	 */
	@Override
	public void onBackPressed() {
		// Logged at ERROR level to Crashlytics as a trail of what the user did.
		Crashlytics.log(Log.ERROR, "SpanishTT" , "onBackPressed");
		Intent intent = new Intent(IncludedSentencesActivity.this, ChooseASentenceActivity.class);
		finish();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("xmlName",getIntent().getStringExtra("xmlName"));
		intent.putExtra("listRowPosition",currentIndex);
		startActivity(intent);
	}

//	=====================================================================================================================================================
//	""""""""""""""""""""""""""""" Highlight ranges of words """""""""""""""""""""""""""""
//	=====================================================================================================================================================

	private void highlightRange(int start, int end) {

		// SpannableString copies the spans of a spanned source, so earlier highlights and white
		// ranges stay on the text.
		highlightedText = new SpannableString(titleView.getText());

		// The current word: black text on a yellow background.
		highlightedText.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		highlightedText.setSpan(new BackgroundColorSpan(Color.YELLOW), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 

		// Answered ranges are applied after the highlight, so they stay white even inside the
		// highlighted range. Each filledRanges item is an int[] {start, end}.
		for(int i = 0; i < filledRanges.size(); i++){
			highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE), ((int [])filledRanges.get(i))[0], ((int [])filledRanges.get(i))[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		titleView.setText(highlightedText);
		
		isHighlighted = true;
	}

	/**
	 * Marks a word whose turn is over: yellow text on a transparent background.
	 */
	private void highlightRangeInverse(int start, int end) {

		highlightedText = new SpannableString(titleView.getText());

		highlightedText.setSpan(new ForegroundColorSpan(Color.YELLOW), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		highlightedText.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 

		for(int i = 0; i < filledRanges.size(); i++){
			highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE), ((int [])filledRanges.get(i))[0], ((int [])filledRanges.get(i))[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		titleView.setText(highlightedText);
		
		isHighlighted = true;
	}

//	=====================================================================================================================================================
//	""""""""""""""""""""""""""""" Build word offsets for sentence """""""""""""""""""""""""""""
//	=====================================================================================================================================================

	private void buildWordOffsets() {
		// Offsets assume the English words are joined by single spaces. For "I", "eat", "bread"
		// the spans are 0-1, 2-5 and 6-11, stored as strings in each holder.
		int wordCount = 0;

		IncludedSentencesHolder wordSpan = new IncludedSentencesHolder(this);		

		for(int i =0; i<sentenceData.englishWords.size(); i++){
			if(isFirstItem){			
				// isFirstItem stays false afterwards, so a second call would treat every word as a
				// follow-on word.
				wordCount = ((String) sentenceData.englishWords.get(i)).length();	
				wordSpan.start = "0";
				wordSpan.end = String.valueOf(wordCount);
				wordOffsets.add(wordSpan);
				isFirstItem = false;
			}
			else{
				wordSpan = new IncludedSentencesHolder(this);		
				wordCount++;
				wordSpan.start = String.valueOf(wordCount);
				wordCount = ((String) sentenceData.englishWords.get(i)).length() + Integer.parseInt(wordSpan.start);
				wordSpan.end = String.valueOf(wordCount);
				wordOffsets.add(wordSpan);
			}				
		}
	}

//	=====================================================================================================================================================
//	""""""""""""""""""""""""""""" Reset the answer rows """""""""""""""""""""""""""""
//	=====================================================================================================================================================

	static void resetAnswerViews(IncludedSentencesActivity activity) {
		// Restores every choice row to its default background, hides hints and the pass-2 and
		// pass-3 side panels, resets button heights, reloads sentenceEntry for wordIndex and shows
		// the answer panel.
		activity.verbSplitButtonsRow1Button1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.verbSplitButtonsRow1Button2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.verbSplitButtonsRow1Button3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.verbSplitButtonsRow2Button1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw_grn);
		activity.verbSplitButtonsRow2Button2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw_grn);
		activity.verbSplitButtonsRow2Button3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw_grn);
		activity.group1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.group2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.group3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.pass3ChoiceLayout1.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.pass3ChoiceLayout2.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.pass3ChoiceLayout3.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.answerHint1.setVisibility(View.GONE);
		activity.answerHint2.setVisibility(View.GONE);
		activity.answerHint3.setVisibility(View.GONE);
		activity.pass2ExceptionLayout.setVisibility(View.GONE);
		activity.pass3ImageLeftLayout.setVisibility(View.GONE);
		activity.answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
		activity.answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
		activity.answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
		activity.wordMissed = false;
		// One LayoutParams object goes to all three buttons, so after this they share it and a
		// later change made through one applies to all three.
		ViewGroup.LayoutParams layoutParams = activity.answerButton1Layout.getLayoutParams();
		layoutParams.height = (int) activity.getResources()
				.getDimension(com.eltelio.splash.R.dimen.nounAnswerButtonHeight);
		activity.answerButton1Layout.setLayoutParams(layoutParams);
		activity.answerButton2Layout.setLayoutParams(layoutParams);
		activity.answerButton3Layout.setLayoutParams(layoutParams);
		// wordIndex must still be inside sentenceList, or get throws.
		activity.sentenceEntry = activity.sentenceList.get(activity.wordIndex);
		activity.answerPanel.setVisibility(View.VISIBLE);
	}

//	=====================================================================================================================================================
//	""""""""""""""""""""""""""""" Normalize a Spanish word """""""""""""""""""""""""""""
//	=====================================================================================================================================================

	private String normalizeSpanishWord(String matchedWord) {

		// Reduces a Spanish noun phrase to its singular key for Splash.nounGroupIds, also setting
		// isPluralMatch, isPluralForm, words and, on a match, conflictEntry and matchedForms.
		// Example: "los perros" loses the article, is not a key, ends in "s" but not "es", and
		// becomes "perro".
		int conflictIndex=0;
		isPluralMatch = false;
		words = matchedWord.split(" ");
		if(words.length > 1){
			// strip a leading article
			if(articleHelper.getArticles().contains(words[0]) || articleHelper.getIndefiniteArticles().contains(words[0])){
				// Drops the article and the space after it. Here conflicts.contains looks for an
				// entry equal to the whole stripped word, whereas the loop below compares each
				// entry's first token.
				matchedWord = matchedWord.substring(words[0].length()+1,matchedWord.length());
				if (Splash.conflicts.contains(matchedWord)){
					isPluralMatch = true;
					conflictIndex = Splash.conflicts.indexOf(matchedWord);
				}
			}}	

		// Known noun keys and notPluralWords entries are returned as they are, with isPluralForm
		// false.
		if (Splash.nounGroupIds.get(matchedWord) == null && !Splash.notPluralWords.contains(matchedWord))
		{
			// When the word is not a known noun or misc word, each singular candidate is tried in
			// turn and the first one found in nounGroupIds wins. Examples: "meses"→"mes",
			// "canciones"→"canción", "peces"→"pez", "paises"→"paíse"→"país".
			if(matchedWord.endsWith("es")){
				// Check for match, taking a plain "es" off the end
				String stringWithESOff = matchedWord.substring(0, matchedWord.length()-2);
				// replace acts on every "ones" in the word: "canciones" becomes "canción".
				String onesCheckString = matchedWord.replace("ones","ón");
				// Drops three letters and adds "z", so the word needs at least three characters:
				// "peces" gives "pez".
				String zCheckString = matchedWord.substring(0, matchedWord.length()-3) +"z";
				// Drops the final "s" and turns every "i" into an accented one; the next line
				// drops one more letter.
				String accentCheckString = matchedWord.substring(0, matchedWord.length()-1).replace("i","í");
				String accentCheckString2 = accentCheckString.substring(0, accentCheckString.length()-1);
				if (Splash.nounGroupIds.get(stringWithESOff) != null){
					matchedWord = stringWithESOff;
				}
				else if (Splash.nounGroupIds.get(onesCheckString) != null){
					matchedWord = onesCheckString;
				}
				// Check for "z" to "ces" match
				else if (Splash.nounGroupIds.get(zCheckString) != null){
					matchedWord = zCheckString;
				}
				// Check for accented-stem match
				else if (Splash.nounGroupIds.get(accentCheckString) != null){
					matchedWord = accentCheckString;
				}
				else if (Splash.nounGroupIds.get(accentCheckString2) != null){
					matchedWord = accentCheckString2;
				}
				// Else, take a letter off

				else{
					// cut off the plural's "s" ending
					matchedWord = matchedWord.substring(0, matchedWord.length()-1);
				}
				// Set even when the fallback only dropped the "s".
				isPluralForm = true;
				// Each conflicts entry is a comma list whose first token is matched against the
				// singular. When several entries match, the last one's index is kept.
				for (int i=0; i<Splash.conflicts.size(); i++){
					String entry = (String) Splash.conflicts.get(i);
					StringTokenizer tokens = new StringTokenizer(entry,",");
					// An empty entry has no first token, and nextElement then throws
					// NoSuchElementException.
					if (tokens.nextElement().toString().equals(matchedWord)){    
						isPluralMatch  = true;
						conflictIndex = i;
					}
				}
			}
			else if(matchedWord.endsWith("s")){
				// cut off the plural's "s" ending
				matchedWord = matchedWord.substring(0, matchedWord.length()-1);
				isPluralForm = true;
			}} 

		else{
			isPluralForm = false;
		}

		if(isPluralMatch){
			// Reached only after one of the two matching paths set conflictIndex.
			conflictEntry = (String) Splash.conflicts.get(conflictIndex);
			StringTokenizer tokens = new StringTokenizer(conflictEntry,",");
			// The forms replace those of an earlier call.
			matchedForms.clear();
			while(tokens.hasMoreElements()){
				matchedForms.add(tokens.nextElement().toString());
			}
		}
		return matchedWord;
	}

	//	=====================================================================================================================================================
	//	""""""""""""""""""""""""""""" Make plural article forms joined to noun """""""""""""""""""""""""""""
	//	=====================================================================================================================================================	

	private void addArticles(ArrayList nounWordFormEntries, String string) {

		// Rewrites the first three choices in place so their article and number match the phrase
		// in string. isPluralForm is read from the last normalizeSpanishWord call, so that call
		// must come first for the same noun, as loadNextEntry does.
		boolean isArticlePresent = false;
		int articleType = 0;

		// A one-word phrase has no article, and then only the plural endings below can apply.
		words = string.split(" ");

		if(words.length > 1){

			String article = words[0];

			// articleType records the article: 1 is el/la, 2 is
			// los/las, and 3 is any word starting with "un".
			if(article.equals("el") || article.equals("la")){
				isArticlePresent = true;
				articleType = 1;
			}
			else if(article.equals("los") || article.equals("las")){
				isArticlePresent = true;
				articleType = 2;
			}
			else if (article.startsWith("un")){
				isArticlePresent = true;
				articleType = 3;

			}
		}

		// Plural example: string "las casas", choices "casa", "mesa", "silla", all feminine. Each
		// first becomes "las casa", and the ending rule then adds "s", giving "las casas", "las
		// mesas", "las sillas".
		if(isPluralForm){
			// Only the first three entries are rewritten, so the list needs at least three.
			// Entries found in notPluralWords are skipped entirely.
			for(int j = 0; j < 3; j++){				
				String word = (String) nounWordFormEntries.get(j);
				if(!Splash.notPluralWords.contains(word)){
					if(isArticlePresent){
						// Here every word must have a nounGenders entry, because the lookup result
						// is dereferenced. Any value other than "m" is treated as feminine.
						if(Splash.nounGenders.get(word).equals("m")){															
							// Only los or las keep a definite article; el, la or an un- article
							// here gives unos or unas.
							if(articleType == 2){
								nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
										"los" + " " + word));
							}
							else{
								nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
										"unos" + " " + word));
							}
						}
						else{
							if(articleType == 2){								
								nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
										"las" + " " + word));
							}
							else{								
								nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
										"unas" + " " + word));
							}
						}}
					// The entry is read again so the ending test sees the text after the article
					// was added.
					word = (String) nounWordFormEntries.get(j);
					// Endings: o, a, e or é add "s"; z becomes "ces"; "ón" becomes "ones", so "las
					// canción" gives "las canciones"; "ís" becomes "íses"; anything else adds
					// "es". Example: "los pez" becomes "los peces".
					if(word.endsWith("o") || word.endsWith("a") || word.endsWith("e") || word.endsWith("é")){
						nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) 
								nounWordFormEntries.get(j),word + "s"));
					}
					else if(word.endsWith("z")){
						nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) 
								nounWordFormEntries.get(j),word.substring(0, word.length()-1) + "ces"));
					}
					else if(word.endsWith("ón")){
						nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) 
								nounWordFormEntries.get(j),((String)nounWordFormEntries.get(j)).substring(0, ((String)nounWordFormEntries.get(j)).length()-2) + "ones"));
					}						
					else if(word.endsWith("ís")){
						nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) 
								nounWordFormEntries.get(j),word.substring(0, word.length()-2) + "íses"));
					}
					else{
						nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) 
								nounWordFormEntries.get(j),word + "es"));
					}
				}
			}
		}
		else{
			// Singular choices change only when the phrase starts with an article. Example: "un
			// perro" with masculine choices "perro", "gato", "pato" gives "un perro", "un gato",
			// "un pato".
			if(isArticlePresent){
				for(int j = 0; j < 3; j++){
					String word = (String) nounWordFormEntries.get(j);
					// The lookup is compared from the constant side, so a noun missing from
					// nounGenders is treated as feminine instead of throwing.
					if("m".equals(Splash.nounGenders.get(word))){						
						if(articleType == 1){
							nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
									"el" + " " + word));
						}
						else{
							nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
									"un" + " " + word));
						}
					}
					else{
						if(articleType == 1){
							nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
									"la" + " " + word));
						}
						else{
							nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
									"una" + " " + word));
						}
					}
				}
			}
		}
	}


	/**
	 * Expected words for sp, exp, rp, dblp and pp entries, compared with the tapped option in
	 * onClick.
	 */
	String subjectPronoun;
	String expressionWord;
	String relativePronoun;
	String doubleObjectPronoun;
	String prepositionalPronoun;
	/**
	 * Group labels such as "mi(s)" or "un(o/a/os/as)" that the correct button shows for grouped
	 * words.
	 */
	private String possessiveKey;
	private String interrogativeKey;
	private String indefiniteKey;
	private String adjectiveKey;
	/**
	 * First object pronoun, kept when a second one follows an IMPERFECTO verb; onAnswerSelected
	 * joins both to the verb.
	 */
	private String savedObjectPronoun;
	/**
	 * Mode flags for basic prepositions, misc.xml prepositions and prepositional pronouns; each is
	 * cleared by a correct tap.
	 */
	private boolean isBasicPreposition;
	private boolean prepositionMode;
	private boolean prepositionalPronounMode;
	private boolean answerChecked;
	private boolean isPunctuation;
	Animation.AnimationListener leftBubbleListener;
	Animation.AnimationListener centerBubbleListener;
	Animation.AnimationListener rightBubbleListener;
	Animation.AnimationListener leftResetListener;
	Animation.AnimationListener centerResetListener;
	Animation.AnimationListener rightResetListener;
	Animation.AnimationListener sentenceListener;
	Animation.AnimationListener panelShowListener;
	Animation.AnimationListener panelHideListener;

	// Shows the next entry of the sentence: each entry is a word type tag followed by the word
	final void loadNextEntry()
	{
		// lastEntry is not reset here; the symbol branch below reads it to finish the sentence.
		if (wordIndex == sentenceList.size() - 1)
		{
			lastEntry = true;
		}

		// Button 1 may have been hidden by a two-choice entry, so both outer buttons are shown
		// again before filling.
		if (answerButton3Layout.getVisibility() == View.GONE)
		{
			answerButton3Layout.setVisibility(View.VISIBLE);
		}

		answerButton1Layout.setVisibility(View.VISIBLE);

		// Fresh lists per entry, so no branch sees the previous entry's candidates.
		currentWords = new ArrayList<>();
		answerKeys = new ArrayList<>();
		wordPairSelector = new RandomWordPairSelector(this);

		// Each entry is a String[] with the tag at [0] and the word at [1]. Several branches
		// rewrite [1] in place, and this is the same array stored in sentenceList.
		sentenceEntry = sentenceList.get(wordIndex);

		if (sentenceEntry[0].equals("adj"))
		{
			// adjectiveFlow makes pickPraise give "conflicto" for a clean tap on this word.
			adjectiveFlow = true;

			answerKeys.clear();

			this.adjectiveWord = sentenceEntry[1];

			currentWords.clear();

			String word = this.adjectiveWord;

			// reduce the adjective to its dictionary form and record its inflection class
			normalize:
			{
				// Reduces the adjective to the key used in Splash.adjectiveMeanings and sets
				// adjectiveHelper.inflectionClass, which the switch below uses. Only the branch that
				// matches assigns it, so a word that matches no branch keeps the class left
				// by the previous adjective.
				if (!word.equals("gran") && !word.equals("grande") && !word.equals("grandes"))
				{
					// startsWith catches every form: "buena", "buenos" and "buen" all become
					// "bueno" with class 8.
					if (word.startsWith("buen"))
					{
						adjectiveHelper.inflectionClass = 8;
						word = "bueno";
					}
					else if (word.startsWith("mal"))
					{
						adjectiveHelper.inflectionClass = 8;
						word = "malo";
					}
					else if (!word.startsWith("alg\u00fan") && !word.startsWith("algun"))
					{
						if (!word.startsWith("ning\u00fan") && !word.startsWith("ningun"))
						{
							if (word.startsWith("primer"))
							{
								adjectiveHelper.inflectionClass = 8;
								word = "primero";
							}
							else if (word.startsWith("tercer"))
							{
								adjectiveHelper.inflectionClass = 8;
								word = "tercero";
							}
							else if (word.endsWith("o") && Splash.adjectiveMeanings.get(word) != null)
							{
								adjectiveHelper.inflectionClass = 1;
							}
							else
							{
								// Feminine "-a": class 2 if the word itself is a key, else its
								// "-o" form is tried: "roja" becomes "rojo" with class 1.
								if (word.endsWith("a"))
								{
									if (Splash.adjectiveMeanings.get(word) != null)
									{
										adjectiveHelper.inflectionClass = 2;
										break normalize;
									}

									adjectiveHelper.candidate = word.substring(0, word.length() - 1) + "o";

									if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
									{
										adjectiveHelper.inflectionClass = 1;
										word = adjectiveHelper.candidate;
										break normalize;
									}
								}

								// "-os": first the singular ("rojos" to "rojo", class 1), else
								// class 9 for a key that itself ends in "-os".
								if (word.endsWith("os"))
								{
									adjectiveHelper.candidate = word.substring(0, word.length() - 1);

									if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
									{
										adjectiveHelper.inflectionClass = 1;
										word = adjectiveHelper.candidate;
										break normalize;
									}

									if (Splash.adjectiveMeanings.get(word) != null)
									{
										adjectiveHelper.inflectionClass = 9;
										break normalize;
									}
								}

								// "-as" tries the feminine singular (class 2), then the "-os" form
								// (class 9), then the "-o" form (class 1), so "rojas" ends as
								// "rojo".
								if (word.endsWith("as"))
								{
									adjectiveHelper.candidate = word.substring(0, word.length() - 1);

									if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
									{
										adjectiveHelper.inflectionClass = 2;
										word = adjectiveHelper.candidate;
										break normalize;
									}

									adjectiveHelper.candidate = word.substring(0, word.length() - 2) + "os";

									if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
									{
										adjectiveHelper.inflectionClass = 9;
										word = adjectiveHelper.candidate;
										break normalize;
									}

									adjectiveHelper.candidate = word.substring(0, word.length() - 2) + "o";

									if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
									{
										adjectiveHelper.inflectionClass = 1;
										word = adjectiveHelper.candidate;
										break normalize;
									}
								}

								// "-z" keys are class 3; a "-ces" word becomes its "-z" form, and
								// word takes that candidate even when it is not a key.
								if (word.endsWith("z") && Splash.adjectiveMeanings.get(word) != null)
								{
									adjectiveHelper.inflectionClass = 3;
								}
								else if (word.endsWith("ces"))
								{
									adjectiveHelper.candidate = word.substring(0, word.length() - 3) + "z";

									if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
									{
										adjectiveHelper.inflectionClass = 3;
									}

									word = adjectiveHelper.candidate;
								}
								else if (word.endsWith("r") && Splash.adjectiveMeanings.get(word) != null)
								{
									adjectiveHelper.inflectionClass = 4;
								}
								else if (word.endsWith("ra"))
								{
									adjectiveHelper.candidate = word.substring(0, word.length() - 1);

									if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
									{
										adjectiveHelper.inflectionClass = 4;
									}

									word = adjectiveHelper.candidate;
								}
								else
								{
									if (word.endsWith("res"))
									{
										adjectiveHelper.candidate = word.substring(0, word.length() - 2);

										if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
										{
											adjectiveHelper.inflectionClass = 4;
											word = adjectiveHelper.candidate;
											break normalize;
										}
									}

									if (word.endsWith("ras"))
									{
										adjectiveHelper.candidate = word.substring(0, word.length() - 2);

										if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
										{
											adjectiveHelper.inflectionClass = 4;
											word = adjectiveHelper.candidate;
											break normalize;
										}
									}

									// "-e" keys such as "verde" are class 5.
									if (word.endsWith("e") && Splash.adjectiveMeanings.get(word) != null)
									{
										adjectiveHelper.inflectionClass = 5;
									}
									else
									{
										// "-es" tries dropping "es" (class 6, "azules" to "azul"),
										// then the last four letters replaced by an accented "ún"
										// (class 6, "comunes" to "común"), then dropping "s"
										// (class 5, "verdes" to "verde").
										if (word.endsWith("es"))
										{
											adjectiveHelper.candidate = word.substring(0, word.length() - 2);

											if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
											{
												adjectiveHelper.inflectionClass = 6;
												word = adjectiveHelper.candidate;
												break normalize;
											}

											adjectiveHelper.candidate = word.substring(0, word.length() - 4) + "\u00fan";

											if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
											{
												adjectiveHelper.inflectionClass = 6;
												word = adjectiveHelper.candidate;
												break normalize;
											}

											adjectiveHelper.candidate = word.substring(0, word.length() - 1);

											if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
											{
												adjectiveHelper.inflectionClass = 5;
												word = adjectiveHelper.candidate;
												break normalize;
											}
										}

										// Keys ending in "l" or "s" are class 6. Otherwise an "-n"
										// key is class 6, else the word is cut by three and then
										// five letters with "o" added; the five-letter cut throws
										// on words shorter than five characters.
										if (!word.endsWith("l") && !word.endsWith("s") || Splash.adjectiveMeanings.get(word) == null)
										{
											if (word.endsWith("n") && Splash.adjectiveMeanings.get(word) != null)
											{
												adjectiveHelper.inflectionClass = 6;
											}
											else
											{
												adjectiveHelper.candidate = word.substring(0, word.length() - 3) + "o";

												if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
												{
													adjectiveHelper.inflectionClass = 1;
													word = adjectiveHelper.candidate;
												}
												else
												{
													adjectiveHelper.candidate = word.substring(0, word.length() - 5) + "o";

													if (Splash.adjectiveMeanings.get(adjectiveHelper.candidate) != null)
													{
														adjectiveHelper.inflectionClass = 1;
														word = adjectiveHelper.candidate;
													}
												}
											}
										}
										else
										{
											adjectiveHelper.inflectionClass = 6;
										}
									}
								}
							}
						}
						else
						{
							adjectiveHelper.inflectionClass = 8;
							word = "ninguno";
						}
					}
					else
					{
						adjectiveHelper.inflectionClass = 8;
						word = "alguno";
					}
				}
				else
				{
					// gran, grande and grandes share class 7.
					adjectiveHelper.inflectionClass = 7;
					word = "grande";
				}
			}

			// adjectiveKey is the dictionary form; the switch below builds every inflection from
			// it.
			this.adjectiveKey = word;


			// all inflected forms of the dictionary form
			ArrayList list = new ArrayList<>();

			// Examples: class 1 gives masculine and feminine, singular and plural; class 2 "roja"
			// gives "roja", "rojas"; class 3 "feliz" gives "feliz", "felices"; class 5 "verde"
			// gives "verde", "verdes". Any class value not listed leaves the list empty.
			switch (adjectiveHelper.inflectionClass)
			{
			case 1:
				list.add(GenderForms.toMasculine(adjectiveKey));
				list.add(GenderForms.toFeminine(adjectiveKey));
				list.add(GenderForms.toMasculine(adjectiveKey) + "s");
				list.add(GenderForms.toFeminine(adjectiveKey) + "s");
				break;

			case 2:
				if (adjectiveKey.endsWith("as"))
				{
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 1));
					list.add(adjectiveKey);
					break;
				}

				if (adjectiveKey.endsWith("a"))
				{
					list.add(adjectiveKey);
					list.add(adjectiveKey + "s");
				}
				break;

			case 3:
				if (adjectiveKey.endsWith("ces"))
				{
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 3) + "z");
					list.add(adjectiveKey);
					break;
				}

				if (adjectiveKey.endsWith("z"))
				{
					list.add(adjectiveKey);
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 1) + "ces");
				}
				break;

			// Class 4 gives the same four forms from whichever form the key has: "trabajador",
			// "trabajadora", "trabajadores", "trabajadoras".
			case 4:
				if (adjectiveKey.endsWith("r"))
				{
					list.add(adjectiveKey);
					list.add(adjectiveKey + "a");
					list.add(adjectiveKey + "es");
					list.add(adjectiveKey + "as");
					break;
				}

				if (adjectiveKey.endsWith("ra"))
				{
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 1));
					list.add(adjectiveKey);
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 1) + "es");
					list.add(adjectiveKey + "s");
					break;
				}

				if (adjectiveKey.endsWith("res"))
				{
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 2));
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 2) + "a");
					list.add(adjectiveKey);
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 2) + "as");
					break;
				}

				if (adjectiveKey.endsWith("ras"))
				{
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 2));
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 1));
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 2) + "es");
					list.add(adjectiveKey);
				}
				break;

			case 5:
				if (adjectiveKey.endsWith("es"))
				{
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 1));
					list.add(adjectiveKey);
					break;
				}

				if (adjectiveKey.endsWith("e"))
				{
					list.add(adjectiveKey);
					list.add(adjectiveKey + "s");
				}
				break;

			case 6:
				// A class-6 key ending in "-es" yields one form: its singular if that is a key,
				// else the accented "ún" form if that is a key, else the key itself.
				if (adjectiveKey.endsWith("es"))
				{
					String stem = adjectiveKey.substring(0, adjectiveKey.length() - 2);
					String accented = adjectiveKey.substring(0, adjectiveKey.length() - 4) + "\u00fan";

					if (Splash.adjectiveMeanings.get(stem) != null)
					{
						list.add(stem);
						break;
					}

					if (Splash.adjectiveMeanings.get(accented) != null)
					{
						list.add(accented);
						break;
					}

					list.add(adjectiveKey);
					break;
				}

				// Class 6 without "-es": "azul" gives "azul", "azules"; "común" gives "común",
				// "comunes".
				list.add(adjectiveKey);

				if (adjectiveKey.endsWith("\u00fan"))
				{
					list.add(adjectiveKey.substring(0, adjectiveKey.length() - 2) + "unes");
					break;
				}

				list.add(adjectiveKey + "es");
				break;

			case 7:
				list.add("gran");
				list.add("grande");
				list.add("grandes");
				break;

			case 8:
			{
				// Class 8 drops the final "o": "bueno" gives "buen", "bueno", "buena", "buenos",
				// "buenas". A stem ending in "un" adds the accented short form first, so "alguno"
				// gives the accented algún plus "alguno", "alguna", "algunos", "algunas".
				String stem = adjectiveKey.substring(0, adjectiveKey.length() - 1);

				if (!stem.endsWith("un") && !stem.endsWith("\u00fan"))
				{
					list.add(stem);
				}
				else
				{
					list.add(stem.substring(0, stem.length() - 2) + "\u00fan");

					stem = stem.substring(0, stem.length() - 2) + "un";
				}

				list.add(stem + "o");
				list.add(stem + "a");
				list.add(stem + "os");
				list.add(stem + "as");
				break;
			}

			case 9:
			{
				// Class 9 keys end in "-os": a key such as "ambos" gives "ambos" and "ambas".
				String stem = adjectiveKey.substring(0, adjectiveKey.length() - 2);

				list.add(stem + "os");
				list.add(stem + "as");
				break;
			}

			default:
				break;
			}

			adjectiveForms = list;

			// adjectiveGroupIds maps the key to a group, and adjectiveGroups gives that group's word list as
			// the source of the other choices.
			currentWords = (ArrayList) Splash.adjectiveGroups.get(Splash.adjectiveGroupIds.get(this.adjectiveKey));

			// adjectiveKey is added after the pick; the shuffle at the end of this method mixes it
			// in. A key with no group passes a null list to pickWordPair.
			answerKeys = wordPairSelector.pickWordPair(currentWords, this.adjectiveKey);

			answerKeys.add(this.adjectiveKey);

			adjectiveMode = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("a"))
		{
			indefiniteForms = new ArrayList<>();

			// A new SpanishArticles for each article entry.
			articleHelper = new SpanishArticles();

			answerKeys.clear();

			indefiniteWord = sentenceEntry[1];

			// Any word containing "un" (un, una, unos, unas) becomes a grouped choice with the
			// label "un(o/a/os/as)".
			if (sentenceEntry[1].contains("un"))
			{
				indefiniteMode = true;

				adjectiveFlow = true;

				indefiniteKey = "un(o/a/os/as)";

				// Entry text rewrite: "una" and "uno" lose their last letter and "unos" and "unas"
				// their last two before "(o/a/os/as)" is added; plain "un" ends in neither and
				// stays.
				if (!sentenceEntry[1].endsWith("o") && !sentenceEntry[1].endsWith("a"))
				{
					if (sentenceEntry[1].endsWith("os") || sentenceEntry[1].endsWith("as"))
						sentenceEntry[1] = sentenceEntry[1].substring(0, sentenceEntry[1].length() - 2) + "(o/a/os/as)";
				}
				else
				{
					sentenceEntry[1] = sentenceEntry[1].substring(0, sentenceEntry[1].length() - 1) + "(o/a/os/as)";
				}
			}

			else
			{
				// Other articles, such as "el" or "la", are single words whose key is the word
				// itself.
				indefiniteKey = indefiniteWord;

				indefinitePlainMode = true;
			}

			answerKeys = wordPairSelector.pickWordPair(articleHelper.getArticles(), indefiniteKey);

			answerKeys.add(indefiniteKey);

			// indefiniteWord still holds the word as given, since only sentenceEntry[1] was
			// rewritten.
			if (indefiniteMode)
				indefiniteForms = articleHelper.getUnForms(indefiniteWord);

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("ip"))
		{
			answerKeys.clear();

			interrogativeWord = sentenceEntry[1];

			// Words without the quién or cuál stems are either cuánt- words, grouped under one
			// label, or plain question words compared as they are.
			if (!sentenceEntry[1].contains("qui\u00e9n") && !sentenceEntry[1].contains("cu\u00e1l"))
			{
				if (sentenceEntry[1].contains("cu\u00e1nt"))
				{
					interrogativeMode = true;

					adjectiveFlow = true;

					interrogativeKey = "cu\u00e1nt(o/a/os/as)";

					if (!sentenceEntry[1].endsWith("o") && !sentenceEntry[1].endsWith("a"))
					{
						if (sentenceEntry[1].endsWith("os") || sentenceEntry[1].endsWith("as"))
							sentenceEntry[1] = sentenceEntry[1].substring(0, sentenceEntry[1].length() - 2) + "(o/a/os/as)";
					}
					else
					{
						sentenceEntry[1] = sentenceEntry[1].substring(0, sentenceEntry[1].length() - 1) + "(o/a/os/as)";
					}
				}

				else
				{
					interrogativeKey = interrogativeWord;
					interrogativePlainMode = true;
				}
			}

			else
			{
				// quién and cuál words get an "(es)" label: a plural "-es" word loses that ending
				// first, and a singular one just gets "(es)" added.
				interrogativeMode = true;

				adjectiveFlow = true;

				if (sentenceEntry[1].contains("qui\u00e9n"))
					interrogativeKey = "qui\u00e9n(es)";

				else if (sentenceEntry[1].contains("cu\u00e1l"))
					interrogativeKey = "cu\u00e1l(es)";

				if (sentenceEntry[1].endsWith("es"))
					sentenceEntry[1] = sentenceEntry[1].substring(0, sentenceEntry[1].length() - 2) + "(es)";
				else
					sentenceEntry[1] = sentenceEntry[1] + "(es)";
			}

			answerKeys = wordPairSelector.pickWordPair(interrogativeHelper.getQuestionWords(), interrogativeKey);

			answerKeys.add(interrogativeKey);

			if (interrogativeMode)
				interrogativeForms = interrogativeHelper.getQuestionAnswers(interrogativeWord);

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("sp"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();


			// Nine subject pronouns; pickWordPair draws the other choices from them.
			wordLists.subjectPronouns.add("yo");
			wordLists.subjectPronouns.add("t\u00fa");
			wordLists.subjectPronouns.add("\u00e9l");
			wordLists.subjectPronouns.add("ella");
			wordLists.subjectPronouns.add("usted");
			wordLists.subjectPronouns.add("nosotros");
			wordLists.subjectPronouns.add("ellos");
			wordLists.subjectPronouns.add("ellas");
			wordLists.subjectPronouns.add("ustedes");

			currentWords = wordLists.subjectPronouns;

			subjectPronoun = sentenceEntry[1];

			answerKeys = wordPairSelector.pickWordPair(currentWords, sentenceEntry[1]);

			answerKeys.add(sentenceEntry[1]);

			isSubjectPronoun = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("v"))
		{
			this.loadVerbForms();
		}

		else if (sentenceEntry[0].equals("pa"))
		{
			adjectiveFlow = true;

			isPossessiveAdjective = true;

			bubbleConflictImage5.setVisibility(View.GONE);

			answerKeys.clear();

			possessiveHelper = new PossessiveAdjectiveFormatter();

			possessiveAdjectiveWord = sentenceEntry[1];

			// Words without mi, tu or su are taken as nuestr- forms: "nuestras" becomes
			// "nuestr(o/a/os/as)". mi, tu and su words get "(s)": "mis" becomes "mi(s)" and "tu"
			// becomes "tu(s)".
			if (!sentenceEntry[1].contains("mi") && !sentenceEntry[1].contains("tu") && !sentenceEntry[1].contains("su"))
			{
				possessiveKey = "nuestr(o/a/os/as)";

				if (!sentenceEntry[1].endsWith("o") && !sentenceEntry[1].endsWith("a"))
				{
					if (sentenceEntry[1].endsWith("os") || sentenceEntry[1].endsWith("as"))
						sentenceEntry[1] = sentenceEntry[1].substring(0, sentenceEntry[1].length() - 2) + "(o/a/os/as)";
				}
				else
				{
					sentenceEntry[1] = sentenceEntry[1].substring(0, sentenceEntry[1].length() - 1) + "(o/a/os/as)";
				}
			}

			else
			{
				if (sentenceEntry[1].contains("mi"))
					possessiveKey = "mi(s)";

				else if (sentenceEntry[1].contains("tu"))
					possessiveKey = "tu(s)";

				else if (sentenceEntry[1].contains("su"))
					possessiveKey = "su(s)";

				if (sentenceEntry[1].endsWith("s"))
					sentenceEntry[1] = sentenceEntry[1].substring(0, sentenceEntry[1].length() - 1) + "(s)";
				else
					sentenceEntry[1] = sentenceEntry[1] + "(s)";
			}

			// The rewritten sentenceEntry[1] is the correct button text, and onClick compares
			// against it.
			answerKeys = wordPairSelector.pickWordPair(possessiveHelper.getForms(), sentenceEntry[1]);

			answerKeys.add(sentenceEntry[1]);

			// The forms come from the word as given, kept in possessiveAdjectiveWord.
			possessiveForms = possessiveHelper.getPossessiveAnswers(possessiveAdjectiveWord);

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("dp"))
		{
			this.loadDemonstrativePronoun();
		}

		else if (sentenceEntry[0].equals("n"))
		{
			answerKeys = new ArrayList<>();

			currentWords = new ArrayList<>();

			nounInput = sentenceEntry[1];

			// Cleared first so only this noun's own match can set it.
			isPluralMatch = false;

			// The singular key picks the noun's group; nounInput keeps the phrase as given, which
			// is also what the correct button must show after addArticles.
			nounKey = this.normalizeSpanishWord(nounInput);

			try
			{
				// Candidates are the nouns of the same group read from nouns.xml; a key with no
				// group passes null to filter.
				xmlParser.setInput(assetManager.open("dictionaries_xml/nouns.xml"), null);

				currentWords.clear();

				currentWords = nounParser.filter(xmlParser, (String) Splash.nounGroupIds.get(nounKey));
			}

			catch (Resources.NotFoundException nfe)
			{
				nfe.printStackTrace();
			} catch (XmlPullParserException xppe)
			{
				xppe.printStackTrace();
			} catch (IOException ioe)
			{
				ioe.printStackTrace();
			}

			answerKeys.clear();

			nounResults.clear();

			// A matched conflicts entry supplies all choices directly instead of a random pick;
			// matchedForms is then emptied for the next noun.
			if (this.isPluralMatch)
			{
				answerKeys.addAll(matchedForms);

				matchedForms.clear();
			}

			else
			{
				answerKeys = wordPairSelector.pickWordPair(currentWords, nounKey);

				answerKeys.add(nounKey);
			}

			// addArticles reads entries 0 to 2 when it rewrites, so answerKeys then needs at least
			// three entries.
			this.addArticles(answerKeys, nounInput);

			if (this.nounResults.size() != 0)
				answerKeys = new ArrayList<>(nounResults);

			nounResults.clear();

			currentWords.clear();

			isNoun = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("adv"))
		{
			this.loadAdverb();
		}

		else if (sentenceEntry[0].equals("s"))
		{
			// Symbol entries are not asked: they are written into sentenceView, and the next entry
			// loads at once.
			previousSymbol = sentenceEntry[1];

			newSentence = true;

			animated = false;

			repeated = false;

			initialized = false;

			imperfectFlag = false;

			pendingTag = "";

			mood = "";

			// Symbols in this list count as punctuation: they are written without a leading space,
			// except for ¡ and ¿, and make the next appended word follow appendWord's capital
			// rules.
			punctuationFlag = previousSymbol.equals("\u00a1") || previousSymbol.equals("\u00bf")
					|| previousSymbol.equals(".") || previousSymbol.equals(",")
					|| previousSymbol.equals("\u201d") || previousSymbol.equals(", \u201c")
					|| previousSymbol.equals(": \u201c") || previousSymbol.equals(":")
					|| previousSymbol.equals(",") || previousSymbol.equals(";")
					|| previousSymbol.equals("?");

			if (!lastEntry)
			{
				if (punctuationFlag)
					capitalizeNext = true;

				// At index 0 the symbol starts the text with its first character upper-cased.
				// Later, punctuation is appended directly except that ¡ and ¿ get a space before
				// them; any other symbol goes after a space and cancels capitalizeNext.
				if (wordIndex == 0)
				{
					capitalizedFirst = String.valueOf(previousSymbol.charAt(0)).toUpperCase();
					restOfWord = previousSymbol.substring(1);
					previousSymbol = capitalizedFirst + restOfWord;
					sentenceView.setText(previousSymbol);
				} else if (punctuationFlag)
					sentenceView.setText(sentenceView.getText() + (previousSymbol.equals("\u00a1") || previousSymbol.equals("\u00bf") ? " " : "") + previousSymbol);
				else
				{
					capitalizeNext = false;
					sentenceView.setText(sentenceView.getText() + " " + previousSymbol);
				}

				// The symbol uses up its own index, and the recursive call loads the next entry.
				// After it returns, the rest of this call still runs on the fields the inner call
				// set, so answerKeys is shuffled and written to the buttons a second time.
				wordIndex++;
				Log.i("SpanishTT", "passCounter " + wordIndex);

				// Hidden here; resetAnswerViews makes the panel visible again.
				answerPanel.setVisibility(View.GONE);

				this.loadNextEntry();
			}

			else
			{
				// Last entry: the closing symbol is appended, then finishSentence adds the end
				// mark and showSentenceResults scores the title.
				if (punctuationFlag)
					sentenceView.setText(sentenceView.getText() + previousSymbol);
				else
					sentenceView.setText(sentenceView.getText() + " " + previousSymbol);

				// sentenceTyped stops the button fill at the end of this method.
				sentenceTyped = true;

				this.finishSentence();

				answerPanel.setVisibility(View.GONE);

				this.showSentenceResults();
			}
		}

		else if (sentenceEntry[0].equals("op"))
		{
			// repeated and initialized both true means the pronoun follows a verb loaded while
			// another verb's run was open; animated then makes onAnswerSelected draw arrows for
			// placing it.
			if (repeated && initialized)
			{
				animated = true;
			}

			// A second op after an IMPERFECTO verb with one pronoun pending: the first is saved so
			// onAnswerSelected can join both to the verb.
			if (mood.equals("IMPERFECTO") && pendingTag.equals("OBJ PRON"))
			{
				savedObjectPronoun = objectPronoun;

				imperfectFlag = true;
			}

			else if (mood.equals("IMPERFECTO"))
			{
				pendingTag = "OBJ PRON";
			}

			else if (mood.equals("PREP") && pendingTag.equals("VERB"))
			{
				noSpaceNext = true;
			}

			answerKeys.clear();

			this.wordLists = new WordLists();


			// Ten object pronouns as the candidate pool.
			wordLists.objectPronouns.add("me");
			wordLists.objectPronouns.add("te");
			wordLists.objectPronouns.add("nos");
			wordLists.objectPronouns.add("le");
			wordLists.objectPronouns.add("les");
			wordLists.objectPronouns.add("se");
			wordLists.objectPronouns.add("lo");
			wordLists.objectPronouns.add("la");
			wordLists.objectPronouns.add("los");
			wordLists.objectPronouns.add("las");

			currentWords = wordLists.objectPronouns;

			objectPronoun = sentenceEntry[1];

			answerKeys = wordPairSelector.pickWordPair(currentWords, sentenceEntry[1]);

			answerKeys.add(sentenceEntry[1]);

			isObjectPronoun = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("bc"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();


			// Four basic conjunctions as the candidate pool.
			wordLists.conjunctions.add("y");
			wordLists.conjunctions.add("ni");
			wordLists.conjunctions.add("o");
			wordLists.conjunctions.add("pero");

			currentWords = wordLists.conjunctions;

			conjunction = sentenceEntry[1];

			answerKeys = wordPairSelector.pickWordPair(currentWords, sentenceEntry[1]);

			answerKeys.add(sentenceEntry[1]);

			conjunctionMode = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("bp"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();


			// Nine basic prepositions, including the contractions al and del.
			wordLists.prepositions.add("a");
			wordLists.prepositions.add("al");
			wordLists.prepositions.add("con");
			wordLists.prepositions.add("sin");
			wordLists.prepositions.add("en");
			wordLists.prepositions.add("para");
			wordLists.prepositions.add("por");
			wordLists.prepositions.add("de");
			wordLists.prepositions.add("del");

			currentWords = wordLists.prepositions;

			preposition = sentenceEntry[1];

			answerKeys = wordPairSelector.pickWordPair(currentWords, sentenceEntry[1]);

			answerKeys.add(sentenceEntry[1]);

			isBasicPreposition = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("num"))
		{
			// numberValue keeps the group id looked up for the word; a number with no group id
			// gives null for both lookups.
			numberWord = sentenceEntry[1];

			// numberGroupIds maps the word to a value, and cardinalNumbers maps that value to the
			// list of choices.
			numberValue = (String) Splash.numberGroupIds.get(numberWord);

			currentWords = (ArrayList) Splash.cardinalNumbers.get(Splash.numberGroupIds.get(numberWord));

			answerKeys = wordPairSelector.pickWordPair(currentWords, numberWord);

			answerKeys.add(numberWord);

			isNumber = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("c"))
		{
			complementWord = sentenceEntry[1];

			// Complements draw choices from Splash.conjunctionList; onClick shows their hints
			// through lookupTranslation.
			currentWords = Splash.conjunctionList;

			answerKeys = wordPairSelector.pickWordPair(currentWords, complementWord);

			answerKeys.add(complementWord);

			complementMode = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("p"))
		{
			// mood PREP lets a following verb set pendingTag VERB.
			mood = "PREP";

			prepositionPhrase = sentenceEntry[1];

			prepositionMode = true;

			try
			{

				xmlParser.setInput(assetManager.open("dictionaries_xml/misc.xml"), null);

				prepositionParser = new SentenceLoader();

				ArrayList prepositionResult = prepositionParser.load(xmlParser, sentenceEntry[1]);

				// misc.xml can give a preposition its own choice list; without one the general
				// Splash.prepositionList is used. On an exception currentWords stays the empty
				// list from the top of this method.
				if (prepositionResult == null)
					currentWords = Splash.prepositionList;
				else
					currentWords = prepositionResult;
			}

			catch (Resources.NotFoundException nfe)
			{
				nfe.printStackTrace();
			} catch (XmlPullParserException xppe)
			{
				xppe.printStackTrace();
			} catch (IOException ioe)
			{
				ioe.printStackTrace();
			}

			// Exactly two candidates become the keys unchanged, so the answer must be one of them;
			// button 1 is then hidden below.
			if (currentWords.size() == 2)
				answerKeys = currentWords;
			else
			{
				answerKeys = wordPairSelector.pickWordPair(currentWords, prepositionPhrase);

				answerKeys.add(prepositionPhrase);
			}

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("exp"))
		{
			expressionWord = sentenceEntry[1];

			// Expressions look up their group id, then that group's list.
			currentWords = (ArrayList) Splash.expressionGroups.get(Splash.expressionGroupIds.get(expressionWord));

			answerKeys = wordPairSelector.pickWordPair(currentWords, expressionWord);

			answerKeys.add(expressionWord);

			expressionMode = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("rp"))
		{
			// Relative pronouns draw their choices from Splash.relativePronounList.
			relativePronoun = sentenceEntry[1];

			currentWords = Splash.relativePronounList;

			answerKeys = wordPairSelector.pickWordPair(currentWords, relativePronoun);

			answerKeys.add(relativePronoun);

			isRelativePronoun = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("da"))
		{
			adjectiveFlow = true;

			this.loadDemonstrativeAdjective();
		}

		else if (sentenceEntry[0].equals("psp"))
		{
			adjectiveFlow = true;

			this.loadPossessiveAdjective();
		}

		else if (sentenceEntry[0].equals("dblp"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();


			// Sixteen indirect-plus-direct pronoun pairs, each offered as one choice.
			wordLists.doubleObjectPronouns.add("me lo");
			wordLists.doubleObjectPronouns.add("me la");
			wordLists.doubleObjectPronouns.add("me los");
			wordLists.doubleObjectPronouns.add("me las");
			wordLists.doubleObjectPronouns.add("te lo");
			wordLists.doubleObjectPronouns.add("te la");
			wordLists.doubleObjectPronouns.add("te los");
			wordLists.doubleObjectPronouns.add("te las");
			wordLists.doubleObjectPronouns.add("se lo");
			wordLists.doubleObjectPronouns.add("se la");
			wordLists.doubleObjectPronouns.add("se los");
			wordLists.doubleObjectPronouns.add("se las");
			wordLists.doubleObjectPronouns.add("nos lo");
			wordLists.doubleObjectPronouns.add("nos la");
			wordLists.doubleObjectPronouns.add("nos los");
			wordLists.doubleObjectPronouns.add("nos las");

			currentWords = wordLists.doubleObjectPronouns;

			doubleObjectPronoun = sentenceEntry[1];

			answerKeys = wordPairSelector.pickWordPair(currentWords, sentenceEntry[1]);

			answerKeys.add(sentenceEntry[1]);

			doubleObjectMode = true;

			this.updateWordType();
		}

		else if (sentenceEntry[0].equals("pp"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();


			// Three prepositional pronouns as the pool.
			wordLists.possessivePronouns.add("m\u00ed");
			wordLists.possessivePronouns.add("ti");
			wordLists.possessivePronouns.add("s\u00ed");

			currentWords = wordLists.possessivePronouns;

			prepositionalPronoun = sentenceEntry[1];

			answerKeys = wordPairSelector.pickWordPair(currentWords, sentenceEntry[1]);

			answerKeys.add(sentenceEntry[1]);

			prepositionalPronounMode = true;

			this.updateWordType();
		}

		// For non-verb entries initialized is cleared, so the next verb records a new arrowStart.
		// The op branch above has already read initialized earlier in this same call.
		if (!isVerb)
		{
			initialized = false;

			// A symbol entry sets newSentence before loading the next entry, so this reset runs in
			// the call for the entry after the symbol.
			if (newSentence)
			{
				animated = false;

				repeated = false;

				initialized = false;

				imperfectFlag = false;

				pendingTag = "";

				mood = "";
			}

			// Any entry other than an object pronoun ends a pending PREP-VERB or IMPERFECTO state.
			if (!isObjectPronoun)
			{
				if (mood.equals("PREP") && pendingTag.equals("VERB"))
				{
					pendingTag = "";

					mood = "";
				}

				if (mood.equals("IMPERFECTO"))
				{
					pendingTag = "";

					mood = "";
				}
			}
		}

		if (!sentenceTyped)
		{
			// The correct answer was appended last, so shuffling is what lets it land on any
			// button.
			Collections.shuffle(answerKeys);

			// with only two answers the first button is hidden
			if (answerKeys.size() == 2)
			{
				// Two choices go on buttons 2 and 3 while button 1 stays invisible; with three or
				// more, only the first three entries are shown.
				answerButton1Layout.setVisibility(View.INVISIBLE);

				answerText2.setText((CharSequence) answerKeys.get(0));
				answerText3.setText((CharSequence) answerKeys.get(1));
			} else
			{
				answerText1.setText((CharSequence) answerKeys.get(0));
				answerText2.setText((CharSequence) answerKeys.get(1));
				answerText3.setText((CharSequence) answerKeys.get(2));
			}

			// resolveConflictAnswer, onAnswerSelected and the verb branch of onClick disable
			// buttons; they are enabled again for the new entry.
			answerButton1Layout.setEnabled(true);
			answerButton2Layout.setEnabled(true);
			answerButton3Layout.setEnabled(true);
		}

		// newSentence lasts only through this call's checks.
		if (newSentence)
		{
			newSentence = false;
		}
	}


	/**
	 * Running sum of the length differences between placed Spanish words and the English words
	 * they replaced in titleView; updateWordType moves later offsets by it, and highlightBlank
	 * adds to it.
	 */
	private int lengthShift;
	/**
	 * This sentence's score: +1 per clean word in onAnswerSelected, +7 per clean beginner verb, -1
	 * per wrong tap. Shown on the dashboard and added to the running total.
	 */
	private int livesLeft;

	/**
	 * The current entry, which is the same array stored in sentenceList, so rewriting [1] changes
	 * the stored entry.
	 */
	String[] sentenceEntry;
	private boolean isDemonstrativePronoun;
	private String possessivePronounKey, demonstrativeKey;
	/**
	 * Spanish word last placed in the sentence; highlightBlank writes it upper-cased over the
	 * blank.
	 */
	private String placedWord;
	/**
	 * pointsByKey category for the current word, such as "Nouns" or "Verb Conjugations".
	 */
	private String scoreKey;
	private float touchX;
	private float touchY;
	Animation.AnimationListener introAnimationListener;
	Animation.AnimationListener feedbackAnimationListener;
	Animation.AnimationListener bubbleAnimationListener;
	Animation.AnimationListener scoreAnimationListener;
	Animation.AnimationListener panelAnimationListener;
	Animation.AnimationListener dashboardAnimationListener;

	/**
	 * Names the current word's type, counts it and moves the highlight to its English word. The
	 * first true flag in the chain wins, so isNoun beats isVerb. Each loader in loadNextEntry ends
	 * by calling this, so blankStart and blankEnd refer to the entry just loaded.
	 */
	private void updateWordType() {
		String label;
		if (this.isNoun) {
			label = "Noun";
		} else if (isOtherAdverb || isTanAdverb) {
			label = "Adverb";
		} else if (this.isNumber) {
			label = "Number";
		} else if (indefinitePlainMode || indefiniteMode) {
			label = "Article";
		} else if (adjectiveMode) {
			label = "Adjective";
		} else if (isVerb) {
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
		} else if (this.prepositionalPronounMode) {
			label = "Prepositional Pronoun";
		} else if (this.isPossessiveAdjective) {
			label = "Possessive Adjective";
		} else if (this.isPossessivePronoun) {
			label = "Possessive Pronoun";
		} else if (this.expressionMode) {
			label = "Expression";
		} else if (this.prepositionMode || this.isBasicPreposition) {
			label = "Preposition";
		} else if (this.complementMode || this.conjunctionMode) {
			label = "Conjunction";
		} else {
			label = "skip";
		}
		// Example: label "Noun" counts under "Nouns", and "Verb" under "Verb Conjugations".
		// countEvent raises the asked count y of that category.
		if (!label.equals("skip")) {
			if (label.equals("Verb")) {
				scoreKey = "Verb Conjugations";
			} else {
				scoreKey = label + "s";
			}
			countEvent(scoreKey);
			// The navigation button shows the type upper-cased, for example NOUN.
			this.navigationButton.setText(label.toUpperCase());
		}
		// Restore the previous word's style if it was highlighted
		if (isHighlighted) {
			highlightRangeInverse(blankStart, blankEnd);
		}
		// Until blankSeen is set the blank uses its saved offsets. sentenceData.wordOrder holds, as a
		// string, the index into wordOffsets, whose holder keeps start and end as strings.
		if (!blankSeen) {
			// Take the word's saved offsets
			blankStart = Integer
					.parseInt(((IncludedSentencesHolder) wordOffsets.get(
							Integer.parseInt((String) sentenceData.wordOrder
									.get(wordIndex)))).start);
			blankEnd = Integer.parseInt(((IncludedSentencesHolder) wordOffsets.get(
					Integer.parseInt((String) sentenceData.wordOrder.get(wordIndex)))).end);
		} else {
			// Only an object-pronoun entry under mood IMPERFECTO takes this path.
			if (mood.equals("IMPERFECTO")
					&& sentenceList.get(wordIndex)[0].equals("op")) // widen
																	// the range
																	// by the
																	// change in
																	// answer
																	// length
			{
				// blankStart stays, so the range grows by the length change of the last placed
				// word instead of moving.
				blankEnd += placedWord.length() - (blankEnd - blankStart);
			} else {
				// extra is the last word's length change; the two adjustments below add up to
				// lengthShift in total. Example: earlier shifts of 2 and this word 1 longer make
				// lengthShift 3, and a blank at 8-13 moves to 11-16.
				int extra = placedWord.length() - (blankEnd - blankStart);
				lengthShift += extra;
				blankStart = Integer
						.parseInt(((IncludedSentencesHolder) wordOffsets.get(
								Integer.parseInt((String) sentenceData.wordOrder
										.get(wordIndex)))).start);
				blankEnd = Integer.parseInt(((IncludedSentencesHolder) wordOffsets.get(
						Integer.parseInt((String) sentenceData.wordOrder.get(wordIndex))))
						.end);
				blankStart += extra;
				blankEnd += extra;
				// Also shift by the length changes of earlier answers
				if (lengthShift != extra) {
					blankStart += lengthShift - extra;
					blankEnd += lengthShift - extra;
				}
			}
		}
		highlightRange(blankStart, blankEnd);
	}

	/**
	 * Writes the final score and results once the last entry, a symbol, has been placed.
	 */
	final void showSentenceResults() {
		// Only titles without an underscore have their last highlight repainted as finished.
		if (!titleText.contains("_")) {
			highlightRangeInverse(blankStart, blankEnd);
		}
		// On the last title there is no next one, so nextButton is hidden.
		if (currentIndex == justTheTitleList.size() - 1) {
			nextButton.setVisibility(View.GONE);
		}
		pass2ExceptionLayout.setVisibility(View.GONE);
		dashboardScoreCount.setText(String.valueOf(livesLeft));
		// livesLeft is added to the stored running total, and the new total is shown.
		int runningScore = runningTotalPreferences.getRunningTotal();
		runningScore += livesLeft;
		runningTotalPreferences.setRunningTotal(runningScore);
		dashboardRunningTotal.setText(String.valueOf(runningTotalPreferences.getRunningTotal()));

		if (exerciseStatsPreferences.isExerciseStatsOn()) {
			// Conflict Bonuses is listed in resultKeys but left out of the percentage.
			for (String key : (Set<String>) pointsByKey.keySet()) {
				if (!key.equals("Conflict Bonuses")) {
					pointsEarned += ((Point) pointsByKey.get(key)).x;
					pointsPossible += ((Point) pointsByKey.get(key)).y;
				}
				resultKeys.add(key);
				resultScores.add(((Point) pointsByKey.get(key)).x + "/"
						+ ((Point) pointsByKey.get(key)).y);
			}
			// The dialog is created here and passed to StatsDialogAnimationListener, which
			// receives slideAnimation's callbacks.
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
			// Stats off: only the totals are summed, and ClearAnimationListener receives the slide
			// callbacks.
			for (String key : (Set<String>) pointsByKey.keySet()) {
				if (!key.equals("Conflict Bonuses")) {
					pointsEarned += ((Point) pointsByKey.get(key)).x;
					pointsPossible += ((Point) pointsByKey.get(key)).y;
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
		float score = (pointsEarned / pointsPossible) * 100;
		// Points 3/4 and 5/6 give 8/10, i.e. 80, which records 1. Exactly 100 records 2. Below 50
		// records -1 and nothing is saved to history. If pointsPossible is 0 the float division gives NaN
		// or Infinity, both of which fall to -1.
		if (score >= 50 && score < 100) {
			// Titles are stored under their trimmed display text; a score of 50 or more also saves
			// the built sentence as the answer.
			imageStatusPreferences.setImageStatus(((String) justTheTitleList.get(currentIndex)).trim(), 1);
			answerPreferences
					.saveAnswer(((String) justTheTitleList.get(currentIndex)).trim(),
							sentenceView.getText().toString().trim());
		} else if (score == 100) {
			imageStatusPreferences.setImageStatus(((String) justTheTitleList.get(currentIndex)).trim(), 2);
			answerPreferences
					.saveAnswer(((String) justTheTitleList.get(currentIndex)).trim(),
							sentenceView.getText().toString().trim());
		} else {
			imageStatusPreferences.setImageStatus(((String) justTheTitleList.get(currentIndex)).trim(), -1);
		}
		// Reset vital variables
		blankEnd = 0;
		blankStart = 0;
		livesLeft = 0;
		pointsByKey.clear();
	}

	/**
	 * Loads an adverb. A "tan" word is replaced by its group label "tan(to/ta/tos/tas)", and the
	 * word as given is kept in tanWord.
	 */
	private void loadAdverb() {
		// answerKeys and currentWords are the fresh lists loadNextEntry made for this entry.
		answerKeys.clear();
		currentWords.clear();
		adverbWord = sentenceEntry[1];
		ArrayList tokens = new ArrayList();
		if (adverbWord.startsWith("tan")) {
			isTanAdverb = true;
			adjectiveFlow = true;
			adverbWord = "tan(to/ta/tos/tas)";
			tanWord = sentenceEntry[1];
			// Tokenizing "tan(to/ta/tos/tas)" on "(", "/" and ")" gives "tan", "to", "ta", "tos",
			// "tas", so tanForms becomes "tan", "tanto", "tanta", "tantos", "tantas".
			StringTokenizer tokenizer = new StringTokenizer(adverbWord, "(/)");
			while (tokenizer.hasMoreElements()) {
				tokens.add(tokenizer.nextElement().toString());
			}
			// "tan" and each of its suffixed forms
			tanForms.clear();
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
		this.adverbGroup = (String) Splash.adverbGroupIds.get(adverbWord);
		currentWords = (ArrayList) Splash.adverbs.get(this.adverbGroup);
		this.answerKeys = wordPairSelector.pickWordPair(currentWords, adverbWord);
		this.answerKeys.add(adverbWord);
		this.updateWordType();
	}

	private void loadDemonstrativePronoun() {
		adjectiveFlow = true;
		isDemonstrativePronoun = true;
		this.bubbleConflictImage5.setVisibility(View.GONE);
		answerKeys.clear();
		demonstrativePronounWord = sentenceEntry[1];
		demonstrativeStems.clear();
		demonstrativeWords.clear();
		matchingWords.clear();
		// Three group labels for the choices and twelve forms for the follow-up round.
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
		String stem = null;
		// "ést" must be tested before "és", which also occurs in every "ést" word. The word must
		// contain one of the three stems, or stem stays null and contains throws.
		if (sentenceEntry[1].contains("ést")) {
			demonstrativePronounKey = "ést(e/a/os/as)";
			stem = "ést";
		} else if (sentenceEntry[1].contains("és")) {
			demonstrativePronounKey = "és(e/a/os/as)";
			stem = "és";
		} else if (sentenceEntry[1].contains("aquél")) {
			demonstrativePronounKey = "aquél(la/los/las)";
			stem = "aquél";
		}
		this.answerKeys = wordPairSelector.pickWordPair(demonstrativeStems, demonstrativePronounKey);
		answerKeys.add(demonstrativePronounKey);
		for (int i = 0; i < demonstrativeWords.size(); i++) {
			// Keeps forms that contain the stem but not stem plus "t". For "és" this drops every
			// ést form and keeps ése, ésos, ésa, ésas; for "ést" and "aquél" the extra test drops
			// nothing.
			if (((String) demonstrativeWords.get(i)).contains(stem) && !((String) demonstrativeWords.get(i)).contains(stem + "t")) {
				matchingWords.add((String) demonstrativeWords.get(i));
			}
		}
		updateWordType();
	}

	/**
	 * Rewrites the demonstrative in sentenceEntry[1] into its stem label so it can be matched
	 * against the choices.
	 */
	private void loadDemonstrativeAdjective() {
		isDemonstrativeAdjective = true;
		this.answerKeys.clear();
		// The word is kept before sentenceEntry[1] is rewritten below, because getForms takes the
		// word as given.
		demonstrativeWord = sentenceEntry[1];
		// "est" is tested first because every est- word also contains "es".
		if (sentenceEntry[1].contains("est")) {
			this.demonstrativeKey = "est(e/a/os/as)";
		} else if (sentenceEntry[1].contains("es")) {
			this.demonstrativeKey = "es(e/a/os/as)";
		} else if (sentenceEntry[1].contains("aquel")) {
			this.demonstrativeKey = "aquel(la/los/las)";
		}
		// Label rewrite examples: "aquellos" and "aquellas" lose three letters, "aquella" two, and
		// plain "aquel" none, each then ending in "(la/los/las)"; "estos" loses two and "esta" or
		// "ese" one before "(e/a/os/as)".
		if (sentenceEntry[1].endsWith("los")
				|| sentenceEntry[1].endsWith("las")) {
			sentenceEntry[1] = sentenceEntry[1].substring(0,
					sentenceEntry[1].length() - 3).concat("(la/los/las)");
		} else if (sentenceEntry[1].endsWith("la")) {
			sentenceEntry[1] = sentenceEntry[1].substring(0,
					sentenceEntry[1].length() - 2).concat("(la/los/las)");
		} else if (!sentenceEntry[1].endsWith("e")
				&& !sentenceEntry[1].endsWith("a")) {
			if (sentenceEntry[1].endsWith("os")
					|| sentenceEntry[1].endsWith("as")) {
				sentenceEntry[1] = sentenceEntry[1].substring(0,
						sentenceEntry[1].length() - 2).concat("(e/a/os/as)");
			} else {
				sentenceEntry[1] = sentenceEntry[1].concat("(la/los/las)");
			}
		} else {
			sentenceEntry[1] = sentenceEntry[1].substring(0,
					sentenceEntry[1].length() - 1).concat("(e/a/os/as)");
		}
		// The rewritten label is both the correct button text and what onClick compares against.
		this.answerKeys = wordPairSelector.pickWordPair(demonstrativeSource.getTemplates(),
				sentenceEntry[1]);
		answerKeys.add(sentenceEntry[1]);

		this.demonstrativeForms = demonstrativeSource.generateForms(demonstrativeWord);
		this.updateWordType();
	}

	/**
	 * Handles "psp" entries and sets isPossessivePronoun, so updateWordType shows Possessive
	 * Pronoun.
	 */
	private void loadPossessiveAdjective() {
		isPossessivePronoun = true;
		this.answerKeys.clear();
		possessivePronounWord = sentenceEntry[1];
		// Examples: "mío" gives "mí(o/a/os/as)", and "tuyas" gives "tuy(o/a/os/as)".
		if (sentenceEntry[1].contains("mí")) {
			this.possessivePronounKey = "mí(o/a/os/as)";
		} else if (sentenceEntry[1].contains("tuy")) {
			this.possessivePronounKey = "tuy(o/a/os/as)";
		} else if (sentenceEntry[1].contains("suy")) {
			this.possessivePronounKey = "suy(o/a/os/as)";
		} else if (sentenceEntry[1].contains("nuestr")) {
			this.possessivePronounKey = "nuestr(o/a/os/as)";
		}
		if (!sentenceEntry[1].endsWith("o")
				&& !sentenceEntry[1].endsWith("a")) {
			if (sentenceEntry[1].endsWith("os")
					|| sentenceEntry[1].endsWith("as")) {
				sentenceEntry[1] = sentenceEntry[1].substring(0,
						sentenceEntry[1].length() - 2).concat("(o/a/os/as)");
			}
		} else {
			sentenceEntry[1] = sentenceEntry[1].substring(0,
					sentenceEntry[1].length() - 1).concat("(o/a/os/as)");
		}
		this.answerKeys = wordPairSelector.pickWordPair(possessiveSource.getForms(),
				sentenceEntry[1]);
		answerKeys.add(sentenceEntry[1]);

		this.possessivePronounForms = possessiveSource.getMascPossessiveAnswers(possessivePronounWord);
		this.updateWordType();
	}




/**
 * Loads a "v" entry: picks infinitive choices, parses the verb's forms, derives pass2Answer from
 * the person code and builds the pass-2 options for the level. The entry must look like
 * "infinitive-code"; without a "-", verbParts[1] throws.
 */
private void loadVerbForms()
{

   // A verb right after a "p" entry marks PREP-VERB for a following object pronoun.
   if(mood.equals("PREP")){
    this.pendingTag = "VERB";
   }
   // The first verb of a run records where its text will start; a verb loaded while initialized is
   // still set counts as repeated.
   if (!this.initialized) {
      this.initialized = true;
      this.arrowStart  = this.sentenceView.getText().length();
   } else {
      this.repeated    = true;
   }

   this.answerKeys.clear();
   this.currentWords.clear();
   this.isVerb       = true;
   this.wordInfoParser    = new WordInfoParser();
   this.verbParts       = sentenceEntry[1].split("-");

   try {
      this.xmlParser.setInput(this.assetManager.open("dictionaries_xml/misc.xml"), null);
      // misc.xml may list the choices for this verb; null means it has none.
      this.miscVerbs = prepositionParser.load(this.xmlParser, this.verbParts[0]);

      this.xmlParser.setInput(this.assetManager.open("dictionaries_xml/verbs.xml"), null);

      if (this.miscVerbs == null) {

         // With no list there, every inf element's text in verbs.xml contributes the part before
         // its first "-" to infinitiveCollector.infinitives, which becomes the candidate pool.
         for (int event = xmlParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xmlParser.next()) {
            if ((event == XmlPullParser.START_TAG) && xmlParser.getName().equalsIgnoreCase("inf")) {
               xmlParser.next();    // in the xml - it's a head node, with text underneath
               infinitiveCollector.tokens = xmlParser.getText().split("-");
               infinitiveCollector.infinitives.add(infinitiveCollector.tokens[0]);
            }
         }

         this.currentWords = infinitiveCollector.infinitives;
      } else {
         this.currentWords = this.miscVerbs;
      }
   } catch (Resources.NotFoundException ex) {
      ex.printStackTrace();
   } catch (XmlPullParserException ex) {
      ex.printStackTrace();
   } catch (IOException ex) {
      ex.printStackTrace();
   }

   if (this.currentWords.size() == 2) {
      // With exactly two candidates, the list itself becomes the keys and stays shared with
      // currentWords. verbParts[0] is not appended in this case.
      this.answerKeys = this.currentWords;
   } else {

      this.answerKeys = this.wordPairSelector.pickWordPair(this.currentWords, this.verbParts[0]);
      this.answerKeys.add(this.verbParts[0]);
   }

   // verbWord is what the first verb pass compares each option against.
   this.verbWord = this.verbParts[0];

   try {
      this.xmlParser.setInput(this.assetManager.open("dictionaries_xml/verbs.xml"), null);
      // The verb is looked up as the infinitive, "-", and its Splash.verbs value.
      this.verbEntry = this.wordInfoParser.parseWordInfo(this.xmlParser, this.verbParts[0] + "-"
            + Splash.verbs.get(this.verbParts[0]));
   } catch (Resources.NotFoundException ex) {
      ex.printStackTrace();
   } catch (XmlPullParserException ex) {
      ex.printStackTrace();
   } catch (IOException ex) {
      ex.printStackTrace();
   }

    this.wordPairSelector = new RandomWordPairSelector(this);

   // Person codes: py, pt, pu, pn and pe give the present forms, pui the imperfect yo form, g the
   // gerund, and i the infinitive itself, which also sets mood IMPERFECTO.
   if (verbParts[1].equals("py")) {
       if(verbEntry.presentYo != null){
         this.pass2Answer = this.verbEntry.presentYo;
        } else {
        this.pass2Answer = this.verbEntry.presentYo();
       }
    } else  if (verbParts[1].equals("pt")) {
        if(verbEntry.presentTu != null){
            this.pass2Answer = this.verbEntry.presentTu;
        } else {
            this.pass2Answer = this.verbEntry.presentTu();
        }
    } else  if (verbParts[1].equals("pu")) {
        if(verbEntry.presentEl != null){
            this.pass2Answer = this.verbEntry.presentEl;
        } else {
            this.pass2Answer = this.verbEntry.presentEl();
        }
    } else  if (verbParts[1].equals("pn")) {
        if(verbEntry.presentNosotros != null){
            this.pass2Answer = this.verbEntry.presentNosotros;
        } else {
            this.pass2Answer = this.verbEntry.presentNosotros();
        }
    } else  if (verbParts[1].equals("pe")) {
        if(verbEntry.presentEllos != null){
            this.pass2Answer = this.verbEntry.presentEllos;
        } else {
            this.pass2Answer = this.verbEntry.presentEllos();
        }
    } else  if (verbParts[1].equals("pui")) {
        if(verbEntry.imperfectYo != null){
            this.pass2Answer = this.verbEntry.imperfectYo;
        } else {
            this.pass2Answer = this.verbEntry.imperfectYo();
        }
    } else  if (verbParts[1].equals("g")) {
        if(verbEntry.gerund != null){
            this.pass2Answer = this.verbEntry.gerund;
        } else {
            this.pass2Answer = this.verbEntry.gerund();
        }

    } else  if (verbParts[1].equals("i")) {
            this.pass2Answer = this.verbParts[0];
            this.infinitiveAnswer = this.pass2Answer;
            this.mood = "IMPERFECTO";

    } else  if (verbParts[1].equals("py") ||
            verbParts[1].equals("pt") ||
            verbParts[1].equals("pu") ||
            verbParts[1].equals("pn") ||
            verbParts[1].equals("pe") ||
            verbParts[1].equals("pui") ||
            verbParts[1].equals("g") ||
            verbParts[1].equals("i")) {

    }
    else if (verbParts[1].endsWith("y")){
       // Reached for longer codes ending in y, such as "pry"; the t, u, n and e tests below do the
       // same for the other persons, so the present form of that person is the pass-2 answer. A
       // code ending in none of these letters leaves pass2Answer as the previous verb left it.
       if(verbEntry.presentYo != null){
         this.pass2Answer = this.verbEntry.presentYo;
        } else {
        this.pass2Answer = this.verbEntry.presentYo();
        }
    }
    else if (verbParts[1].endsWith("t")){
            if(verbEntry.presentTu != null){
                this.pass2Answer = this.verbEntry.presentTu;
            } else {
                this.pass2Answer = this.verbEntry.presentTu();
            }
        }
        else if (verbParts[1].endsWith("u")){
                if(verbEntry.presentEl != null){
                    this.pass2Answer = this.verbEntry.presentEl;
                } else {
                    this.pass2Answer = this.verbEntry.presentEl();
                }
            }
        else if (verbParts[1].endsWith("n")){
                if(verbEntry.presentNosotros != null){
                    this.pass2Answer = this.verbEntry.presentNosotros;
                } else {
                    this.pass2Answer = this.verbEntry.presentNosotros();
                }
            }
            else if (verbParts[1].endsWith("e")){
                if(verbEntry.presentEllos != null){
                    this.pass2Answer = this.verbEntry.presentEllos;
                } else {
                    this.pass2Answer = this.verbEntry.presentEllos();
                }
            }

    // A new list for each verb; formLabels is only added to.
    this.conjugatedForms = new ArrayList();

    // A level other than "beginner" or "advanced" leaves conjugatedForms empty and personOptions
    // as the previous call left it. A null level throws here.
    if(level.equals("beginner")){

        // Beginner choices: the five present forms, the participle and the gerund, plus imperfect
        // yo and the infinitive when verbEntry has them.
        if(this.verbEntry.presentYo != null) {
          this.conjugatedForms.add(this.verbEntry.presentYo);
          this.formLabels.put(this.verbEntry.presentYo, "Yo");
        } else {
          this.conjugatedForms.add(this.verbEntry.presentYo());
          this.formLabels.put(this.verbEntry.presentYo(), "Yo");
        }
        if(this.verbEntry.presentTu != null) {
             this.conjugatedForms.add(this.verbEntry.presentTu);
             this.formLabels.put(this.verbEntry.presentTu, "Tú");
        } else {
            this.conjugatedForms.add(this.verbEntry.presentTu());
            this.formLabels.put(this.verbEntry.presentTu(), "Tú");
        }
        if(this.verbEntry.presentEl != null) {
             this.conjugatedForms.add(this.verbEntry.presentEl);
            this.formLabels.put(this.verbEntry.presentEl, "Él, Ella, Ud ");
        } else {
             this.conjugatedForms.add(this.verbEntry.presentEl());
            this.formLabels.put(this.verbEntry.presentEl(), "Él, Ella, Ud ");
        }
        if(this.verbEntry.presentNosotros != null) {
            this.conjugatedForms.add(this.verbEntry.presentNosotros);
            this.formLabels.put(this.verbEntry.presentNosotros, "Nosotros");
        } else {
          this.conjugatedForms.add(this.verbEntry.presentNosotros());
            this.formLabels.put(this.verbEntry.presentNosotros(), "Nosotros");
        }
        if(this.verbEntry.presentEllos != null) {
            this.conjugatedForms.add(this.verbEntry.presentEllos);
            this.formLabels.put(this.verbEntry.presentEllos, "Ellos, Ellas, Uds ");
        } else {
             this.conjugatedForms.add(this.verbEntry.presentEllos());
            this.formLabels.put(this.verbEntry.presentEllos(), "Ellos, Ellas, Uds ");
        }
        if(this.verbEntry.pastParticiple != null) {
             this.conjugatedForms.add(this.verbEntry.pastParticiple);
            this.formLabels.put(this.verbEntry.pastParticiple, "Participio");
        } else {
        this.conjugatedForms.add(this.verbEntry.pastParticiple());
            this.formLabels.put(this.verbEntry.pastParticiple(), "Participio");
        }
        if(this.verbEntry.gerund != null) {
            this.conjugatedForms.add(this.verbEntry.gerund);
        this.formLabels.put(this.verbEntry.gerund, "Gerund");
        }else {
         this.conjugatedForms.add(this.verbEntry.gerund());
        this.formLabels.put(this.verbEntry.gerund(), "Gerund");
        }
        if(this.verbEntry.imperfectYo != null) {
             this.conjugatedForms.add(this.verbEntry.imperfectYo);
            this.formLabels.put(this.verbEntry.imperfectYo, "Él, Ella, Ud ");
        }
        if(this.verbEntry.infinitive != null) {
             this.conjugatedForms.add(this.verbEntry.infinitive);
            this.formLabels.put(this.verbEntry.infinitive, "Infinitive");
        }
        }

        else if(level.equals("advanced")){


             // Advanced: person forms carry ",.." so each option reads as the start of a series,
             // while participle, gerund and infinitive stay bare. The formLabels keys stay bare.
             if(this.verbEntry.presentYo != null) {
          this.conjugatedForms.add(this.verbEntry.presentYo + ",..");
          this.formLabels.put(this.verbEntry.presentYo, "Yo");
        } else {
          this.conjugatedForms.add(this.verbEntry.presentYo() + ",..");
          this.formLabels.put(this.verbEntry.presentYo(), "Yo");
        }
        if(this.verbEntry.presentTu != null) {
             this.conjugatedForms.add(this.verbEntry.presentTu + ",..");
             this.formLabels.put(this.verbEntry.presentTu, "Tú");
        } else {
            this.conjugatedForms.add(this.verbEntry.presentTu() + ",..");
            this.formLabels.put(this.verbEntry.presentTu(), "Tú");
        }
        if(this.verbEntry.presentEl != null) {
             this.conjugatedForms.add(this.verbEntry.presentEl + ",..");
            this.formLabels.put(this.verbEntry.presentEl, "Él, Ella, Ud ");
        } else {
             this.conjugatedForms.add(this.verbEntry.presentEl() + ",..");
            this.formLabels.put(this.verbEntry.presentEl(), "Él, Ella, Ud ");
        }
        if(this.verbEntry.presentNosotros != null) {
            this.conjugatedForms.add(this.verbEntry.presentNosotros + ",..");
            this.formLabels.put(this.verbEntry.presentNosotros, "Nosotros");
        } else {
          this.conjugatedForms.add(this.verbEntry.presentNosotros() + ",..");
            this.formLabels.put(this.verbEntry.presentNosotros(), "Nosotros");
        }
        if(this.verbEntry.presentEllos != null) {
            this.conjugatedForms.add(this.verbEntry.presentEllos + ",..");
            this.formLabels.put(this.verbEntry.presentEllos, "Ellos, Ellas, Uds ");
        } else {
             this.conjugatedForms.add(this.verbEntry.presentEllos() + ",..");
            this.formLabels.put(this.verbEntry.presentEllos(), "Ellos, Ellas, Uds ");
        }
        if(this.verbEntry.pastParticiple != null) {
             this.conjugatedForms.add(this.verbEntry.pastParticiple);
            this.formLabels.put(this.verbEntry.pastParticiple, "Participio");
        } else {
        this.conjugatedForms.add(this.verbEntry.pastParticiple());
            this.formLabels.put(this.verbEntry.pastParticiple(), "Participio");
        }
        if(this.verbEntry.gerund != null) {
            this.conjugatedForms.add(this.verbEntry.gerund);
        this.formLabels.put(this.verbEntry.gerund, "Gerund");
        }else {
         this.conjugatedForms.add(this.verbEntry.gerund());
        this.formLabels.put(this.verbEntry.gerund(), "Gerund");
        }
        if(this.verbEntry.imperfectYo != null) {
             this.conjugatedForms.add(this.verbEntry.imperfectYo + ",..");
            this.formLabels.put(this.verbEntry.imperfectYo, "Él, Ella, Ud ");
        }
        if(this.verbEntry.infinitive != null) {
             this.conjugatedForms.add(this.verbEntry.infinitive);
            this.formLabels.put(this.verbEntry.infinitive, "Infinitive");
        }
        }



  if(level.equals("advanced")){
        // Gerund and infinitive answers stay bare because their entries in conjugatedForms carry
        // no suffix, so the pick excludes them bare. Every other answer gets ",.." to match its
        // option text.
        this.personOptions = this.wordPairSelector.pickWordPair(this.conjugatedForms, this.pass2Answer
              + (verbParts[1].equals("g") || verbParts[1].equals("i") ? "" : ",.."));
        if(verbParts[1].equals("g") || verbParts[1].equals("i")){
        } else {
              this.pass2Answer = this.pass2Answer + ",..";
              }
              
        // pass2Answer itself now carries ",..", matching the option text onClick compares it with.
        this.personOptions.add(this.pass2Answer);
  }

  else if(level.equals("beginner")){
        // Beginner: the pass-2 answer is compared bare.
        this.personOptions = this.wordPairSelector.pickWordPair(this.conjugatedForms, this.pass2Answer);
        this.personOptions.add(this.pass2Answer);
  }
      
   updateWordType();
}

/**
 * Styles and shows the row chosen by pass2Slot (1 to 3); any other value does nothing.
 * animStage decides what runs after the row slides in.
 */
private void highlightSelectedRow(){
        if (this.pass2Slot==1){
            // The chosen row turns grey with a centred grey title and black subtitle before it
            // slides in.
            this.group1Title.setTextColor(Color.GRAY);
            this.group1Subtitle.setTextColor(Color.BLACK);
            this.group1Layout.setGravity(Gravity.CENTER);
            this.group1Title.setGravity(Gravity.CENTER);
            this.group1Subtitle.setGravity(Gravity.CENTER);
            this.group1Layout.setBackgroundResource(R.drawable.skinny_grey);
            this.group1Layout.setVisibility(View.VISIBLE);
            // Stage 1 advances to stage 2 and lets this row's own slide drive fadeInListener. In
            // stages 2 and 3 the follow-up is attached to middleSlideAnimation or bottomSlideAnimation
            // instead, and animStage is left as is. Setting a listener replaces the one held
            // before, so the most recently highlighted row decides what runs.
            if(this.animStage==1){
                group1Layout.startAnimation(slideInRow1);
                this.animStage=2;
                slideInRow1.setAnimationListener(this.fadeInListener);
            }else if(this.animStage==2){
                group1Layout.startAnimation(slideInRow1);
                // Each row and stage gets its own listener class for what follows the slide.
                middleSlideAnimation.setAnimationListener(new ShowAnswerAnimationListener(this));
            }
            else if (this.animStage==3){
                group1Layout.startAnimation(slideInRow1);
                bottomSlideAnimation.setAnimationListener(new PhaseTwoSlideEndListener(this));
            }
        }
        else if (this.pass2Slot==2){
            this.group2Title.setTextColor(Color.GRAY);
            this.group2Subtitle.setTextColor(Color.BLACK);
            this.group2Layout.setBackgroundResource(R.drawable.skinny_grey);
            this.group2Layout.setGravity(Gravity.CENTER);
            this.group2Title.setGravity(Gravity.CENTER);
            this.group2Subtitle.setGravity(Gravity.CENTER);
            this.group2Layout.setVisibility(View.VISIBLE);
            if(this.animStage==1){
                group2Layout.startAnimation(slideInRow2);
                this.animStage=2;
                slideInRow2.setAnimationListener(this.fadeInListener);
            }else if(this.animStage==2){
                group2Layout.startAnimation(slideInRow2);
                middleSlideAnimation.setAnimationListener(new PhaseThreeSlideEndListener(this));
            }
            else if (this.animStage==3){
                group2Layout.startAnimation(slideInRow2);
                bottomSlideAnimation.setAnimationListener(new PhaseTwoSlideEndRow2Listener(this));
            }
        }
        else if (this.pass2Slot==3){
            this.group3Title.setTextColor(Color.GRAY);
            this.group3Subtitle.setTextColor(Color.BLACK);
            this.group3Layout.setGravity(Gravity.CENTER);
            this.group3Title.setGravity(Gravity.CENTER);
            this.group3Subtitle.setGravity(Gravity.CENTER);
            this.group3Layout.setBackgroundResource(R.drawable.skinny_grey);
            this.group3Layout.setVisibility(View.VISIBLE);
            if(this.animStage==1){
                group3Layout.startAnimation(slideInRow3);
                this.animStage=2;
                slideInRow3.setAnimationListener(this.fadeInListener);
            }else if(this.animStage==2){
                group3Layout.startAnimation(slideInRow3);
                middleSlideAnimation.setAnimationListener(new PhaseThreeSlideEndRow3Listener(this));
            }
            else if (this.animStage==3){
                group3Layout.startAnimation(slideInRow3);
                bottomSlideAnimation.setAnimationListener(new PhaseTwoSlideEndRow3Listener(this));
            }
        }

}

    /**
     * Verb choices from misc.xml for the current infinitive, or null when misc.xml has none.
     */
    private ArrayList miscVerbs;
    /**
     * Set to the number of the answer button (1 to 3) that completed the sentence in the branches
     * that call resolveConflictAnswer.
     */
    int animStage;

    Animation.AnimationListener resultListener;
    Animation.AnimationListener rowAnimationListener;


    TextView pass2Choice1Text;
    LinearLayout pass2ChoiceLayout1;
    LinearLayout pass2ChoiceLayout2;
    LinearLayout pass2ChoiceLayout3;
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
    TextView pass2Choice2Text;
    TextView pass2Choice2Hint;
    TextView pass2Choice3Text;
    TextView pass2Choice3Hint;
    TextView pass3Choice1Text;
    TextView pass3Choice1Hint;
    TextView pass3Choice2Text;
    TextView pass3Choice2Hint;
    TextView pass3Choice3Text;
    ImageView feedbackImage1;
    ImageView feedbackImage2;
    ImageView feedbackImage3;
    ImageView progressImage1;
    ImageView progressImage2;
    ImageView progressImage3;
    ImageView progressImage4;
    ImageView progressImage5;
    TableRow inputRow;
    private TableRow splitRow;
    /**
     * Exact word form the conflict round expects, set by resolveConflictAnswer; advanceWord places
     * it in the sentence.
     */
    private String conflictAnswer;
    String articleWord;
    String nounWord;
    String pronounWord;
    String answerKeyY;
    String answerKeyZ;
    String answerKeyA;
    String answerKeyB;
    String answerKeyE;
    String answerKeyF;
    private String prepositionWordA;
    private String verbWord;
    private String prepositionWordB;
    private String conjunctionWord;
    /**
     * Which pass-2 row (1 to 3) was correct; set in onClick before the delayed task and read by
     * highlightSelectedRow.
     */
    int pass2Slot;
    LinearLayout answerRow1;
    int stepCount;
    private String engContent;
    /**
     * Number of conflict buttons shown by showConflictChoices, from 2 to 5.
     */
    int choiceCount;
    private SentenceDeck sentenceDeck;
    private SentenceFilter sentenceFilter;
    private SentenceLoader sentenceLoader;
    private ArrayList sourceWords;
    ArrayList choiceWords;
    private ArrayList translatedWords;
    private ArrayList verbForms;
    ArrayList shuffledChoices;
    ArrayList shuffledAnswers;
    /**
     * pass2Pressed is set by a pass-2 tap and cleared by completeWord or onCorrectAnswer;
     * pickPraise and playResultSound read it to tell the verb stages apart.
     */
    private boolean pass2Pressed;
    private boolean pass3Pressed;
    private boolean introShown;
    boolean quizFinished;
    /**
     * Set by loadVerbForms and cleared by completeWord or onCorrectAnswer. While set,
     * updateWordType labels the word Verb and loadNextEntry skips its non-verb state resets.
     */
    private boolean isVerb;
    private boolean isPronounPlain;
    private boolean isArticle;
    private boolean isPossessivePronoun;
    /**
     * Turns on at the first tap when the title has blanks; from then on updateWordType moves
     * offsets by lengthShift.
     */
    private boolean blankSeen;
    /**
     * verbMissed, pass2Missed and pass3Missed each block the clean-word bonus until completeWord
     * or onCorrectAnswer clears them.
     */
    private boolean verbMissed;
    private boolean pass2Missed;
    private boolean pass3Missed;
    private boolean rightPressed;
    Animation.AnimationListener introListener;
    Animation.AnimationListener outroListener;
    Animation.AnimationListener fadeOutListener;
    Animation.AnimationListener slideInListener;
    Animation.AnimationListener slideOutListener;
    Animation.AnimationListener popListener;
    Animation.AnimationListener shakeListener;
    Animation.AnimationListener hintListener;

    /**
     * Handles every tap in the screen. It needs titleText to be non-null on every call, even for
     * navigation buttons, because the blank check at the top runs first. Answer checks compare the
     * tapped view's text with one of the expected-word fields. Follow-up work runs as tasks posted
     * 200, 1000 or 1400 ms later.
     */
    @Override
    public void onClick(View view) {
        // blankSeen only ever turns on here, the first time a tap finds titleText holding an
        // underscore. Nothing in this method turns it off.
        if (titleText.contains("_") && !blankSeen) {
            blankSeen = true;
        }
        // The no-argument Handler binds to the current thread's looper; taps arrive on the UI
        // thread, so posted tasks run there too.
        uiHandler = new Handler();
        switch (view.getId()) {
            case com.eltelio.splash.R.id.homeButton:
                searchController.goHome();
                break;
            case com.eltelio.splash.R.id.buttonThatShrinksSearchBar:
                searchController.shrinkSearchBar(menuLabel);
                break;
            case com.eltelio.splash.R.id.leftButton:
                {
                    // leftPressed later picks the "b" audio variant.
                    leftPressed = true;
                    // The inserted word is capitalized at the start of the text or after '¿' or '.'
                    if (arrowStart == 0) {
                        // The left arrow places the pronoun before the verb group held between
                        // arrowStart and arrowEnd; the character after arrowEnd, the space holding
                        // the right arrow, is dropped. In the capitalizing branches objectPronoun
                        // itself is replaced by its capitalized copy.
                        capitalizedFirst = String.valueOf(objectPronoun.charAt(0)).toUpperCase();
                        restOfWord = objectPronoun.substring(1);
                        objectPronoun = capitalizedFirst + restOfWord;
                        sentenceView.setText(objectPronoun + " "
                                + sentenceView.getText().toString().substring(arrowStart, arrowEnd).toLowerCase().trim());
                    } else if (sentenceView.getText().toString().charAt(arrowStart - 1) != '¿'
                            && sentenceView.getText().toString().charAt(arrowStart - 1) != '.') {
                        // Mid-sentence: the text before arrowStart, a space, the pronoun, then the
                        // verb group, which begins with its own space.
                        sentenceView.setText(sentenceView.getText().toString().substring(0, arrowStart) + " "
                                + objectPronoun + sentenceView.getText().toString().substring(arrowStart, arrowEnd));
                    } else {
                        capitalizedFirst = String.valueOf(objectPronoun.charAt(0)).toUpperCase();
                        restOfWord = objectPronoun.substring(1);
                        objectPronoun = capitalizedFirst + restOfWord;
                        sentenceView.setText(sentenceView.getText().toString().substring(0, arrowStart) + " "
                                + objectPronoun + " "
                                + sentenceView.getText().toString().substring(arrowStart, arrowEnd).toLowerCase());
                    }
                    // setText above replaced the text with a plain String, so any styling on the
                    // blank is gone and highlightBlank runs again. It only runs when titleText
                    // has an underscore.
                    if (titleText.contains("_")) {
                        highlightBlank();
                    }
                    // The next step runs 200 ms later through AdvanceSentenceRunnable.
                    new Handler().postDelayed(new AdvanceSentenceRunnable(this), 200L);
                    break;
                }
            case com.eltelio.splash.R.id.rightButton:
                {
                    // rightPressed later picks the "a" audio variant.
                    rightPressed = true;
                    // Drops the last character, the space that held the right arrow image, and
                    // joins the pronoun to the verb: "comer " becomes "comerlo".
                    sentenceView.setText(sentenceView.getText().toString()
                            .substring(0, sentenceView.getText().length() - 1) + objectPronoun);
                    if (titleText.contains("_")) {
                        highlightBlank();
                    }
                    new Handler().postDelayed(new AdvanceSentenceCheckRunnable(this), 200L);
                    break;
                }
            // Restarts this screen for the same title with the same extras.
            case com.eltelio.splash.R.id.buttonRepeat:
                {
                    Crashlytics.log(Log.ERROR, "SpanishTT", "Repeat Button Pressed");
                    Intent repeat = new Intent(this, IncludedSentencesActivity.class);
                    repeat.putExtra("position", currentIndex);
                    repeat.putExtra("title", getIntent().getStringExtra("title"));
                    repeat.putExtra("engContent", (String) titleList.get(currentIndex));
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
                    // currentIndex moves on before titleList is read, so the next title's entry is
                    // passed.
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
            // Each mode branch follows one pattern: on a match it clears the mode flag, or
            // disables the button for verbs, picks praise, bounces the bubble, plays the result
            // sound and posts the mode's follow-up 1000 ms later; on a miss it calls
            // markFirstChoiceWrong. Grouped modes also call resolveConflictAnswer and set
            // animStage to 1.
            case com.eltelio.splash.R.id.answer_button1:
                if (isDemonstrativePronoun) {
                    if (answerText1.getText().equals(demonstrativePronounKey)) {
                        playResultSound();
                        // Branches that call resolveConflictAnswer also set animStage to the
                        // tapped button's number (1, 2 or 3). Branches that don't only turn the
                        // button yellow and leave animStage as it was.
                        resolveConflictAnswer();
                        isDemonstrativePronoun = false;
                        animStage = 1;
                        pickPraise();
                        showFirstFeedback();
                        // RunMatchingWordsRunnable runs 1000 ms later, after the feedback bubble
                        // has started.
                        uiHandler.postDelayed(new RunMatchingWordsRunnable(this), 1000L);
                    } else {
                        markFirstChoiceWrong();
                    }
                }
                // The isDemonstrativePronoun, doubleObjectMode and prepositionalPronounMode checks do not break. With
                // more than one of them set, a single tap is judged against each in turn, and
                // markFirstChoiceWrong can run more than once. Control then continues into the
                // single-mode chain below.
                if (doubleObjectMode) {
                    // A correct double-pronoun tap turns the button yellow and posts
                    // ShowFourthAnswerKeyRunnable.
                    if (answerText1.getText().equals(doubleObjectPronoun)) {
                        doubleObjectMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowFourthAnswerKeyRunnable(this), 1000L);
                    } else {
                        markFirstChoiceWrong();
                    }
                }
                if (prepositionalPronounMode) {
                    if (answerText1.getText().equals(prepositionalPronoun)) {
                        prepositionalPronounMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowFifthAnswerKeyRunnable(this), 1000L);
                    } else {
                        markFirstChoiceWrong();
                    }
                }
                if (isRelativePronoun) {
                    // The hint is shown before the answer is checked, so it appears on right and
                    // wrong taps alike. Button 1 always reads answerKeys entry 0. A word missing
                    // from the map gives null, which the TextView shows as empty.
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.relativePronounMeanings.get(answerKeys.get(0)));
                    if (answerText1.getText().equals(relativePronoun)) {
                        isRelativePronoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowThirdAnswerKeyRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (expressionMode) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.expressionMeanings.get(answerKeys.get(0)));
                    // expressionMeanings gives the hint for button 1's option.
                    if (answerText1.getText().equals(expressionWord)) {
                        expressionMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowSecondAnswerKeyRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (complementMode) {
                    answerHint1.setVisibility(View.VISIBLE);
                    // lookupTranslation searches several meaning maps and returns an empty string
                    // when none holds the key.
                    answerHint1.setText(lookupTranslation((String) answerKeys.get(0)));
                    if (answerText1.getText().equals(complementWord)) {
                        complementMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowComplementWordRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isOtherAdverb) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.adverbMeanings.get(answerKeys.get(0)));
                    if (answerText1.getText().equals(adverbWord)) {
                        isOtherAdverb = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowVerbRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (interrogativeMode) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.interrogatives.get(answerKeys.get(0)));
                    // interrogativeKey is the group label, such as the cuánt- label with
                    // "(o/a/os/as)", or the plain question word.
                    if (answerText1.getText().equals(interrogativeKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        interrogativeMode = false;
                        pickPraise();
                        showFirstFeedback();
                        // Here animStage is set after pickPraise and showFirstFeedback. In the
                        // adverb, preposition, conjunction and plain-pronoun branches it is set
                        // before them. The task posted 1000 ms later sees the new value either
                        // way.
                        animStage = 1;
                        uiHandler.postDelayed(new RunInterrogativeFormsRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                // Plain question words show no hint.
                if (interrogativePlainMode) {
                    if (answerText1.getText().equals(interrogativeKey)) {
                        interrogativePlainMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowInterrogativeWordRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isDemonstrativeAdjective) {
                    // sentenceEntry[1] holds the label loadDemonstrativeAdjective wrote, such as
                    // "est(e/a/os/as)".
                    if (answerText1.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isDemonstrativeAdjective = false;
                        pickPraise();
                        showFirstFeedback();
                        animStage = 1;
                        uiHandler.postDelayed(new RunDemonstrativeFormsRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                // adverbWord holds the tan group label here, so the button must show that label.
                if (isTanAdverb) {
                    if (answerText1.getText().equals(adverbWord)) {
                        playResultSound();
                        resolveConflictAnswer();
                        isTanAdverb = false;
                        animStage = 1;
                        pickPraise();
                        showFirstFeedback();
                        uiHandler.postDelayed(new RunTanFormsRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (prepositionMode) {
                    if (answerText1.getText().equals(prepositionPhrase)) {
                        playResultSound();
                        prepositionMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        uiHandler.postDelayed(new ShowSentenceTextRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                // isVerb is not cleared on a correct tap; the button is disabled instead, and
                // completeWord or onCorrectAnswer clears the flag later.
                if (isVerb) {
                    answerHint1.setVisibility(View.VISIBLE);
                    // Splash.verbs gives the hint for the option; the same map supplies the lookup
                    // suffix in loadVerbForms.
                    answerHint1.setText((CharSequence) Splash.verbs.get(answerKeys.get(0)));
                    if (answerText1.getText().equals(verbWord)) {
                        answerButton1Layout.setEnabled(false);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ResetSentenceViewsTask(this), 1000L);
                        break;
                    }
                    // verbMissed blocks the clean-verb bonus.
                    verbMissed = true;
                    markFirstChoiceWrong();
                    break;
                }
                // sentenceEntry[1] holds the "(s)" or "(o/a/os/as)" label written by the "pa"
                // branch.
                if (isPossessiveAdjective) {
                    if (answerText1.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isPossessiveAdjective = false;
                        animStage = 1;
                        pickPraise();
                        showFirstFeedback();
                        uiHandler.postDelayed(new RunPossessiveFormsRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isPossessivePronoun) {
                    if (answerText1.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isPossessivePronoun = false;
                        animStage = 1;
                        pickPraise();
                        showFirstFeedback();
                        uiHandler.postDelayed(new RunPossessiveForms2Runnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                // indefiniteKey is "un(o/a/os/as)" in this mode.
                if (indefiniteMode) {
                    if (answerText1.getText().equals(indefiniteKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        indefiniteMode = false;
                        animStage = 1;
                        pickPraise();
                        showFirstFeedback();
                        uiHandler.postDelayed(new RunIndefiniteFormsRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isNoun) {
                    answerHint1.setVisibility(View.VISIBLE);
                    // normalizeSpanishWord runs on the option only for its hint, but it also
                    // resets isPluralMatch, isPluralForm and words, and may refill matchedForms.
                    answerHint1.setText((CharSequence) Splash.nounMeanings.get(normalizeSpanishWord((String) answerKeys.get(0))));
                    // nounInput is the phrase as given, article included, matching the text
                    // addArticles built.
                    if (answerText1.getText().equals(nounInput)) {
                        isNoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowNounInputRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isSubjectPronoun) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.subjectPronouns.get(answerKeys.get(0)));
                    if (answerText1.getText().equals(subjectPronoun)) {
                        isSubjectPronoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowFirstAnswerKeyRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                // adjectiveKey is the dictionary form found in loadNextEntry, such as "rojo" for
                // "rojas".
                if (adjectiveMode) {
                    if (answerText1.getText().equals(adjectiveKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        adjectiveMode = false;
                        animStage = 1;
                        pickPraise();
                        showFirstFeedback();
                        uiHandler.postDelayed(new RunAdjectiveFormsRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isNumber) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.numberMeanings.get(answerKeys.get(0)));
                    if (answerText1.getText().equals(numberWord)) {
                        isNumber = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowNumberWordRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (indefinitePlainMode) {
                    if (answerText1.getText().equals(indefiniteKey)) {
                        indefinitePlainMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowIndefiniteWordRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                // Object pronouns show no hint.
                if (isObjectPronoun) {
                    if (answerText1.getText().equals(objectPronoun)) {
                        isObjectPronoun = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowObjectPronounRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (conjunctionMode) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.conjunctionMeanings.get(answerKeys.get(0)));
                    if (answerText1.getText().equals(conjunction)) {
                        conjunctionMode = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowConjunctionRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                    break;
                }
                if (isBasicPreposition) {
                    answerHint1.setVisibility(View.VISIBLE);
                    answerHint1.setText((CharSequence) Splash.prepositionMeanings.get(answerKeys.get(0)));
                    if (answerText1.getText().equals(preposition)) {
                        isBasicPreposition = false;
                        answerButton1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showFirstFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowPrepositionRunnable(this), 1000L);
                        break;
                    }
                    markFirstChoiceWrong();
                }
                break;
            // Button 2 mirrors button 1, with animStage 2, the second hint and its own follow-up
            // tasks.
            case com.eltelio.splash.R.id.answer_button2:
                if (isDemonstrativePronoun) {
                    if (answerText2.getText().equals(demonstrativePronounKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        isDemonstrativePronoun = false;
                        animStage = 2;
                        pickPraise();
                        showSecondFeedback();
                        uiHandler.postDelayed(new ReplayMatchingWordsTask(this), 1000L);
                    } else {
                        markSecondChoiceWrong();
                    }
                }
                if (doubleObjectMode) {
                    if (answerText2.getText().equals(doubleObjectPronoun)) {
                        doubleObjectMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowAnswerKeyETask(this), 1000L);
                    } else {
                        markSecondChoiceWrong();
                    }
                }
                if (prepositionalPronounMode) {
                    if (answerText2.getText().equals(prepositionalPronoun)) {
                        prepositionalPronounMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowFifthAnswerKeySecondRunnable(this), 1000L);
                    } else {
                        markSecondChoiceWrong();
                    }
                }
                if (isRelativePronoun) {
                    answerHint2.setVisibility(View.VISIBLE);
                    // Modes without the two-word shift always read entry 1 here and entry 2 on
                    // button 3. answerKeys must then hold at least three entries, or get(2)
                    // throws.
                    answerHint2.setText((CharSequence) Splash.relativePronounMeanings.get(answerKeys.get(1)));
                    if (answerText2.getText().equals(relativePronoun)) {
                        isRelativePronoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowThirdAnswerKeySecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (expressionMode) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.expressionMeanings.get(answerKeys.get(1)));
                    if (answerText2.getText().equals(expressionWord)) {
                        expressionMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowSecondAnswerKeySecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (complementMode) {
                    answerHint2.setVisibility(View.VISIBLE);
                    // With two keys, button 2 shows entry 0, so the hint reads entry 0 to match.
                    if (answerKeys.size() == 2) {
                        answerHint2.setText(lookupTranslation((String) answerKeys.get(0)));
                    } else {
                        answerHint2.setText(lookupTranslation((String) answerKeys.get(1)));
                    }
                    if (answerText2.getText().equals(complementWord)) {
                        complementMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowComplementWordSecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isOtherAdverb) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.adverbMeanings.get(answerKeys.get(1)));
                    if (answerText2.getText().equals(adverbWord)) {
                        isOtherAdverb = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowVerbTask(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (interrogativeMode) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.interrogatives.get(answerKeys.get(1)));
                    if (answerText2.getText().equals(interrogativeKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        interrogativeMode = false;
                        pickPraise();
                        showSecondFeedback();
                        animStage = 2;
                        uiHandler.postDelayed(new RunInterrogativeFormsSecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (interrogativePlainMode) {
                    if (answerText2.getText().equals(interrogativeKey)) {
                        interrogativePlainMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowInterrogativeWordTask(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isDemonstrativeAdjective) {
                    if (answerText2.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isDemonstrativeAdjective = false;
                        pickPraise();
                        showSecondFeedback();
                        animStage = 2;
                        uiHandler.postDelayed(new RunDemonstrativeFormsSecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isTanAdverb) {
                    if (answerText2.getText().equals(adverbWord)) {
                        playResultSound();
                        resolveConflictAnswer();
                        isTanAdverb = false;
                        animStage = 2;
                        pickPraise();
                        showSecondFeedback();
                        uiHandler.postDelayed(new ReplayTanFormsTask(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isVerb) {
                    answerHint2.setVisibility(View.VISIBLE);
                    // The same two-key shift as in complementMode: button 2 then shows entry 0.
                    if (answerKeys.size() == 2) {
                        answerHint2.setText((CharSequence) Splash.verbs.get(answerKeys.get(0)));
                    } else {
                        answerHint2.setText((CharSequence) Splash.verbs.get(answerKeys.get(1)));
                    }
                    if (answerText2.getText().equals(verbWord)) {
                        answerButton2Layout.setEnabled(false);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowSentenceTwoRunnable(this), 1000L);
                        break;
                    }
                    verbMissed = true;
                    markSecondChoiceWrong();
                    break;
                }
                if (isPossessiveAdjective) {
                    if (answerText2.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isPossessiveAdjective = false;
                        animStage = 2;
                        pickPraise();
                        showSecondFeedback();
                        uiHandler.postDelayed(new RunPossessiveFormsSecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isPossessivePronoun) {
                    if (answerText2.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isPossessivePronoun = false;
                        animStage = 2;
                        pickPraise();
                        showSecondFeedback();
                        uiHandler.postDelayed(new RunPossessiveForms2SecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (indefiniteMode) {
                    if (answerText2.getText().equals(indefiniteKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        indefiniteMode = false;
                        animStage = 2;
                        pickPraise();
                        showSecondFeedback();
                        uiHandler.postDelayed(new RunIndefiniteFormsSecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (prepositionMode) {
                    if (answerText2.getText().equals(prepositionPhrase)) {
                        prepositionMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowSentenceTextRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isNoun) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.nounMeanings.get(normalizeSpanishWord((String) answerKeys.get(1))));
                    if (answerText2.getText().equals(nounInput)) {
                        isNoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowNounInputTask(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isSubjectPronoun) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.subjectPronouns.get(answerKeys.get(1)));
                    if (answerText2.getText().equals(subjectPronoun)) {
                        isSubjectPronoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowFirstAnswerKeySecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (adjectiveMode) {
                    if (answerText2.getText().equals(adjectiveKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        adjectiveMode = false;
                        animStage = 2;
                        pickPraise();
                        showSecondFeedback();
                        uiHandler.postDelayed(new RunAdjectiveFormsSecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isNumber) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.numberMeanings.get(answerKeys.get(1)));
                    if (answerText2.getText().equals(numberWord)) {
                        isNumber = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowNumberWordTask(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (indefinitePlainMode) {
                    if (answerText2.getText().equals(indefiniteKey)) {
                        indefinitePlainMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowIndefiniteWordSecondRunnable(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isObjectPronoun) {
                    if (answerText2.getText().equals(objectPronoun)) {
                        isObjectPronoun = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowObjectPronounTask(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (conjunctionMode) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.conjunctionMeanings.get(answerKeys.get(1)));
                    if (answerText2.getText().equals(conjunction)) {
                        conjunctionMode = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowConjunctionTask(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                    break;
                }
                if (isBasicPreposition) {
                    answerHint2.setVisibility(View.VISIBLE);
                    answerHint2.setText((CharSequence) Splash.prepositionMeanings.get(answerKeys.get(1)));
                    if (answerText2.getText().equals(preposition)) {
                        isBasicPreposition = false;
                        answerButton2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showSecondFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowPrepositionTask(this), 1000L);
                        break;
                    }
                    markSecondChoiceWrong();
                }
                break;
            // Button 3 mirrors button 1, with animStage 3 and the third hint.
            case com.eltelio.splash.R.id.answer_button3:
                if (isDemonstrativePronoun) {
                    if (answerText3.getText().equals(demonstrativePronounKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        isDemonstrativePronoun = false;
                        animStage = 3;
                        pickPraise();
                        showThirdFeedback();
                        uiHandler.postDelayed(new ReplayMatchingWordsAltTask(this), 1000L);
                    } else {
                        markThirdChoiceWrong();
                    }
                }
                if (doubleObjectMode) {
                    if (answerText3.getText().equals(doubleObjectPronoun)) {
                        doubleObjectMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowAnswerKeyEAltTask(this), 1000L);
                    } else {
                        markThirdChoiceWrong();
                    }
                }
                if (prepositionalPronounMode) {
                    if (answerText3.getText().equals(prepositionalPronoun)) {
                        prepositionalPronounMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowAnswerKeyFTask(this), 1000L);
                    } else {
                        markThirdChoiceWrong();
                    }
                }
                if (isRelativePronoun) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.relativePronounMeanings.get(answerKeys.get(2)));
                    if (answerText3.getText().equals(relativePronoun)) {
                        isRelativePronoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowAnswerKeyBTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (expressionMode) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.expressionMeanings.get(answerKeys.get(2)));
                    if (answerText3.getText().equals(expressionWord)) {
                        expressionMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowAnswerKeyATask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (complementMode) {
                    answerHint3.setVisibility(View.VISIBLE);
                    // With two keys, button 3 shows entry 1.
                    if (answerKeys.size() == 2) {
                        answerHint3.setText(lookupTranslation((String) answerKeys.get(1)));
                    } else {
                        answerHint3.setText(lookupTranslation((String) answerKeys.get(2)));
                    }
                    if (answerText3.getText().equals(complementWord)) {
                        complementMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowComplementWordTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isOtherAdverb) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.adverbMeanings.get(answerKeys.get(2)));
                    if (answerText3.getText().equals(adverbWord)) {
                        isOtherAdverb = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SentenceShowRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (interrogativeMode) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.interrogatives.get(answerKeys.get(2)));
                    if (answerText3.getText().equals(interrogativeKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        interrogativeMode = false;
                        pickPraise();
                        showThirdFeedback();
                        animStage = 3;
                        uiHandler.postDelayed(new ReplayInterrogativeFormsTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (interrogativePlainMode) {
                    if (answerText3.getText().equals(interrogativeKey)) {
                        interrogativePlainMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SentenceUpdateRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isDemonstrativeAdjective) {
                    if (answerText3.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isDemonstrativeAdjective = false;
                        pickPraise();
                        showThirdFeedback();
                        animStage = 3;
                        uiHandler.postDelayed(new ReplayDemonstrativeFormsTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isTanAdverb) {
                    if (answerText3.getText().equals(adverbWord)) {
                        playResultSound();
                        resolveConflictAnswer();
                        isTanAdverb = false;
                        animStage = 3;
                        pickPraise();
                        showThirdFeedback();
                        uiHandler.postDelayed(new SentenceRefreshRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isVerb) {
                    answerHint3.setVisibility(View.VISIBLE);
                    // With two keys, button 3 shows entry 1, so the hint reads it.
                    if (answerKeys.size() == 2) {
                        answerHint3.setText((CharSequence) Splash.verbs.get(answerKeys.get(1)));
                    } else {
                        answerHint3.setText((CharSequence) Splash.verbs.get(answerKeys.get(2)));
                    }
                    if (answerText3.getText().equals(verbWord)) {
                        answerButton3Layout.setEnabled(false);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowSentenceThreeRunnable(this), 1000L);
                        break;
                    }
                    verbMissed = true;
                    markThirdChoiceWrong();
                    break;
                }
                if (isPossessiveAdjective) {
                    if (answerText3.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isPossessiveAdjective = false;
                        animStage = 3;
                        pickPraise();
                        showThirdFeedback();
                        uiHandler.postDelayed(new ReplayPossessiveFormsTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isPossessivePronoun) {
                    if (answerText3.getText().equals(sentenceEntry[1])) {
                        playResultSound();
                        resolveConflictAnswer();
                        isPossessivePronoun = false;
                        animStage = 3;
                        pickPraise();
                        showThirdFeedback();
                        uiHandler.postDelayed(new ReplayPossessiveForms2Task(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (indefiniteMode) {
                    if (answerText3.getText().equals(indefiniteKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        indefiniteMode = false;
                        animStage = 3;
                        pickPraise();
                        showThirdFeedback();
                        uiHandler.postDelayed(new ReplayIndefiniteFormsTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (prepositionMode) {
                    if (answerText3.getText().equals(prepositionPhrase)) {
                        playResultSound();
                        prepositionMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        uiHandler.postDelayed(new ShowSentenceTextRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isNoun) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.nounMeanings.get(normalizeSpanishWord((String) answerKeys.get(2))));
                    if (answerText3.getText().equals(nounInput)) {
                        isNoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SentenceHideRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isSubjectPronoun) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.subjectPronouns.get(answerKeys.get(2)));
                    if (answerText3.getText().equals(subjectPronoun)) {
                        isSubjectPronoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowSentenceTextLTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (adjectiveMode) {
                    if (answerText3.getText().equals(adjectiveKey)) {
                        playResultSound();
                        resolveConflictAnswer();
                        adjectiveMode = false;
                        animStage = 3;
                        pickPraise();
                        showThirdFeedback();
                        uiHandler.postDelayed(new ReplayAdjectiveFormsTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isNumber) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.numberMeanings.get(answerKeys.get(2)));
                    if (answerText3.getText().equals(numberWord)) {
                        isNumber = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SentenceReloadRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (indefinitePlainMode) {
                    if (answerText3.getText().equals(indefiniteKey)) {
                        indefinitePlainMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new ShowIndefiniteWordTask(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isObjectPronoun) {
                    if (answerText3.getText().equals(objectPronoun)) {
                        isObjectPronoun = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SentenceApplyRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (conjunctionMode) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.conjunctionMeanings.get(answerKeys.get(2)));
                    if (answerText3.getText().equals(conjunction)) {
                        conjunctionMode = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SentenceSetRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                    break;
                }
                if (isBasicPreposition) {
                    answerHint3.setVisibility(View.VISIBLE);
                    answerHint3.setText((CharSequence) Splash.prepositionMeanings.get(answerKeys.get(2)));
                    if (answerText3.getText().equals(preposition)) {
                        isBasicPreposition = false;
                        answerButton3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
                        pickPraise();
                        showThirdFeedback();
                        playResultSound();
                        uiHandler.postDelayed(new SentenceCommitRunnable(this), 1000L);
                        break;
                    }
                    markThirdChoiceWrong();
                }
                break;
            case com.eltelio.splash.R.id.btnSayIt:
                // After the first play a new AudioPlayer is made for each tap; playedOnce is
                // passed to play as well.
                if (playedOnce) {
                    audioPlayer = new AudioPlayer();
                }
                // The title needs an audio entry, or endsWith runs on null. A "-d" name with
                // neither arrow pressed plays nothing.
                if (!((String) audioFileMap.get(titleList.get(currentIndex))).endsWith("-d")) {
                    audioPlayer.play(this, (String) audioFileMap.get(titleList.get(currentIndex)), playedOnce);
                } else {
                    // Files ending in "-d" come in an "a" and a "b" variant, picked by the arrow that was pressed
                    String audioName = (String) audioFileMap.get(titleList.get(currentIndex));
                    String baseName = audioName.substring(0, audioName.length() - 2);
                    if (leftPressed) {
                        audioPlayer.play(this, baseName + "b", playedOnce);
                    } else if (rightPressed) {
                        audioPlayer.play(this, baseName + "a", playedOnce);
                    }
                }
                playedOnce = true;
                break;
            case com.eltelio.splash.R.id.press_play_to_begin_references_button:
                startActivity(new Intent(this, ReferenceActivity.class));
                break;
            case com.eltelio.splash.R.id.artConflictButton1:
                // A correct conflict choice disables all five buttons, bounces the matching bubble
                // and posts the next step; each button's text is then set again to itself and
                // centred.
                if (artConflictButton1.getText().equals(conflictAnswer)) {
                    playResultSound();
                    disableAnswerButtons();
                    bounceConflictBubble1();
                    uiHandler.postDelayed(new SentenceFinishRunnable(this), 1000L);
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
                // A wrong choice disables only the tapped button, so the learner can keep trying
                // the others.
                markButtonWrong(artConflictButton1, 1);
                break;
            case com.eltelio.splash.R.id.artConflictButton2:
                if (artConflictButton2.getText().equals(conflictAnswer)) {
                    playResultSound();
                    disableAnswerButtons();
                    bounceConflictBubble2();
                    uiHandler.postDelayed(new SentenceHintRunnable(this), 1000L);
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
                    disableAnswerButtons();
                    bounceConflictBubble3();
                    uiHandler.postDelayed(new SentenceResetRunnable(this), 1000L);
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
                    disableAnswerButtons();
                    bounceConflictBubble4();
                    uiHandler.postDelayed(new SentenceRetryRunnable(this), 1000L);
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
                    disableAnswerButtons();
                    bounceConflictBubble5();
                    uiHandler.postDelayed(new SentenceSkipRunnable(this), 1000L);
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
            // Pass-3 rows are judged by their second text against pass3Answer, and the follow-up
            // waits 1400 ms.
            case com.eltelio.splash.R.id.verb_exception_button_1_for_pass_3:
                pass3Pressed = true;
                if (pass3ExceptionButton1Text2.getText().equals(pass3Answer)) {
                    playResultSound();
                    pass3ChoiceLayout1.setEnabled(false);
                    pass3ChoiceLayout2.setEnabled(false);
                    pass3ChoiceLayout3.setEnabled(false);
                    pickPraise();
                    showFourthFeedback(3);
                    uiHandler.postDelayed(new SentenceRunRunnable(this), 1400L);
                    break;
                }
                // A wrong pass-3 tap turns the row red but leaves it enabled, unlike a wrong
                // pass-2 tap.
                pass3ChoiceLayout1.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                pickConsolation();
                showFourthFeedback(3);
                if (soundPreferences.isSoundOn()) {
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
            case com.eltelio.splash.R.id.verb_exception_button_2_for_pass_3:
                pass3Pressed = true;
                if (pass3ExceptionButton2Text2.getText().equals(pass3Answer)) {
                    playResultSound();
                    pass3ChoiceLayout1.setEnabled(false);
                    pass3ChoiceLayout2.setEnabled(false);
                    pass3ChoiceLayout3.setEnabled(false);
                    pickPraise();
                    showFifthFeedback(3);
                    uiHandler.postDelayed(new DelayedSentenceRunnable(this), 1400L);
                    break;
                }
                pass3ChoiceLayout2.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                pickConsolation();
                showFifthFeedback(3);
                if (soundPreferences.isSoundOn()) {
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
                if (pass3ExceptionButton3Text2.getText().equals(pass3Answer)) {
                    playResultSound();
                    pass3ChoiceLayout1.setEnabled(false);
                    pass3ChoiceLayout2.setEnabled(false);
                    pass3ChoiceLayout3.setEnabled(false);
                    pickPraise();
                    showSixthFeedback(3);
                    uiHandler.postDelayed(new DelayedSentenceRetryRunnable(this), 1400L);
                    break;
                }
                pass3ChoiceLayout3.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                pickConsolation();
                showSixthFeedback(3);
                if (soundPreferences.isSoundOn()) {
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
            // Pass-2 rows are judged by their subtitle against pass2Answer; pass2Slot records the
            // correct row for highlightSelectedRow.
            case com.eltelio.splash.R.id.verb_exception_button1_for_pass_2:
                pass2Pressed = true;
                if (group1Subtitle.getText().equals(pass2Answer)) {
                    playResultSound();
                    group1Layout.setEnabled(false);
                    group2Layout.setEnabled(false);
                    group3Layout.setEnabled(false);
                    pickPraise();
                    showFourthFeedback(2);
                    pass2Slot = 1;
                    uiHandler.postDelayed(new SentenceBindRunnable(this), 1400L);
                    break;
                }
                // A wrong tap on a pass-2 choice also disables that choice.
                group1Layout.setEnabled(false);
                group1Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                pickConsolation();
                showFourthFeedback(2);
                if (soundPreferences.isSoundOn()) {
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
                if (group2Subtitle.getText().equals(pass2Answer)) {
                    playResultSound();
                    group1Layout.setEnabled(false);
                    group2Layout.setEnabled(false);
                    group3Layout.setEnabled(false);
                    pickPraise();
                    showFifthFeedback(2);
                    pass2Slot = 2;
                    uiHandler.postDelayed(new SentenceBindAltRunnable(this), 1400L);
                    break;
                }
                group2Layout.setEnabled(false);
                group2Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                pickConsolation();
                showFifthFeedback(2);
                if (soundPreferences.isSoundOn()) {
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
                if (group3Subtitle.getText().equals(pass2Answer)) {
                    playResultSound();
                    group1Layout.setEnabled(false);
                    group2Layout.setEnabled(false);
                    group3Layout.setEnabled(false);
                    pickPraise();
                    showSixthFeedback(2);
                    pass2Slot = 3;
                    uiHandler.postDelayed(new SentenceBindOtherRunnable(this), 1400L);
                    break;
                }
                group3Layout.setEnabled(false);
                group3Layout.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_red);
                pickConsolation();
                showSixthFeedback(2);
                if (soundPreferences.isSoundOn()) {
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
                // The navigation button's label is saved before the menu opens. The close and shrink
                // actions pass it back, and it stays null until the first menu tap.
                menuLabel = navigationButton.getText().toString();
                searchController.openMenu();
                break;
            case com.eltelio.splash.R.id.verbSearchButton:
                searchController.searchVerbs();
                break;
            case com.eltelio.splash.R.id.nounSearchButton:
                searchController.searchNouns();
                break;
            case com.eltelio.splash.R.id.closeButton:
                searchController.closeSearch(menuLabel);
                break;
            default:
                break;
        }
    }


    private static final String TAG = "SpanishTT";
    private String answerWord;
    Animation.AnimationListener bounceListenerD;
    Animation.AnimationListener bounceListenerE;
    Animation.AnimationListener bounceListenerF;

    /**
     * Helper method to look through all of the possible hashMaps with the key and return the associated value
     */
    private static String lookupTranslation(String key) {
        // Search order: conjunctions, prepositions, relative pronouns, adverbs, adjectives,
        // expressions, nouns, numbers, verbs. A key found in more than one map gets the earliest
        // map's meaning.
        String translation = (String) Splash.conjunctionMeanings.get(key);

        if (translation == null) {
            translation = (String) Splash.prepositionMeanings.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.relativePronounMeanings.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.adverbMeanings.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.adjectiveMeanings.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.expressionMeanings.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.nounMeanings.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.numberMeanings.get(key);
        }

        if (translation == null) {
            translation = (String) Splash.verbs.get(key);
        }

        if (translation == null) {
            translation = "";
        }

        return translation;
    }

    /**
     * Called on a correct tap before the mode flag is cleared, since the chain below reads those
     * flags. It also disables the three answer buttons.
     */
    private void resolveConflictAnswer() {
        answerButton1Layout.setEnabled(false);
        answerButton2Layout.setEnabled(false);
        answerButton3Layout.setEnabled(false);

        // The flags are tested in priority order: if several are true, the earliest one decides.
        // If none is true, conflictAnswer keeps its previous value.
        if (isPossessiveAdjective) {
            // conflictAnswer is the word as given, not the group label the button showed: for
            // "nuestras" the button read "nuestr(o/a/os/as)", and the conflict round then asks for
            // "nuestras" itself.
            conflictAnswer = possessiveAdjectiveWord;
        } else if (indefiniteMode) {
            conflictAnswer = indefiniteWord;
        } else if (interrogativeMode) {
            conflictAnswer = interrogativeWord;
        } else if (adjectiveMode) {
            conflictAnswer = adjectiveWord;
        } else if (isDemonstrativeAdjective) {
            conflictAnswer = demonstrativeWord;
        } else if (isPossessivePronoun) {
            conflictAnswer = possessivePronounWord;
        } else if (isTanAdverb) {
            conflictAnswer = tanWord;
        } else if (isDemonstrativePronoun) {
            conflictAnswer = demonstrativePronounWord;
        }
    }

    // Accents the word only when it holds more than one matching vowel
    private String applyAccentIfNeeded(String word) {
        // Counts a, e, o and the accented vowels; i and u are not counted. Example: "compra" has o
        // and a, a count of 2, and comes back as "cómpra".
        int vowelCount = 0;
        for (int count = 0; count < word.length(); count += 1) {
            char letter = word.charAt(count);
            if (openVowels.contains(String.valueOf(letter))) {
                vowelCount += 1;
            } else if (accentedVowels.contains(String.valueOf(letter))) {
                vowelCount += 1;
            }
        }
        // A count of exactly 1 returns the word untouched. accentFirstVowel looks in openVowels
        // and closedVowels, not accentedVowels. So a word whose matches all come from
        // accentedVowels comes back unchanged.
        return vowelCount > 1 ? accentFirstVowel(word) : word;
    }

    // Puts an acute accent on the first matching vowel; the word unchanged when there is none
    private String accentFirstVowel(String word) {
        // Only the first character found in openVowels or closedVowels is considered. The
        // method returns right after that character, whether or not it was changed.
        StringBuilder  mutableWord = new StringBuilder(word);
        // Example: "dime" meets "i" first and gives "díme"; "xyz" has no listed vowel and returns
        // unchanged.
        int count = 0;
        while (count < mutableWord.length()) {
            char ch = mutableWord.charAt(count);
            if (!openVowels.contains(String.valueOf(ch))
                    && !closedVowels.contains(String.valueOf(ch))) {
                count += 1;
                continue;
            }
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
        return word;
    }

    private void markButtonWrong(Button wrongButton, int wrongChoice){
        wrongButton.setBackgroundResource(R.drawable.conflict_skinny_red);
        wrongButton.setEnabled(false);
        // pickConsolation runs before the feedback bubble is chosen, so the bubble shows whatever
        // state pickConsolation leaves.
        pickConsolation();
        // The bubble matches the tapped button; a number outside 1 to 5 shows none, and the rest
        // still runs.
        if (wrongChoice == 1) {
            bounceConflictBubble1();
        } else if (wrongChoice == 2) {
            bounceConflictBubble2();
        } else if (wrongChoice == 3) {
            bounceConflictBubble3();
        } else if (wrongChoice == 4) {
            bounceConflictBubble4();
        } else if (wrongChoice == 5) {
            bounceConflictBubble5();
        }

        artConflictButton1.setGravity(Gravity.CENTER);
        artConflictButton2.setGravity(Gravity.CENTER);
        artConflictButton3.setGravity(Gravity.CENTER);
        artConflictButton4.setGravity(Gravity.CENTER);
        artConflictButton5.setGravity(Gravity.CENTER);

        // Sound failures are caught and printed so that conflictMissed and the life deduction below
        // still run.
        if (soundPreferences.isSoundOn()) {
            try {
                playSound(R.raw.buzz);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }
        conflictMissed = true;
        // Each wrong conflict tap costs one point, and livesLeft can go below zero.
        livesLeft -= 1;
    }

    private void disableAnswerButtons() {
        // All five conflict buttons are disabled before pickPraise, so no further tap on them is
        // taken.
        artConflictButton1.setEnabled(false);
        artConflictButton2.setEnabled(false);
        artConflictButton3.setEnabled(false);
        artConflictButton4.setEnabled(false);
        artConflictButton5.setEnabled(false);
        // pickPraise sets feedback before onClick calls the bubble method.
        pickPraise();
    }

    private void markThirdChoiceWrong(){
        // If any mode flag is set, a wrong pick marks keyMissed. Only when no mode is active
        // is wordMissed set instead.
        if (isPossessiveAdjective || interrogativeMode || indefiniteMode || adjectiveMode || isPossessivePronoun || isDemonstrativeAdjective || isTanAdverb || isDemonstrativePronoun) {
            keyMissed = true;
        } else {
            wordMissed = true;
        }
        // The button stays enabled so the learner can retry; each miss costs one point.
        answerButton3Layout.setBackgroundResource(R.drawable.skinny_red);
        pickConsolation();
        showThirdFeedback();
        if (soundPreferences.isSoundOn()) {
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
        // third handlers: any mode flag sets keyMissed.
        if (isPossessiveAdjective || interrogativeMode || indefiniteMode || adjectiveMode) {
            keyMissed = true;
        } else {
            if (isPossessivePronoun || isDemonstrativeAdjective || isTanAdverb || isDemonstrativePronoun) {
                keyMissed = true;
            } else {
                wordMissed = true;
            }
        }
        answerButton2Layout.setBackgroundResource(R.drawable.skinny_red);
        // pickConsolation runs after the red background is applied and before the feedback bubble
        // appears.
        pickConsolation();
        showSecondFeedback();
        if (soundPreferences.isSoundOn()) {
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


    private void markFirstChoiceWrong(){
        if (isPossessiveAdjective || interrogativeMode || indefiniteMode || adjectiveMode || isPossessivePronoun || isDemonstrativeAdjective || isTanAdverb || isDemonstrativePronoun) {
            keyMissed = true;
        } else {
            wordMissed = true;
        }
        // The layout stays enabled here. Answer layouts are disabled only by
        // resolveConflictAnswer.
        answerButton1Layout.setBackgroundResource(R.drawable.skinny_red);
        pickConsolation();
        showFirstFeedback();
        if (soundPreferences.isSoundOn()) {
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
        if (this.animationsOn) {
            // The English word is found in two steps:
            // wordOrder at wordIndex holds a numeric string that indexes englishWords. A
            // non-numeric entry throws NumberFormatException, and an out-of-range index throws
            // before any image is shown.
            Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English Word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(this.wordIndex)))) + " :: Spanish Word: " + this.answerText1.getText().toString());
            // Each label maps to the drawable of the same name. "correcto" and "perfecto" are
            // handled only by the fourth to sixth feedback methods, so here they leave the image's
            // previous background.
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
            // A new Animation per call, so each bubble's listener sits on its own instance.
            this.bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
            this.answerImage1.setVisibility(View.VISIBLE);
            this.answerImage1.startAnimation(this.bounceAnimation);
            // Answer images 1 to 3 all share firstBounceListener, so its callbacks cannot tell which
            // bubble finished.
            this.bounceAnimation.setAnimationListener(this.firstBounceListener);
        }
    }

    private void showSecondFeedback() {
        if (this.animationsOn) {
            Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(this.wordIndex)))) + " :: Spanish Word: " + this.answerText2.getText().toString());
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
            this.answerImage2.setVisibility(View.VISIBLE);
            this.answerImage2.startAnimation(this.bounceAnimation);
            this.bounceAnimation.setAnimationListener(this.firstBounceListener);
        }
    }

    private void showThirdFeedback() {
        // Unlike the other feedback methods, this log line runs even when animationsOn is false.
        // The index lookup can therefore throw in that case too.
        Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(this.wordIndex)))) + " :: Spanish Word: " + this.answerText3.getText().toString());
        if (this.animationsOn) {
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
            this.answerImage3.setVisibility(View.VISIBLE);
            this.answerImage3.startAnimation(this.bounceAnimation);
            this.bounceAnimation.setAnimationListener(this.firstBounceListener);
        }
    }

    private void showFourthFeedback(int button) {
        if (this.animationsOn) {
            // button 2 means pass 2 and logs group1Subtitle; 3 means pass 3 and logs the first
            // pass-3 row's text. Both show feedbackImage4.
            if (button == 2) {
                Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English Word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(wordIndex)))) + " Spanish Word: " + this.group1Subtitle.getText().toString());
            } else if (button == 3) {
                Crashlytics.log(Log.ERROR, TAG, "title: " + titleView.getText().toString() + " English Word: " + ((String) sentenceData.englishWords.get(Integer.parseInt((String) sentenceData.wordOrder.get(wordIndex)))) + " Spanish Word: " + pass3ExceptionButton1Text2.getText().toString());
            }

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
            this.feedbackImage4.setVisibility(View.VISIBLE);
            this.feedbackImage4.startAnimation(this.bounceAnimation);
            // Images 4 to 6 share secondBounceListener rather than firstBounceListener.
            this.bounceAnimation.setAnimationListener(this.secondBounceListener);
        }
    }

    /**
     * Like showFourthFeedback, on feedbackImage5 and logging the second row's text.
     */
    private void showFifthFeedback(int button) {
        if (this.animationsOn) {
            if (button == 2) {
                Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(this.wordIndex)))) + " :: Spanish Word: " + this.group2Subtitle.getText().toString());
            } else if (button == 3) {
                Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English Word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(this.wordIndex)))) + " :: Spanish Word: " + this.pass3ExceptionButton2Text2.getText().toString());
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
            this.feedbackImage5.setVisibility(View.VISIBLE);
            this.feedbackImage5.startAnimation(this.bounceAnimation);
            this.bounceAnimation.setAnimationListener(this.secondBounceListener);
        }
    }

    private void showSixthFeedback(int button) {
        if (this.animationsOn) {
            if (button == 2) {
                Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(this.wordIndex)))) + " :: Spanish Word: " + this.group3Subtitle.getText().toString());
            } else if (button == 3) {
                Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English Word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(this.wordIndex)))) + " :: Spanish Word: " + this.pass3ExceptionButton3Text2.getText().toString());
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
            this.feedbackImage6.setVisibility(View.VISIBLE);
            this.feedbackImage6.startAnimation(this.bounceAnimation);
            this.bounceAnimation.setAnimationListener(this.secondBounceListener);
        }
    }

    private void bounceConflictBubble1() {
        if (this.animationsOn) {
            Crashlytics.log(Log.ERROR, TAG, "title: " + this.titleView.getText().toString() + " English word: " + ((String) this.sentenceData.englishWords.get(Integer.parseInt((String) this.sentenceData.wordOrder.get(this.wordIndex)))) + " :: Spanish Word: " + this.artConflictButton1.getText().toString());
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
            this.bubbleConflictImage1.setVisibility(View.VISIBLE);
            this.bubbleConflictImage1.startAnimation(this.bounceAnimation);
            // The conflict bubble reports to bounceListener, apart from firstBounceListener and
            // secondBounceListener used by the answer images.
            this.bounceAnimation.setAnimationListener(this.bounceListener);
        }
    }


/**
 * Builds a sentence word by word from a row of two to five choice buttons. Each advanced word
 * scores 6 points and a word completed with no missed verb, person or tense adds an 8-point bonus.
 */

	private int roundCount;
	LinearLayout topLayout;
	RelativeLayout choiceLayout;
	int buttonPosition;
	private String currentAnswer;
	private int totalPoints;
	private boolean sequentumMemo;
	Animation.AnimationListener feedbackListener, choicesShownListener;

	/**
	 * Each bounceConflictBubbleN uses artConflictButtonN and bubbleConflictImageN; this one number
	 * 2. Nothing happens unless animationsOn is set. The
	 * log line needs sentenceData.wordOrder.get(wordIndex) to be a numeric string that is a
	 * valid index into englishWords, or it throws before any bubble is shown.
	 */
	private void bounceConflictBubble2() {
		if (animationsOn) {
			Crashlytics.log(Log.ERROR,"SpanishTT", "title: "+titleView.getText().toString()+"English word: "+sentenceData.englishWords.get(Integer.parseInt((String) sentenceData.wordOrder.get(wordIndex)))+" :: Spanish Word: "+artConflictButton2.getText().toString());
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

			bounceAnimation = AnimationUtils.loadAnimation(this,
					R.anim.bounce_effect);
			bubbleConflictImage2.setVisibility(View.VISIBLE);
			bubbleConflictImage2.startAnimation(bounceAnimation);
			bounceAnimation.setAnimationListener(bounceListener);
		}
	}

	private void bounceConflictBubble3() {
		if (animationsOn) {
			Crashlytics.log(Log.ERROR,"SpanishTT", "title: "+titleView.getText().toString()+" English word: "+sentenceData.englishWords.get(Integer.parseInt((String) sentenceData.wordOrder.get(wordIndex)))+" :: Spanish Word: "+artConflictButton3.getText().toString());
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

	private void bounceConflictBubble4() {
		if (animationsOn) {
			Crashlytics.log(Log.ERROR,"SpanishTT", "title: "+titleView.getText().toString()+" English word: "+sentenceData.englishWords.get(Integer.parseInt((String) sentenceData.wordOrder.get(wordIndex)))+" :: Spanish Word: "+artConflictButton4.getText().toString());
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

	private void bounceConflictBubble5() {
		if (animationsOn) {
			Crashlytics.log(Log.ERROR,"SpanishTT", "title: "+titleView.getText().toString()+" English word: "+sentenceData.englishWords.get(Integer.parseInt((String) sentenceData.wordOrder.get(wordIndex)))+" :: Spanish Word: "+artConflictButton5.getText().toString());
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

		if (!keyMissed && !conflictMissed) {
			scorePoint = (Point) pointsByKey.get(scoreKey);
			scorePoint.x = scorePoint.x + 1;
			pointsByKey.put(scoreKey, scorePoint);
			totalPoints = totalPoints + 6;
		}
		conflictMissed = false;
		keyMissed = false;
		// placedWord keeps the sentence as passed in, before the first-letter capitalization below.
		placedWord = conflictAnswer;
		if (wordIndex == 0) {
			// conflictAnswer must be non-empty, since charAt(0) throws on an empty string.
			// Example: "el perro" becomes "El perro", and the field itself is replaced with the
			// capitalized form.
			capitalizedFirst = String.valueOf(conflictAnswer.charAt(0)).toUpperCase();
			restOfWord = conflictAnswer.substring(1);
			conflictAnswer = capitalizedFirst + restOfWord;
			sentenceView.setText(conflictAnswer);
		} else
			appendWord(conflictAnswer);
		if (titleText.contains("_"))
			highlightBlank();
		new Handler().postDelayed(new PassCounterRunnable(this), 200L);

	}

	// Lays out and animates the 2 to 5 conflict choice buttons for the current button position.
	static void showConflictChoices(IncludedSentencesActivity activity, ArrayList list) {
		activity.adjectiveFlow = false;
		activity.answerPanel.setVisibility(View.GONE);
		activity.artConflictLayout.setVisibility(View.VISIBLE);
		activity.bubbleConflictFirstSplitRow.setVisibility(View.VISIBLE);
		int tablePaddingTop = (int) activity.getResources().getDimension(
				R.dimen.conflictTableLayoutPaddingTop);
		int position2PaddingTop = (int) activity.getResources().getDimension(
				R.dimen.conflictLayoutPaddingTopForButtonPosition2);
		int position3PaddingTop = (int) activity.getResources().getDimension(
				R.dimen.conflictLayoutPaddingTopForButtonPosition3);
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
		if (list.size() == 2) {
			activity.choiceCount = 2;
			activity.artConflictAnimationButton1.setVisibility(View.GONE);
			activity.artConflictAnimationButton2.setVisibility(View.GONE);
			activity.artConflictAnimationButton3.setVisibility(View.GONE);
			activity.artConflictAnimationButton4.setText((CharSequence) list.get(0));
			activity.artConflictAnimationButton5.setText((CharSequence) list.get(1));
			activity.artConflictButton4.setText((CharSequence) list.get(0));
			activity.artConflictButton5.setText((CharSequence) list.get(1));
			// A animStage outside 1 to 3 changes no padding. Position 1 does not reset
			// artConflictLayout or bubbleConflictLayout padding, so a value set by an earlier call
			// stays.
			if (activity.animStage == 1) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.bubbleConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.animStage == 2) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.bubbleConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.artConflictLayout.setPadding(0, position2PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.animStage == 3) {
				activity.artConflictFirstSplitRow.setVisibility(View.INVISIBLE);
				activity.artConflictSecondSplitRow.setVisibility(View.INVISIBLE);
				activity.bubbleConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictLayout.setPadding(0, position3PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			}
			activity.artConflictAnimationButton4.startAnimation(activity.shiftRightDownAnimation);
			activity.artConflictAnimationButton5.startAnimation(activity.shiftLeftAnimation);
			// The animations are shared fields, so this replaces any listener an earlier call put
			// on shiftRightDownAnimation. Only the animation given revealListener reports back; the
			// others run unobserved.
			activity.shiftRightDownAnimation.setAnimationListener(activity.revealListener);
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
			if (activity.animStage == 1) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.animStage == 2) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.artConflictLayout.setPadding(0, position2PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.animStage == 3) {
				activity.artConflictFirstSplitRow.setVisibility(View.GONE);
				activity.artConflictSecondSplitRow.setVisibility(View.GONE);
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.artConflictLayout.setPadding(0, position3PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			}
			activity.artConflictAnimationButton1.startAnimation(activity.shiftRightDownAnimation);
			activity.artConflictAnimationButton3.startAnimation(activity.shiftLeftAnimation);
			activity.shiftRightDownAnimation.setAnimationListener(activity.revealListener);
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
			if (activity.animStage == 1) {
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.animStage == 2) {
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.artConflictLayout.setPadding(0, position2PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.animStage == 3) {
				activity.artConflictLayout.setPadding(0, position3PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			}
			if (activity.animStage == 3) {
				activity.artConflictAnimationButton1.startAnimation(activity.nudgeRightAnimation);
				activity.artConflictAnimationButton2.startAnimation(activity.nudgeLeftDownAnimation);
				activity.artConflictAnimationButton4.startAnimation(activity.shiftRightDownAnimation);
				activity.artConflictAnimationButton5.startAnimation(activity.shiftLeftAnimation);
				activity.shiftLeftAnimation.setAnimationListener(activity.revealListener);
			} else {
				activity.artConflictAnimationButton1.startAnimation(activity.shiftRightDownAnimation);
				activity.artConflictAnimationButton2.startAnimation(activity.shiftLeftAnimation);
				activity.artConflictAnimationButton4.startAnimation(activity.shiftLeftDownAnimation);
				activity.artConflictAnimationButton5.startAnimation(activity.shiftRightAnimation);
				activity.shiftLeftAnimation.setAnimationListener(activity.revealListener);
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
			activity.artConflictButton1.setGravity(Gravity.CENTER);
			activity.artConflictButton2.setGravity(Gravity.CENTER);
			activity.artConflictButton3.setGravity(Gravity.CENTER);
			activity.artConflictButton4.setGravity(Gravity.CENTER);
			activity.artConflictButton5.setGravity(Gravity.CENTER);
			if (activity.animStage == 1) {
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.animStage == 2) {
				activity.artConflictTable.setPadding(0, tablePaddingTop, 0, 0);
				activity.artConflictLayout.setPadding(0, position2PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			} else if (activity.animStage == 3) {
				activity.artConflictLayout.setPadding(0, position3PaddingTop, 0, 0);
				activity.bubbleConflictLayout.setPadding(0, tablePaddingTop, 0, 0);
			}
			if (activity.animStage == 3) {
				activity.artConflictAnimationButton4.startAnimation(activity.shiftRightDownAnimation);
				activity.artConflictAnimationButton5.startAnimation(activity.shiftLeftAnimation);
				activity.artConflictAnimationButton1.startAnimation(activity.jumpUpAnimation);
				activity.artConflictAnimationButton3.startAnimation(activity.nudgeLeftAnimation);
				activity.artConflictAnimationButton2.startAnimation(activity.nudgeRightDownAnimation);
				activity.shiftRightDownAnimation.setAnimationListener(activity.revealListener);
			} else {
				activity.artConflictAnimationButton1.startAnimation(activity.jumpLeftUpAnimation);
				activity.artConflictAnimationButton3.startAnimation(activity.jumpRightUpAnimation);
				activity.artConflictAnimationButton4.startAnimation(activity.hopRightAnimation);
				activity.artConflictAnimationButton5.startAnimation(activity.hopLeftAnimation);
				activity.jumpRightUpAnimation.setAnimationListener(activity.revealListener);
			}
		}
	}

	protected final void completeWord(String word) {
		String bonusKey;
		placedWord = word;

		if (verbMissed || pass2Missed || pass3Missed) {
			countEvent("Conflict Bonuses");

		} else {
			totalPoints = totalPoints + 8;
			bonusKey = "Conflict Bonuses";
			countEvent(bonusKey);
			scorePoint = (Point) pointsByKey.get(bonusKey);
			scorePoint.x = scorePoint.x + 1;
			pointsByKey.put(bonusKey, scorePoint);
			scorePoint = (Point) pointsByKey.get(scoreKey);
			scorePoint.x = scorePoint.x + 1;
			pointsByKey.put(scoreKey, scorePoint);
		}

		pass3Missed = false;
		pass2Missed = false;
		verbMissed = false;
		sequentumMemo = false;
		pass2Pressed = false;
		isVerb = false;

		// Unlike advanceWord, which replaces the text, this appends the capitalized word to
		// whatever sentenceView already shows. Example: "yo" is appended as "Yo".
		if (wordIndex == 0) {
			capitalizedFirst = String.valueOf(word.charAt(0)).toUpperCase();
			restOfWord = word.substring(1);
			String capitalizedWord = capitalizedFirst + restOfWord;
			sentenceView.setText(sentenceView.getText()+capitalizedWord);
		} else {
			appendWord(word);
		}
		if (titleText.contains("_"))
			highlightBlank();

		wordIndex++;

		Log.i("SpanishTT", "passCounter " + wordIndex);
			group1Layout.setEnabled(true);
			group2Layout.setEnabled(true);
			group3Layout.setEnabled(true);

		this.shrinkAnimation.setFillEnabled(false); // do not apply the shrink effects
		this.shrinkAnimation.setFillAfter(false);
		this.verbSlidingAnimation.setFillEnabled(false);
		this.verbSlidingAnimation.setFillAfter(false);

		artConflictLayout.startAnimation(advanceAnimation);
		afterSlidingVerbLayout.startAnimation(advanceAnimation);
	    pass3ImageLeftLayout.startAnimation(advanceAnimation);


		advanceAnimation.setAnimationListener(finishListener);

	}
	/**
	 * Reads pass2Pressed, sequentumMemo and isVerb, which completeWord clears, so this has to
	 * run before completeWord to tell the outcomes apart. Only IllegalStateException and
	 * NullPointerException are caught; anything else thrown here reaches the caller.
	 */
	private void playResultSound() {
		if (this.soundPreferences.isSoundOn()) {
			try {
				if (this.pass2Pressed) {
					// verbParts[1] is read only when pass2Pressed is set, so verbParts
					// then needs at least two entries or an ArrayIndexOutOfBoundsException escapes
					// the catch blocks below. A null level throws a NullPointerException, which is
					// caught, and no sound plays.
					if ((this.level.equals("beginner"))
							|| (this.verbParts[1].equals("g"))
							|| (this.verbParts[1].equals("i")))
						playSound(R.raw.nextword);
					else
						playSound(R.raw.correct);
				} else if (sequentumMemo) {
					playSound(R.raw.nextword);

				} else if (isVerb || isPossessiveAdjective
						|| interrogativeMode || indefiniteMode
						|| adjectiveMode || isPossessivePronoun
						|| isDemonstrativeAdjective || isTanAdverb
						|| isDemonstrativePronoun) {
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


    int animation_stage;
    private LexiconData tenseOptions;
    
    private String[] topicLabels;    
    private String[] stageLabels;
    private int consolationIndex, praiseIndex;
	Animation.AnimationListener listenerI;
	Animation.AnimationListener listenerN;
	Animation.AnimationListener listenerD;
				
	/**
	 * consolationIndex always resets here. praiseIndex moves on only while the word was not missed and
	 * stays at the last label. feedback comes from the label before the step.
	 */
	private void pickPraise() {
		consolationIndex = 0;
		if (isVerb) {
			if (pass2Pressed) {
				feedback = "correcto";
			} else {
				if (pass3Pressed) {
					feedback = "perfecto";
				} else if (wordMissed) {
					feedback = "bien";
				} else {
					feedback = "conflicto";
				}
			}
		} else {
			if (adjectiveFlow && wordMissed==false){
			feedback="conflicto";}
			else{
			feedback = praiseWords[praiseIndex];}
		}
		if (praiseIndex< praiseWords.length -1 && wordMissed==false ) {
			
			praiseIndex++;
		}
	}
	
	/**
	 * The feedback label is read before the increment, and consolationIndex stops at the last label.
	 */
	private void pickConsolation() {
		praiseIndex = 0;
		feedback = consolationWords[consolationIndex];
		if (consolationIndex < consolationWords.length -1 ) {
			consolationIndex++;
		}
	}

	private void playSound(int soundResId) {
		soundPool.release();
		Log.i("SpanishTT", "soundPool reference value " + soundPool);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, soundResId, 1);
				soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

		public void onLoadComplete(SoundPool soundPool, int sampleId, int arg2) {
			try {
				soundPool.play(sampleId, 1, 1, 0, 0, 1);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	});
	}

	@Override
	protected void onDestroy() {
		// The last pool that playSound made is released with the screen.
		soundPool.release();
		super.onDestroy();
	}
        	
	protected final void onAnswerSelected(String option) {
		
		answerButton1Layout.setEnabled(false);
		answerButton2Layout.setEnabled(false);
		answerButton3Layout.setEnabled(false);
		
		placedWord = option;
		
		// Score and a life are given only when the word was not missed.
		if (!wordMissed){
			
			scorePoint = (Point)pointsByKey.get(scoreKey);
			scorePoint.x +=1;
			pointsByKey.put(scoreKey,scorePoint);
			
			livesLeft += 1;
			
		} 
		
		if (animated == false) {
			if (wordIndex == 0) {
				

				capitalizedFirst = new StringBuilder(String.valueOf(option
						.charAt(0))).toString().toUpperCase();
				restOfWord = option.substring(1);

				option = new StringBuilder(String.valueOf(capitalizedFirst))
						.append(restOfWord).toString();
				if (noSpaceNext == true) {
					
					
					pendingTag = "";
					mood="";
					sentenceView.setText(sentenceView.getText() + option);
				} else {
					sentenceView.setText(option);
				}

			} else {
				
				if (mood.equals("IMPERFECTO") && pendingTag.equals("OBJ PRON")) {

					if (imperfectFlag == true) {
						
						
						pendingTag = "";
						mood="";
						imperfectFlag = false;
						if (wordIndex == 2) {
							// This cut assumes the view ends with a space, pass3Answer and
							// savedObjectPronoun; the extra 1 is the space. With text length 12 and
							// both parts 2 long, the first 7 characters stay. The accented verb,
							// savedObjectPronoun and objectPronoun are then appended. Shorter text
							// makes the end index negative and substring throws.
							option=new StringBuilder(String.valueOf(sentenceView.getText().toString().substring(0, sentenceView.getText().toString().length()-1-(pass3Answer.length()+savedObjectPronoun.length()))))
							.append(" ").append(accentFirstVowel(pass3Answer))
							.append(savedObjectPronoun).append(objectPronoun)
							.toString();

							capitalizedFirst = new StringBuilder(String.valueOf(option
									.charAt(0))).toString().toUpperCase();
							restOfWord = option.substring(1);

							
							sentenceView
									.setText(new StringBuilder(String.valueOf(
											capitalizedFirst).toString())
											.append(restOfWord).toString());
							

						} else {
							sentenceView.setText(new StringBuilder(
									String.valueOf(sentenceView.getText().toString().substring(0, sentenceView.getText().toString().length()-1-(pass3Answer.length()+savedObjectPronoun.length()))))
									.append(" ").append(accentFirstVowel(pass3Answer)).append(savedObjectPronoun)
									.append(objectPronoun).toString());
						}

					} else {
						if (wordIndex==1) {
							option=applyAccentIfNeeded(pass3Answer);
							capitalizedFirst = new StringBuilder(String.valueOf(option
									.charAt(0))).toString().toUpperCase();
							restOfWord = option.substring(1);
							sentenceView
							.setText(new StringBuilder(String.valueOf(
									capitalizedFirst).toString())
									.append(restOfWord).append(placedWord).toString());	
						}
						
						else if (verbParts[1].equals("i")) {
							sentenceView
									.setText(new StringBuilder(
											String.valueOf(sentenceView.getText().toString().substring(0, sentenceView.getText().toString().length()-1-pass2Answer.length()))).append(" ")
											.append(applyAccentIfNeeded(pass2Answer)).append(placedWord)
											.toString());
						} else {
							sentenceView
									.setText(new StringBuilder(
											String.valueOf(sentenceView.getText().toString().substring(0, sentenceView.getText().toString().length()-1-pass3Answer.length()))).append(" ")
											.append(applyAccentIfNeeded(pass3Answer)).append(placedWord)
											.toString());
						}
					}

				} else if (noSpaceNext == true) {
					pendingTag = "";
					mood="";
					sentenceView.setText(sentenceView.getText() + option);
				} else {
					appendWord(option);
				}
			}

			// Only a title with a blank marker has its highlight updated.
			if (titleText.contains("_")) {
				highlightBlank();
			}
			new Handler().postDelayed(new NextAnimationRunnable(this), 500);
		} else {

			answerPanel.startAnimation(arrowAnimation);

			arrowEnd = sentenceView.getText().length();

			// pack the info in a SpannableString
			// and render it
			ImageSpan leftArrow = new ImageSpan(this, R.drawable.arrow1);
			ImageSpan rightArrow = new ImageSpan(this, R.drawable.arrow2);

			SpannableString arrowText = new SpannableString(new StringBuilder(
					String.valueOf(sentenceView.getText().toString())).append(
					" ").toString());
			arrowText.setSpan(leftArrow, arrowStart, arrowStart + 1, 0);
			arrowText.setSpan(rightArrow, arrowEnd, arrowEnd + 1, 0);
			sentenceView.setText(arrowText);
			
			
			arrowAnimation.setAnimationListener(new PlaceWordAnimationListener(this));

		}
	}

	protected final void onCorrectAnswer(String correct) {
			if (level.equals("advanced") && !verbParts[1].equals("g")&& !verbParts[1].equals("i")) {
				pass2ExceptionLayout.removeView(pass2ConnectorLines);
				pass2Pressed=false;
                tenseOptions = new VerbConjugator(verbEntry,verbParts).buildOptions();
                

                tenseForms = tenseOptions.list;
                conjugationMap = tenseOptions.map;
				// When tenseForms is empty the body never runs, and pass3Answer keeps its
				// previous value.
				for (int i = 0; i < tenseForms.size(); i++) {
					if (verbParts[1].equals("py")) {
						pass3Answer = this.verbEntry.presentYo();
					} else if (verbParts[1].equals("pt")) {
						pass3Answer = this.verbEntry.presentTu();
					} else if (verbParts[1].equals("pu")) {
						pass3Answer = this.verbEntry.presentEl();
					} else if (verbParts[1].equals("pn")) {
						pass3Answer = this.verbEntry.presentNosotros();
					} else if (verbParts[1].equals("pe")) {
						pass3Answer = this.verbEntry.presentEllos();
					} else if (verbParts[1].equals("pui")) {
						pass3Answer = this.verbEntry.presentEl();
					} else if (verbParts[1].equals("pry")) {
						pass3Answer =this.verbEntry.preteriteYo();
					} else if (verbParts[1].equals("prt")) {
						pass3Answer = this.verbEntry.preteriteTu();
					} else if (verbParts[1].equals("pru")) {
						pass3Answer = this.verbEntry.preteriteEl();
					} else if (verbParts[1].equals("prn")) {
						pass3Answer = this.verbEntry.preteriteNosotros();
					} else if (verbParts[1].equals("pre")) {
						pass3Answer = this.verbEntry.preteriteEllos();
					} else if (verbParts[1].equals("iy")) {
						pass3Answer = this.verbEntry.imperfectYo();
					} else if (verbParts[1].equals("it")) {
						pass3Answer = this.verbEntry.imperfectTu();
					} else if (verbParts[1].equals("iu")) {
						pass3Answer = this.verbEntry.imperfectEl();
					} else if (verbParts[1].equals("in")) {
						pass3Answer = this.verbEntry.imperfectNosotros();
					} else if (verbParts[1].equals("ie")) {
						pass3Answer = this.verbEntry.imperfectEllos();
					} else if (verbParts[1].equals("fy")) {
						pass3Answer = this.verbEntry.futureYo();
					} else if (verbParts[1].equals("ft")) {
						pass3Answer = this.verbEntry.futureTu();
					} else if (verbParts[1].equals("fu")) {
						pass3Answer = this.verbEntry.futureEl();
					} else if (verbParts[1].equals("fn")) {
						pass3Answer = this.verbEntry.futureNosotros();
					} else if (verbParts[1].equals("fe")) {
						pass3Answer = this.verbEntry.futureEllos();
					} else if (verbParts[1].equals("cy")) {
						pass3Answer = this.verbEntry.conditionalYo();
					} else if (verbParts[1].equals("ct")) {
						pass3Answer = this.verbEntry.conditionalTu();
					} else if (verbParts[1].equals("cu")) {
						pass3Answer = this.verbEntry.conditionalEl();
					} else if (verbParts[1].equals("cn")) {
						pass3Answer = this.verbEntry.conditionalNosotros();
					} else if (verbParts[1].equals("ce")) {
						pass3Answer = this.verbEntry.conditionalEllos();
					} else if (verbParts[1].equals("sy")) {
						pass3Answer = this.verbEntry.subjunctiveYo();
					} else if (verbParts[1].equals("st")) {
						pass3Answer = this.verbEntry.subjunctiveTu();
					} else if (verbParts[1].equals("su")) {
						pass3Answer = this.verbEntry.subjunctiveEl();
					} else if (verbParts[1].equals("sn")) {
						pass3Answer = this.verbEntry.subjunctiveNosotros();
					} else if (verbParts[1].equals("se")) {
						pass3Answer = this.verbEntry.subjunctiveEllos();
					} else if (verbParts[1].equals("sPasy")) {
						pass3Answer = this.verbEntry.imperfectSubjunctiveYo();
					} else if (verbParts[1].equals("sPast")) {
						pass3Answer = this.verbEntry.imperfectSubjunctiveTu();
					} else if (verbParts[1].equals("sPasu")) {
						pass3Answer = this.verbEntry.imperfectSubjunctiveYo();
					} else if (verbParts[1].equals("sPasn")) {
						pass3Answer = this.verbEntry.imperfectSubjunctiveNosotros();
					} else if (verbParts[1].equals("sPase")) {
						pass3Answer = this.verbEntry.imperfectSubjunctiveEllos();
					} else if (verbParts[1].equals("impt")) {
						mood="IMPERFECTO";
						pass3Answer = this.verbEntry.imperativeTu();
					} else if (verbParts[1].equals("impu")) {
						mood="IMPERFECTO";
						pass3Answer = this.verbEntry.subjunctiveEl();
					} else if (verbParts[1].equals("impn")) {
						mood="IMPERFECTO";
						pass3Answer = this.verbEntry.subjunctiveNosotros();
					} else if (verbParts[1].equals("impe")) {
						mood="IMPERFECTO";
						pass3Answer = this.verbEntry.subjunctiveEllos();
					} else if (verbParts[1].equals("pPerfy")) {
						pass3Answer = this.verbEntry.presentPerfectYo();
					} else if (verbParts[1].equals("pPerft")) {
						pass3Answer = this.verbEntry.presentPerfectTu();
					} else if (verbParts[1].equals("pPerfu")) {
						pass3Answer = this.verbEntry.presentPerfectEl();
					} else if (verbParts[1].equals("pPerfn")) {
						pass3Answer = this.verbEntry.presentPerfectNosotros();
					} else if (verbParts[1].equals("pPerfe")) {
						pass3Answer = this.verbEntry.presentPerfectEllos();
					} else if (verbParts[1].equals("ppy")) {
						pass3Answer = this.verbEntry.pluperfectYo();
					} else if (verbParts[1].equals("ppt")) {
						pass3Answer = this.verbEntry.pluperfectTu();
					} else if (verbParts[1].equals("ppu")) {
						pass3Answer = this.verbEntry.pluperfectYo();
					} else if (verbParts[1].equals("ppn")) {
						pass3Answer = this.verbEntry.pluperfectNosotros();
					} else if (verbParts[1].equals("ppe")) {
						pass3Answer = this.verbEntry.pluperfectEllos();
					} else if (verbParts[1].equals("fPerfy")) {
						pass3Answer = this.verbEntry.futurePerfectYo();
					} else if (verbParts[1].equals("fPerft")) {
						pass3Answer = this.verbEntry.futurePerfectTu();
					} else if (verbParts[1].equals("fPerfu")) {
						pass3Answer = this.verbEntry.futurePerfectEl();
					} else if (verbParts[1].equals("fPerfn")) {
						pass3Answer = this.verbEntry.futurePerfectNosotros();
					} else if (verbParts[1].equals("fPerfe")) {
						pass3Answer = this.verbEntry.futurePerfectEllos();
					} else if (verbParts[1].equals("spPerfy")) {
						pass3Answer = this.verbEntry.perfectSubjunctiveYo();
					} else if (verbParts[1].equals("spPerft")) {
						pass3Answer = this.verbEntry.perfectSubjunctiveTu();
					} else if (verbParts[1].equals("spPerfu")) {
						pass3Answer = this.verbEntry.perfectSubjunctiveYo();
					} else if (verbParts[1].equals("spPerfn")) {
						pass3Answer = this.verbEntry.perfectSubjunctiveNosotros();
					} else if (verbParts[1].equals("spPerfe")) {
						pass3Answer = this.verbEntry.perfectSubjunctiveEllos();
					} else if (verbParts[1].equals("cPerfy")) {
						pass3Answer = this.verbEntry.conditionalPerfectYo();
					} else if (verbParts[1].equals("cPerft")) {
						pass3Answer = this.verbEntry.conditionalPerfectTu();
					} else if (verbParts[1].equals("cPerfu")) {
						pass3Answer = this.verbEntry.conditionalPerfectYo();

					} else if (verbParts[1].equals("cPerfn")) {
						pass3Answer = this.verbEntry.conditionalPerfectNosotros();
					} else if (verbParts[1].equals("cPerfe")) {
						pass3Answer = this.verbEntry.conditionalPerfectEllos();
					} else if (verbParts[1].equals("presProgy")) {
						pass3Answer = this.verbEntry.progressiveYo(false);
					} else if (verbParts[1].equals("presProgt")) {
						pass3Answer = this.verbEntry.progressiveTu(false);
					} else if (verbParts[1].equals("presProgu")) {
						pass3Answer = this.verbEntry.progressiveEl(false);
					} else if (verbParts[1].equals("presProgn")) {
						pass3Answer = this.verbEntry.progressiveNosotros(false);
					} else if (verbParts[1].equals("presProge")) {
						pass3Answer = this.verbEntry.progressiveEllos(false);
					} else if (verbParts[1].equals("pasProgy")) {
						pass3Answer = this.verbEntry.progressiveYo(true);
					} else if (verbParts[1].equals("pasProgt")) {
						pass3Answer = this.verbEntry.progressiveTu(true);
					} else if (verbParts[1].equals("pasProgu")) {
						pass3Answer = this.verbEntry.progressiveEl(true);
					} else if (verbParts[1].equals("pasProgn")) {
						pass3Answer = this.verbEntry.progressiveNosotros(true);
					} else if (verbParts[1].equals("pasProge")) {
						pass3Answer = this.verbEntry.progressiveEllos(true);
					} else if (verbParts[1].equals("sPluscAy")) {
						pass3Answer = this.verbEntry.pluperfectSubjunctiveYo();
					} else if (verbParts[1].equals("sPluscAt")) {
						pass3Answer = this.verbEntry.pluperfectSubjunctiveTu();
					} else if (verbParts[1].equals("sPluscAu")) {
						pass3Answer = this.verbEntry.pluperfectSubjunctiveYo();
					} else if (verbParts[1].equals("sPluscAn")) {
						pass3Answer = this.verbEntry.pluperfectSubjunctiveNosotros();
					} else if (verbParts[1].equals("sPluscAe")) {
						pass3Answer = this.verbEntry.pluperfectSubjunctiveEllos();
					} else if (verbParts[1].equals("sPluscBy")) {
					} else if (verbParts[1].equals("sPluscBt")) {
					} else if (verbParts[1].equals("sPluscBu")) {
					} else if (verbParts[1].equals("sPluscBn")) {
					} else if (verbParts[1].equals("sPluscBe")) {
					}
				}
				answerChoices.clear();
				wordPairSelector = new RandomWordPairSelector(IncludedSentencesActivity.this);
				answerChoices = wordPairSelector.pickWordPair(tenseForms,pass3Answer);
				answerChoices.add(pass3Answer);
				
				if (animStage == 1) {

					highlightSelectedRow();
				} else if (animStage==2) {
					afterSlidingVerbButton2Layout.setVisibility(View.VISIBLE);
					if (answerHint2.getText().toString().length() >= 25) {
						middleSlideAnimation = AnimationUtils.loadAnimation(
								IncludedSentencesActivity.this, R.anim.shrink_and_slide_up_from_middle);
						afterSlidingVerbButton2Layout.startAnimation(middleSlideAnimation);
						highlightSelectedRow();
					}	else{
						middleSlideAnimation = createSlideUpAnimation();
						middleSlideAnimation.setDuration(300);
						afterSlidingVerbButton2Layout.startAnimation(middleSlideAnimation);
						highlightSelectedRow();
						
					}
				} else if (animStage==3) {
					afterSlidingVerbButton3Layout.setVisibility(View.VISIBLE);
					if (answerHint3.getText().toString().length() >= 20) {
						bottomSlideAnimation = AnimationUtils.loadAnimation(
								IncludedSentencesActivity.this, R.anim.shrink_and_slide_up_from_bottom);
						afterSlidingVerbButton3Layout.startAnimation(bottomSlideAnimation);
						highlightSelectedRow();
					} else {
						bottomSlideAnimation = createSlideUpAnimation();
						bottomSlideAnimation.setDuration(300);
						afterSlidingVerbButton3Layout.startAnimation(bottomSlideAnimation);
						highlightSelectedRow();
					}
				}				
				
			} else if (level.equals("beginner") || verbParts[1].equals("g")|| verbParts[1].equals("i")) {
				placedWord = correct;

				if (wordIndex == 0) {
					capitalizedFirst = new StringBuilder(String.valueOf(correct
							.charAt(0))).toString().toUpperCase();
					restOfWord = correct.substring(1);

					correct = new StringBuilder(String.valueOf(capitalizedFirst))
							.append(restOfWord).toString();

					sentenceView.setText(sentenceView.getText() + correct);

				} else {
					appendWord(correct);
				}
					if (titleText.contains("_")) {
						highlightBlank();
					}
				// The bonus of 7 lives and a counted conflict bonus is given only when the word
				// had no missed verb or person.
				if (verbMissed == false && pass2Missed==false) {
					// No missed verb or person on this word: bonus lives and a conflict bonus.
					
					countEvent("Conflict Bonuses");
					
					livesLeft += 7;

					scorePoint = (Point)pointsByKey.get("Conflict Bonuses");
					scorePoint.x +=1;
					pointsByKey.put("Conflict Bonuses",scorePoint);
					
					scorePoint = (Point)pointsByKey.get(scoreKey);
					scorePoint.x +=1;
					pointsByKey.put(scoreKey,scorePoint);
				
					
				}
				pass2Missed=false;
				verbMissed = false;
				
				pass2Pressed = false;
				isVerb = false;
				
				pass2ExceptionLayout.startAnimation(advanceAnimation);
				afterSlidingVerbLayout.startAnimation(advanceAnimation);
				advanceAnimation.setAnimationListener(passEndListener);
			}
	}
	
	protected final void finishSentence(){
			
		if (titleText.trim().endsWith("!")) {
			sentenceView.setText(sentenceView.getText() + "!");
		} else if (titleText.trim().endsWith("?")) {
			sentenceView.setText(sentenceView.getText() + "?");
		} else {
			sentenceView.setText(sentenceView.getText() + ".");
		}

		if (soundPreferences.isSoundOn()) {
			try
			{
			playSound(R.raw.advance);
			}
			catch (IllegalStateException e) {
				e.printStackTrace();
			}
			catch (NullPointerException e) {
				e.printStackTrace();
			}
		}

	}
	
	private String capitalize(String word){
		capitalizedFirst = new StringBuilder(String.valueOf(word
				.charAt(0))).toString().toUpperCase();
		restOfWord = word.substring(1);
		
		word = new StringBuilder(String
				.valueOf(capitalizedFirst)).append(restOfWord)
				.toString();
		return word;
		
	}
	
	private void appendWord(String wordString){
		if (capitalizeNext == true) {
			capitalizeNext = false;
			if (previousSymbol.equals("\u00A1")||previousSymbol.equals("\u00BF")) {
				wordString = capitalize(wordString);
				sentenceView
						.setText(sentenceView.getText()
								+ wordString);
			} else if (previousSymbol.equals(",")
					|| previousSymbol.equals(".")
					|| previousSymbol.endsWith(",")
					|| previousSymbol.equals(";")
					|| previousSymbol.equals("?")) {
				if (previousSymbol.equals(".")
						|| previousSymbol.equals("?")) {
					wordString = capitalize(wordString);
				}
				sentenceView.setText(sentenceView.getText()
						+ " " + wordString);
			} else {
				sentenceView.setText(sentenceView.getText()
						+ wordString);
			}

		} else {
			sentenceView.setText(sentenceView.getText() + " "
					+ wordString);
		}
	}
	
	
	private void highlightBlank(){
		// A new array is needed on each call because filledRanges keeps the reference, not a copy of
		// the values.
		int[] range = new int[2];
		
		String originalString=titleView.getText().toString();
		StringBuilder titleCopy = new StringBuilder(originalString);
		
		if (wordIndex<sentenceList.size()) {
					
			Crashlytics.log(Log.ERROR, "SpanishTT",
					"title: "
							+ titleView.getText().toString()
							+ " word: "
							+ sentenceData.wordOrder.get(wordIndex));

			if (lastEntry==true) {
				
				if (titleCopy.toString().endsWith("_.")) {
					highlightedText = new SpannableString(titleCopy.replace(
							blankStart, blankEnd, new StringBuilder(String
									.valueOf(placedWord.toUpperCase()))
									.append(".").toString()));
				} else {
					highlightedText = new SpannableString(titleCopy.replace(
							blankStart, blankEnd, placedWord.toUpperCase()));
				}
				// The end works out to blankStart + placedWord.length(); the +1 also colours the
				// appended period. With blankStart 10, blankEnd 13 and placedWord "come", the span
				// runs from 10 to 15.
				highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
						blankStart, blankEnd + placedWord.length()
								- (blankEnd - blankStart)+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				highlightedText = new SpannableString(titleCopy.replace(
						blankStart, blankEnd, placedWord.toUpperCase()));
				highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
						blankStart, blankEnd + placedWord.length()
								- (blankEnd - blankStart), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			
			for (int g=0;g<filledRanges.size();g++) {
			highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
					((int[]) filledRanges.get(g))[0], ((int[]) filledRanges.get(g))[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			if (mood.equals("IMPERFECTO") && pendingTag.equals("OBJ PRON")) {

				StringBuffer rebuilt = new StringBuffer();
				rebuilt.append(originalString.substring(0, blankStart)).append(
						infinitiveAnswer.toUpperCase()).append(
						placedWord.toUpperCase()).append(
						originalString.substring(blankEnd, originalString.length()));
				highlightedText = new SpannableString(rebuilt.toString());
				highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
						blankStart, blankEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				lengthShift+=infinitiveAnswer.length()+1;
				range[0]=blankStart;
				// The highlighted range covers the inserted infinitiveAnswer and placedWord together,
				// both upper-cased, in place of the blank.
				range[1]=blankEnd
				+ (placedWord.length() + infinitiveAnswer.length() - (blankEnd - blankStart));
				filledRanges.add(range);

			} else {
				range[0]=blankStart;
				range[1]=blankEnd
				+ (placedWord.length() - (blankEnd - blankStart));
				filledRanges.add(range);
			}
			

			for (int g=0;g<filledRanges.size();g++) {
				highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
						((int[]) filledRanges.get(g))[0], ((int[]) filledRanges.get(g))[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			titleView.setText(highlightedText);
		}

	}
	
	private void countEvent(String key) {
		
		if (pointsByKey.containsKey(key)) {
			Point point = (Point) pointsByKey.get(key);
			point.y = point.y+1;
			pointsByKey.put(key,point);
		} else {
			Point point = new Point();
			point.x = 0;
			point.y = 1;
			pointsByKey.put(key, point);
		}
	}

}
