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

/*
 * Excerpt: this file holds the first part of a large activity class. It declares
 * the state fields shared by the screen's sentence exercises (views, animations,
 * listeners, parsers and preferences) and the constructor that initialises them.
 */
public class IncludedSentencesActivity extends Activity
    implements View.OnClickListener {

        /**
         * Fields not assigned in the constructor keep Java defaults: 0 for ints, null for objects
         * and arrays, false for booleans. For example, blankStart and blankEnd both start at 0.
         */
        private int blankStart;
        private int blankEnd;
        private String currentEntry;
        private String correctAnswer;
        private String userAnswer;
        private Point scorePoint;

	// Layout Objects

        private TextView titleView;
        /**
         * The view and Animation fields are not set in the constructor and hold null until
         * assigned. Code that touches them must run after that assignment.
         */
        private TextView sentenceView;
        /**
         * Fields without an access modifier are package-private. Any class in
         * com.eltelio.exercise_packs can read or change them, so making them private can break
         * callers in this package.
         */
        LinearLayout answerButton1Layout;
        LinearLayout answerButton2Layout;
        LinearLayout answerButton3Layout;
        private Animation bounceAnimation;
        Animation fadeOutAnimation;

        private Animation fadeInAnimation;
        VerbConnectorLinesView answerHelper;
        VerbConnectorLinesAltView animationController;

        private LinearLayout endStatisticsLayout;
        private LinearLayout resultsLayout;
        private Button menuButton;
        private Button repeatButton;

        private Button sayItButton;
        private Button referencesButton;
        private Button nextButton;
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
        LinearLayout answerPanel;
        private TableLayout repeatOrPlayLayout;
        LinearLayout hintLayout;
        TextView hintView;
        TextView pass3ImageLeftText2;
        RelativeLayout feedbackLayout;
        RelativeLayout pass3ExceptionLayout;
        RelativeLayout artConflictButtonLayout;
        LinearLayout panelLayout;
        LinearLayout pass3ExceptionButtonsLayout;
        RelativeLayout artConflictLayout;
        TableRow artConflictFirstSplitRow;
        TableRow artConflictSecondSplitRow;
        TableLayout artConflictTable;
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

        private Button homeButton;

        private String menuLabel;
        /**
         * answerInput and searchAdapter are public. Code outside the package can read them or
         * replace them.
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

        TextView group1Title;
        TextView group1Subtitle;
        TextView group2Title;
        LinearLayout group1Layout;
        LinearLayout group2Layout;
        LinearLayout group3Layout;
        LinearLayout groupTwoFirst;
        LinearLayout groupTwoSecond;
        LinearLayout groupTwoThird;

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

        public SuggestionArrayAdapter searchAdapter;

        // Preferences
        ExerciseStatsPreferences preferences;
        private SoundPreferences soundHelper;
        private AnimationPreferences prefsHelper;
        private AnswerPreferences historyStore;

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

        private SentenceCache sentenceCache;
        // XML Parser Objects
        private WordInfoParser entryLoader;
        private SentenceRecord sentenceRecord;
        private String sentenceKey;
        private Spannable highlightedText;
        private RandomWordPairSelector sentenceBuilder;
        /**
         * currentWords is not created in the constructor. It stays null until assigned, unlike the
         * lists created there.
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
        RelativeLayout bottomRelative;
        private int arrowStart;
        private int arrowEnd;
        private String feedback;

        private ImageStatusPreferences statsTracker;

        private String currentSentence;
        private String possessiveInput;

        String pass2Answer;
        String pass3Answer;

        String sentenceText;
        String nounInput;
        private String nounKey;
        private String fourthSentence;
        String verb;
        private String previousSymbol;
        String objectPronoun;
        String conjunction;
        String preposition;
        String numberWord;
        String interrogativeWord;
        String indefiniteWord;
        private String adjectiveWord;
        String complementWord;

        String finalAnswer;

        boolean repeated;

        private Handler uiHandler;

        private WordLists wordLists;
        private VerbConjugation verbEntry;
        private int currentIndex;
        /**
         * The words array is null until assigned. Reading its length before then throws a
         * NullPointerException.
         */
        private String[] words;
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
        private String possessiveWord;
        private String demonstrativeWord;
        String thirdAnswer;
        String fourthAnswer;
        private String correctLabel;
        private String eighthSentence;
        private String fifthAnswer;
        private String sixthAnswer;
        private String seventhAnswer;
        private String eighthAnswer;
        private String ninthAnswer;
        private String tenthAnswer;
        private String eleventhAnswer;
        private String verbGroup;
        private String numberValue;

        private String capitalizedFirst;
        private String restOfWord;
        private String[] sentenceParts;

        private Button verbSearchButton;
        private Button nounSearchButton;
        private Button closeButton;
        private Button secondMenuButton;
        private TableLayout searchTable;
        private TableRow verbAndNounSearchRow;

        private SearchController searchController;
        private Animation enterAnimation;
        private Animation exitAnimation;

        LinearLayout bottomLayout;
        int selectedIndex;

        private ExerciseModel exerciseModel;
        private String xmlFileName;
        private XmlPullParser xmlParser;
        private AssetManager assetManager;
        private XmlTextParser xmlTextParser;
        private String currentTitle;
        private Button searchButton;

        private SentenceFilter nounParser;
        private SentenceLoader prepositionParser;
        private SentenceDeck sentenceMapParser;
        private InfinitiveCollector infinitiveCollector;

    /**
     * Animation Variables
     */
        Animation fadeInTop1;
        Animation fadeInTop2;
        Animation fadeInTop3;
        Animation fadeInTop4;
        Animation jumpLeftUpAnimation;
        Animation jumpRightUpAnimation;
        Animation hopLeftAnimation;
        Animation hopRightAnimation;

        Animation jumpUpAnimation;
        private Animation advanceAnimation;
        Animation fadeOutAnim;
        Animation bottomSlideAnimation;
        Animation slideInRow1;
        Animation slideInRow2;
        Animation slideInRow3;

        /**
         * animationStep and animationCount are never set in the constructor, so both start at 0.
         */
        int animationStep;
        int animationCount;

        private String activityClassName;
	private final String sourceName;
        private float lastX;
        private float lastY;
        private ArrayList primaryItems;
        private ArrayList secondaryItems;
        private ArrayList tertiaryItems;
        private String typedText;
        private ArrayList pendingItems;
        private int answerCount;
        private String[] praiseWords;
        private String[] consolationWords;
        private int correctCount;
        private int incorrectCount;
        private int questionIndex;

        private ArrayList sentenceEntries;
        ArrayList answerKeys;
        private ArrayList conjugatedForms;
        private ArrayList conjugatedForms2;
        /**
         * sentenceOptions and answerChoices are declared together but are two separate lists, each
         * created on its own in the constructor.
         */
        ArrayList sentenceOptions,answerChoices;

        private HashMap sentenceMap;
        HashMap formLabels;
        HashMap conjugationMap;

        private ArrayList titleList;
        private ArrayList justTheTitleList;

        ArrayList sentenceList;

        ArrayList possessiveForms;
        ArrayList interrogativeForms;
        ArrayList indefiniteForms;
        ArrayList adjectiveForms;
        private ArrayList matchedForms;
        ArrayList possessiveForms2;
        ArrayList demonstrativeForms;
        ArrayList tanForms;
        ArrayList matchingWords;

        // Results
        private ArrayList demonstrativeStems;
        private ArrayList demonstrativeWords;
        ArrayList resultKeys;
        ArrayList resultScores;

        private boolean answeredCorrect,pass3Active,sentenceLoaded,hintShown,playedOnce,slidingStarted;
        boolean endsWithBlank;
        /**
         * These flags are all private and start false. Changing one affects only code inside this
         * class.
         */
        private boolean audioEnabled,answered,isPossessiveAdjective,isNoun,isOtherAdverb,isSeventhMode,isSubjectPronoun,isObjectPronoun,conjunctionMode,isPrepositionB,sentenceTyped,isNumber,isFirstItem,isHighlighted,interrogativeMode,interrogativePlainMode,indefiniteMode,indefinitePlainMode,adjectiveMode,complementMode,isPrepositionA,expressionMode,isRelativePronoun,isFifthMode,isDemonstrativeAdjective,transitionPending,isSplitVerb,isExceptionMode,isConjunctionPlain,isTopicSwap,newSentence,doubleObjectMode,isAnswerLocked,isAnswerShown,isAnswerCorrect,capitalizeNext;
        boolean answerShown;
        private boolean artConflictShown,assistUsed,bubbleConflictShown,incorrectAnswer,answerLocked;
        /**
         * initialized starts false and is package-private, so other classes in the package can
         * read or set it.
         */
        boolean adjectiveFlow,repeated2,initialized;
        private boolean animated,imperfectFlag,noSpaceNext,punctuationFlag,leftPressed;

        private String pendingTag,mood;
        private RunningTotalPreferences scoreKeeper;
        private int pendingCount;

        int wordIndex;

        String[] answerPair;

        private PossessiveAdjectiveFormatter possessiveHelper;
        private QuestionWordFormatter interrogativeHelper;
        private SpanishArticles articleHelper;
        private MascPossessiveFormatter possessiveSource;
        private DemonstrativeGenerator demonstrativeSource;
        private SentenceLists sentenceData;
        private SentenceLists secondSentenceData;
        private ExercisePackParser dataParser;
        private ArrayList wordOffsets;
        private AudioPlayer audioPlayer;
        private ExerciseState exerciseState;
        /**
         * isPluralMatch and isPluralForm both start false.
         */
        private boolean isPluralMatch,isPluralForm;
        private GenderForms adjectiveHelper;
        boolean pass3Flag;

        private ArrayList nounResults;
        private HashMap pointsByKey;
        private ArrayList autoCompleteItems;

        Animation.AnimationListener firstBounceListener;
        Animation.AnimationListener secondBounceListener;
        Animation.AnimationListener bounceListener;
        Animation.AnimationListener thirdBounceListener;
        Animation.AnimationListener fadeInListener;
        Animation.AnimationListener transitionListener;
        Animation.AnimationListener resetListener;
        Animation.AnimationListener fourthBounceListener;
        Animation.AnimationListener advanceListener;
        Animation.AnimationListener closeListener;
        Animation.AnimationListener revealListener;
        Animation.AnimationListener finishListener;
        Animation.AnimationListener fifthBounceListener;
        Animation.AnimationListener sixthBounceListener;

    // Sets the initial state of every exercise field
    public IncludedSentencesActivity() {
        // This is the only final field. Its value is fixed for the whole life of the instance and
        // can be assigned only here.
        sourceName = "SpanishTT";
        lastX = 0.0F;
        lastY = 0.0F;
        // The list and map fields are declared with raw types, so the diamond infers Object
        // elements. Values read back from them need a cast, and a wrong element type surfaces only
        // as a ClassCastException at the read site.
        primaryItems = new ArrayList<>();
        secondaryItems = new ArrayList<>();
        tertiaryItems = new ArrayList<>();
        // typedText, pendingTag and mood start as empty strings rather than null, so string
        // methods can be called on them from the start. Other String fields, such as currentEntry,
        // correctAnswer and userAnswer, are left at null.
        typedText = "";
        pendingItems = new ArrayList<>();
        // answerCount, correctCount, incorrectCount and questionIndex all start at zero, so a new
        // instance begins with no recorded answers.
        answerCount = 0;
        // This array has four entries, so any index into it must be between 0 and 3. Adding or
        // removing a word changes that range.
        praiseWords = new String[]{"bien", "excelente", "fabuloso", "increible"};
        // This array has three entries, so valid indexes are 0 to 2. Its length is independent of
        // the praise array, so the two cannot share one index.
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
        conjugatedForms2 = new ArrayList<>();
        sentenceOptions = new ArrayList<>();
        answerChoices = new ArrayList<>();
        sentenceMap = new HashMap<>();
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
        possessiveForms2 = new ArrayList<>();
        demonstrativeForms = new ArrayList<>();
        tanForms = new ArrayList<>();
        matchingWords = new ArrayList<>();
        demonstrativeStems = new ArrayList<>();
        demonstrativeWords = new ArrayList<>();
        resultKeys = new ArrayList<>();
        resultScores = new ArrayList<>();
        // These explicit false assignments repeat the Java default for boolean fields. They keep
        // every flag's starting value visible in one place.
        answeredCorrect = false;
        pass3Active = false;
        sentenceLoaded = false;
        hintShown = false;
        playedOnce = false;
        slidingStarted = false;
        endsWithBlank = false;
        audioEnabled = false;
        answered = false;
        isPossessiveAdjective = false;
        isNoun = false;
        isOtherAdverb = false;
        isSeventhMode = false;
        isSubjectPronoun = false;
        isObjectPronoun = false;
        conjunctionMode = false;
        isPrepositionB = false;
        sentenceTyped = false;
        isNumber = false;
        // isFirstItem is the only boolean field that starts as true. Every other flag starts
        // false, either explicitly or by Java default.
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
        isFifthMode = false;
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
        isAnswerCorrect = false;
        capitalizeNext = false;
        answerShown = false;
        artConflictShown = false;
        assistUsed = false;
        bubbleConflictShown = false;
        incorrectAnswer = false;
        answerLocked = false;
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
        // The constructor runs before Android attaches a Context to this Activity.
        // RunningTotalPreferences must only hold the reference here. Anything that reads
        // preferences or resources through it works only once the Activity has been attached.
        scoreKeeper = new RunningTotalPreferences(this);
        pendingCount = 0;
        wordIndex = 0;
        // Both slots hold null until they are filled. Code reading answerPair[0] or answerPair[1]
        // must cope with null before the first assignment.
        answerPair = new String[2];
        possessiveHelper = new PossessiveAdjectiveFormatter();
        interrogativeHelper = new QuestionWordFormatter();
        articleHelper = new SpanishArticles();
        possessiveSource = new MascPossessiveFormatter();
        demonstrativeSource = new DemonstrativeGenerator();
        // sentenceData and secondSentenceData are two separate instances. Filling one leaves the
        // other unchanged.
        sentenceData = new SentenceLists();
        secondSentenceData = new SentenceLists();
        // A single ExercisePackParser is created per Activity instance and kept for its lifetime.
        dataParser = new ExercisePackParser();
        wordOffsets = new ArrayList<>();
        // One AudioPlayer is created per Activity instance, so every sound this screen plays goes
        // through the same object.
        audioPlayer = new AudioPlayer();
        exerciseState = new ExerciseState();
        isPluralMatch = false;
        isPluralForm = false;
        adjectiveHelper = new GenderForms();
        pass3Flag = false;
        nounResults = new ArrayList<>();
        // pointsByKey starts empty. A lookup returns null until a key has been put, so callers
        // must handle a missing key.
        pointsByKey = new HashMap<>();
        autoCompleteItems = new ArrayList<>();
        // Each listener is built once, holds a reference to this Activity, and is then shared by
        // every animation it is attached to. Swapping one field for a new instance affects only
        // animations it is attached to afterwards.
        firstBounceListener = new FirstBounceListener(this);
        secondBounceListener = new SecondBounceListener(this);
        bounceListener = new BounceListener(this);
        thirdBounceListener = new ThirdBounceListener(this);
        fadeInListener = new FadeInListener(this);
        transitionListener = new TransitionListener(this);
        resetListener = new ResetListener(this);
        fourthBounceListener = new FourthBounceListener(this);
        advanceListener = new AdvanceListener(this);
        closeListener = new CloseListener(this);
        revealListener = new RevealListener(this);
        finishListener = new FinishListener(this);
        fifthBounceListener = new FifthBounceListener(this);
        sixthBounceListener = new SixthBounceListener(this);
    }
}
