package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.parsing.SentenceCache;
import com.eltelio.parsing.SentenceDataParser;
import com.eltelio.parsing.SentenceMapParser;
import com.eltelio.parsing.SentenceRecord;
import com.eltelio.parsing.XmlTextParser;
import com.eltelio.splash.AnimationPreferences;
import com.eltelio.splash.AnswerPreferences;
import com.eltelio.splash.ExerciseStatsPreferences;
import com.eltelio.splash.R;
import com.eltelio.splash.SoundPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Screen that presents one sentence from an exercise pack at a time. Every view registered in
 * onCreate sends its clicks to this activity's own onClick.
 */
public class IncludedSentencesActivity extends Activity implements View.OnClickListener {

    private String answer;

    private TextView titleView;

    private TextView sentenceView;

    /**
     * Parallel to justTheTitleList, and both are read with currentIndex, so the two lists must
     * hold the same number of entries in the same order.
     */
    private ArrayList titleList;
    private ArrayList justTheTitleList;
    ArrayList sentenceList;

    private ArrayList openVowels;
    private ArrayList accentCandidates;
    private ArrayList accentedVowels;

    private ArrayList autoCompleteItems;

    private HashMap sentenceMap;

    private String sentenceKey;
    private String level;

    /**
     * Zero-based position in titleList and justTheTitleList. It starts from the "position" intent
     * extra.
     */
    private int currentIndex;

    private boolean audioEnabled;
    private boolean inputLocked;
    private boolean animationPending;
    boolean answerShown;

    private RelativeLayout rootLayout;
    LinearLayout bottomLayout;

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

    private Button repeatButton;
    private Button nextButton;
    private Button referencesButton;
    private Button menuButton;
    private Button homeButton;

    private Button menuButton2;
    private Button verbSearchButton;
    private Button nounSearchButton;
    private Button closeButton;
    private Button shrinkSearchButton;
    private TableLayout searchTable;
    private TableRow verbAndNounSearchRow;

    Button leftButton;
    Button rightButton;
    TableLayout leftRightButtonsLayout;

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

    LinearLayout answerButton1Layout;
    LinearLayout answerButton2Layout;
    LinearLayout answerButton3Layout;

    LinearLayout pass3ExceptionButtonsLayout;
    LinearLayout panelLayout;
    RelativeLayout pass3ExceptionLayout;
    RelativeLayout artConflictLayout;
    RelativeLayout artConflictButtonLayout;


    private LinearLayout endStatisticsLayout;

    private LinearLayout resultsLayout;
    LinearLayout answerPanel;
    private TableLayout repeatOrPlayLayout;
    LinearLayout hintLayout;
    TextView hintView;
    TextView pass3ImageLeftText2;

    RelativeLayout feedbackLayout;

    LinearLayout slidingVerbButton1Layout;
    LinearLayout slidingVerbButton2Layout;
    LinearLayout slidingVerbButton3Layout;

    LinearLayout afterSlidingVerbButton1Layout;
    LinearLayout afterSlidingVerbButton2Layout;
    LinearLayout afterSlidingVerbButton3Layout;
    LinearLayout afterSlidingVerbLayout;
    LinearLayout slidingVerbLayout;

    RelativeLayout verbButtonsTopThatSplits;
    RelativeLayout verbButtonsMiddleThatSplits;
    RelativeLayout verbButtonsBottomThatSplits;

    TableRow artConflictFirstSplitRow;
    TableRow artConflictSecondSplitRow;
    TableLayout artConflictTable;

    LinearLayout verbSplitButtonsRow1Button3Layout;
    LinearLayout verbSplitButtonsRow1Button2Layout;
    LinearLayout verbSplitButtonsRow1Button1Layout;
    LinearLayout verbSplitButtonsRow2Button3Layout;
    LinearLayout verbSplitButtonsRow2Button2Layout;
    LinearLayout verbSplitButtonsRow2Button1Layout;
    LinearLayout verbSplitButtonsRow3Button3Layout;
    LinearLayout verbSplitButtonsRow3Button2Layout;
    LinearLayout verbSplitButtonsRow3Button1Layout;

    TextView verbSplitButtonsRow1Button1Text1;
    TextView verbSplitButtonsRow1Button1Text2;
    TextView verbSplitButtonsRow1Button2Text1;
    TextView verbSplitButtonsRow1Button2Text2;
    TextView verbSplitButtonsRow1Button3Text1;
    TextView verbSplitButtonsRow1Button3Text2;

    TextView verbSplitButtonsRow2Button1Text1;
    TextView verbSplitButtonsRow2Button1Text2;
    TextView verbSplitButtonsRow2Button2Text1;
    TextView verbSplitButtonsRow2Button2Text2;
    TextView verbSplitButtonsRow2Button3Text1;
    TextView verbSplitButtonsRow2Button3Text2;

    TextView verbSplitButtonsRow3Button1Text1;
    TextView verbSplitButtonsRow3Button1Text2;
    TextView verbSplitButtonsRow3Button2Text1;
    TextView verbSplitButtonsRow3Button2Text2;
    TextView verbSplitButtonsRow3Button3Text1;
    TextView verbSplitButtonsRow3Button3Text2;

    TextView slidingVerbButton1Text1;
    TextView slidingVerbButton1Text2;
    TextView slidingVerbButton2Text1;
    TextView slidingVerbButton2Text2;
    TextView slidingVerbButton3Text1;
    TextView slidingVerbButton3Text2;

    TextView afterSlidingVerbButton1Text1;
    TextView afterSlidingVerbButton1Text2;
    TextView afterSlidingVerbButton2Text2;
    TextView afterSlidingVerbButton2Text1;
    TextView afterSlidingVerbButton3Text2;
    TextView afterSlidingVerbButton3Text1;

    private Button sayItButton;

    public CustomAutoCompleteView answerInput;
    public SuggestionArrayAdapter searchAdapter;
    private SearchController searchController;


    TextView group1Title;
    TextView group1Subtitle;
    LinearLayout group1Layout;

    TextView group2Title;
    TextView group2Subtitle;
    LinearLayout group2Layout;

    TextView group3Title;
    TextView group3Subtitle;
    LinearLayout group3Layout;

    LinearLayout groupTwoFirst;
    LinearLayout groupTwoSecond;
    LinearLayout groupTwoThird;


    TextView pass3ExceptionButton1Text1;
    TextView pass3ExceptionButton1Text2;
    TextView pass3ExceptionButton2Text1;
    TextView pass3ExceptionButton2Text2;
    TextView pass3ExceptionButton3Text1;
    TextView pass3ExceptionButton3Text2;

    ImageView answerImage1;
    ImageView answerImage2;
    ImageView answerImage3;

    ImageView feedbackImage4;
    ImageView feedbackImage5;
    ImageView feedbackImage6;

    private RelativeLayout answerImagesLayout;
    private RelativeLayout verbAnswerImagesLayout;

    RelativeLayout bottomRelative;
    ImageView bubbleConflictImage1;
    ImageView bubbleConflictImage2;
    ImageView bubbleConflictImage3;
    ImageView bubbleConflictImage4;
    ImageView bubbleConflictImage5;
    TableRow bubbleConflictFirstSplitRow;
    private TableRow bubbleConflictSecondSplitRow;

    ExerciseStatsPreferences preferences;
    private SoundPreferences soundHelper;
    private AnimationPreferences prefsHelper;
    private AnswerPreferences historyStore;

    private ImageStatusPreferences statsTracker;
    VerbConnectorLinesView answerHelper;
    VerbConnectorLinesAltView animationController;

    private SentenceCache sentenceCache;
    private SentenceRecord sentenceRecord;
    private SentenceMapParser sentenceMapParser;
    private SentenceDataParser dataParser;
    private SentenceData sentenceData;

    private XmlPullParser xmlParser;
    private AssetManager assetManager;
    private XmlTextParser xmlTextParser;

    private SoundPool soundPool;

    private Animation bounceAnimation;
    Animation fadeOutAnimation;
    private Animation fadeInAnimation;
    Animation fadeInAnimation2;
    private Animation fadeOutAnimation2;

    Animation slideRightAnimation;
    Animation slideAnimation;
    Animation arrowAnimation;
    private Animation slideDownInAnimation;
    Animation slideLeftShortAnimation;
    Animation noMoveAnimation;

    Animation nudgeRightAnimation;
    Animation nudgeRightDownAnimation;
    Animation nudgeLeftAnimation;
    Animation nudgeLeftDownAnimation;

    Animation fadeInTop1;
    Animation fadeInTop2;
    Animation fadeInTop3;
    Animation fadeInTop4;

    Animation jumpLeftUpAnimation;
    Animation jumpRightUpAnimation;
    Animation hopLeftAnimation;
    Animation hopRightAnimation;
    Animation jumpUpAnimation;

    private Animation fadeOutAnim;
    Animation advanceAnimation;
    Animation bottomSlideAnimation;
    Animation slideInRow1;
    Animation slideInRow2;
    Animation slideInRow3;

    private Animation enterAnimation;
    private Animation exitAnimation;


    /**
     * Builds the whole screen in a fixed order: window flags, content view, view lookups,
     * listeners, initial visibility, animations, intent data, and then XML parsing. Steps later in
     * the chain read fields set by earlier ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {



        //Stretch to full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen mode hides the status bar so the layout gets the whole display height. The
        // parent-relative animations below are sized against that height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before content is set, because the platform throws once
        // setContentView has been called.
        setContentView(R.layout.included_sentences);
        final SearchController searchCtrl;
        // This controller is only set up and then kept in a local. The one stored in the
        // searchController field is a second instance, built after all of its views have been
        // found.
        searchCtrl=new SearchController(this,this, R.id.includedSentencesLayout);
        searchCtrl.setUp();
        homeButton=(Button)findViewById(R.id.homeButton);
        menuButton2=(Button)findViewById(R.id.menuButton);
        verbSearchButton=(Button)findViewById(R.id.verbSearchButton);
        nounSearchButton=(Button)findViewById(R.id.nounSearchButton);
        closeButton=(Button)findViewById(R.id.closeButton);
        verbAndNounSearchRow=(TableRow) findViewById(R.id.verbAndNounSearchLayout);

        shrinkSearchButton=(Button)findViewById(R.id.buttonThatShrinksSearchBar);
        searchTable=(TableLayout)findViewById(R.id.searchLayout);
        answerInput=(CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
        searchAdapter = new SuggestionArrayAdapter(this,autoCompleteItems,answerInput.getText().toString(),
                "IncludedSentencesActivity");


        rootLayout=(RelativeLayout)findViewById(R.id.includedSentencesLayout);

        bottomLayout=(LinearLayout) findViewById(R.id.verb_exception_image_at_left_for_pass_3_layout);

        menuButton=(Button) findViewById(R.id.imgNavigationBar);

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
        feedbackLayout=(RelativeLayout) findViewById(R.id.verbExceptionButtonLayout_for_pass_2);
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

        hintLayout=(LinearLayout) findViewById(R.id.verb_exception_image_at_left_for_pass_3);
        hintView =(TextView) findViewById(R.id.verb_exception_image_at_left_text_1_for_pass_3);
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

        groupTwoFirst =(LinearLayout) findViewById(R.id.verb_exception_button_1_for_pass_3);
        groupTwoSecond =(LinearLayout) findViewById(R.id.verb_exception_button_2_for_pass_3);
        groupTwoThird =(LinearLayout) findViewById(R.id.verb_exception_button_3_for_pass_3);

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


        bottomRelative=(RelativeLayout) findViewById(R.id.bubbleAnimationConflictLayout);
        bubbleConflictImage1=(ImageView) findViewById(R.id.image_1_bubbleConflict);
        bubbleConflictImage2=(ImageView) findViewById(R.id.image_2_bubbleConflict);
        bubbleConflictImage3=(ImageView) findViewById(R.id.image_3_bubbleConflict);
        bubbleConflictImage4=(ImageView) findViewById(R.id.image_4_bubbleConflict);
        bubbleConflictImage5=(ImageView) findViewById(R.id.image_5_bubbleConflict);

        bubbleConflictFirstSplitRow=(TableRow) findViewById(R.id.bubbleConflictFirstSplit);
        bubbleConflictSecondSplitRow =(TableRow) findViewById(R.id.bubbleConflictSecondSplit);
        // Needs answerInput, searchTable and the menu, home and search buttons, so it must stay
        // after every findViewById call that fills them.
        searchController =new SearchController(this, answerInput, searchTable, menuButton2,
                verbAndNounSearchRow, searchAdapter, "IncludedSentencesActivity", homeButton,
                menuButton, verbSearchButton, nounSearchButton);


        homeButton.setOnClickListener(this);
        menuButton2.setOnClickListener(this);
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

        groupTwoFirst.setOnClickListener(this);
        groupTwoSecond.setOnClickListener(this);
        groupTwoThird.setOnClickListener(this);

        artConflictButton1.setOnClickListener(this);
        artConflictButton2.setOnClickListener(this);
        artConflictButton3.setOnClickListener(this);
        artConflictButton4.setOnClickListener(this);
        artConflictButton5.setOnClickListener(this);

        // Allows up to 10 sounds at once on the music stream. The last argument is the sample-rate
        // quality, which the platform ignores.
        soundPool=new SoundPool(10, AudioManager.STREAM_MUSIC,0);
        // Both search animations come from the controller, so they must be created after it.
        enterAnimation =searchController.createEnterAnimation();

        exitAnimation =searchController.createExitAnimation();


        menuButton2.setVisibility(View.VISIBLE);
        // GONE panels take no space in the layout until a later step shows them.
        answerPanel.setVisibility(View.GONE);
        hintLayout.setVisibility(View.GONE);
        leftRightButtonsLayout.setVisibility(View.GONE);
        answerHint1.setVisibility(View.GONE);
        answerHint2.setVisibility(View.GONE);
        answerHint3.setVisibility(View.GONE);
        resultsLayout.setVisibility(View.GONE);


        repeatOrPlayLayout.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.GONE);
        pass3ExceptionLayout.setVisibility(View.GONE);
        artConflictLayout.setVisibility(View.GONE);

        slidingVerbLayout.setVisibility(View.GONE);
        afterSlidingVerbLayout.setVisibility(View.GONE);
        verbButtonsTopThatSplits.setVisibility(View.GONE);
        verbButtonsMiddleThatSplits.setVisibility(View.GONE);
        verbButtonsBottomThatSplits.setVisibility(View.GONE);

        // INVISIBLE rather than GONE: these images keep their place in the layout, so they can
        // later be shown where they already sit without shifting their neighbours.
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


        // Plain a, e and o are kept apart from i and u, which go in accentCandidates.
        openVowels.add("a");
        openVowels.add("e");
        openVowels.add("o");

        accentCandidates.add("i");
        accentCandidates.add("u");


        // Accented vowels in the order á, é, í, ó, ú, so index 0 matches a and index 4 matches u.
        accentedVowels.add("\u00E1");
        accentedVowels.add("\u00E9");
        accentedVowels.add("\u00ED");
        accentedVowels.add("\u00F3");
        accentedVowels.add("\u00FA");

        statsTracker =new ImageStatusPreferences(this);


        answerHelper=new VerbConnectorLinesView(this,this);
        animationController=new VerbConnectorLinesAltView(this,this);



        // All translations below are fractions of the parent's size
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        slideAnimation.setInterpolator(new AccelerateInterpolator());

        arrowAnimation=createSlideOutLeftAnimation();


        // Starts one full parent height above its place and drops into position over 600 ms.
        slideDownInAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        slideDownInAnimation.setInterpolator(new AccelerateInterpolator());

        // Moves left by 30% of the parent width over 300 ms. On a 1000 px wide parent that is 300
        // px.
        slideLeftShortAnimation =new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.3f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);


        slideLeftShortAnimation.setInterpolator(new AccelerateInterpolator());


        // Moves by zero in both axes (-0.0f equals 0.0f). It changes nothing on screen and only
        // lasts 500 ms.
        noMoveAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );

        noMoveAnimation.setInterpolator(new AccelerateInterpolator());


        // Moves right by 20% of the parent width over 300 ms.
        slideRightAnimation =new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.2f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);



        slideRightAnimation.setInterpolator(new AccelerateInterpolator());
        slideRightAnimation.setDuration(300);


        advanceAnimation =createSlideUpAnimation();


        // Moves up by 60% of the parent height over 600 ms.
        bottomSlideAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.6f);



        bottomSlideAnimation.setInterpolator(new AccelerateInterpolator());

        // The three row animations all run 350 ms. Rows 1 and 3 move left by 65% of the width, and
        // they move vertically in opposite directions by 30% of the height. Row 2 moves left by
        // 60% and keeps its height.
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

        // Mirror of slideInRow1 in the vertical axis: it moves up by 30% where row 1 moves down.
        slideInRow3 =new TranslateAnimation (
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.65f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.3f);


        slideInRow3.setInterpolator(new AccelerateInterpolator());



        slideInRow1.setDuration(350);
        slideInRow2.setDuration(350);
        slideInRow3.setDuration(350);


        fadeOutAnim =createSlideOutLeftAnimation();


        // These five are loaded from animation resources, so their motion and timing are defined
        // outside this class. The only exception is fadeInAnimation2, whose duration is overridden
        // below.
        bounceAnimation= AnimationUtils.loadAnimation(this, R.anim.bounce_effect);
        fadeOutAnimation= AnimationUtils.loadAnimation(this,R.anim.verb_sliding_effect);
        fadeInAnimation= AnimationUtils.loadAnimation(this,R.anim.shrink);
        fadeInAnimation2= AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        fadeOutAnimation2= AnimationUtils.loadAnimation(this,android.R.anim.fade_out);


        // The nudge pair moves 10% of the parent width to either side. The "Down" variants below
        // also move down by 30% of the height, and all four run 400 ms.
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

        // The jump group rises by 35% of the parent height. The left and right variants also shift
        // 15% of the width sideways.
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


        // The hops rise by 30% of the height and shift 10% of the width sideways, over 400 ms.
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

        // Despite the name, this is a translation with no fade: it moves right by 17% of the
        // parent width. fadeInTop1 below moves left by the same amount.
        fadeInTop2=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.17f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        fadeInTop2.setInterpolator(new AccelerateInterpolator());

        fadeInTop1=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.17f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);


        fadeInTop1.setInterpolator(new AccelerateInterpolator());

        // Same deltas as nudgeRightDownAnimation (right 10%, down 30%); fadeInTop4 mirrors
        // nudgeLeftDownAnimation.
        fadeInTop3=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f);


        fadeInTop3.setInterpolator(new AccelerateInterpolator());

        fadeInTop4=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.3f);

        fadeInTop4.setInterpolator(new AccelerateInterpolator());

        // A TranslateAnimation's duration defaults to 0 ms, and it would then jump straight to its
        // end. Every animation built in code above is given a duration in this block or next to
        // its constructor.
        nudgeRightAnimation.setDuration(400);
        nudgeRightDownAnimation.setDuration(400);
        nudgeLeftAnimation.setDuration(400);
        nudgeLeftDownAnimation.setDuration(400);

        jumpUpAnimation.setDuration(400);
        fadeInTop1.setDuration(400);
        fadeInTop2.setDuration(400);
        jumpRightUpAnimation.setDuration(400);
        jumpLeftUpAnimation.setDuration(400);
        fadeInTop3.setDuration(400);
        fadeInTop4.setDuration(400);
        advanceAnimation.setDuration(300);

        bottomSlideAnimation.setDuration(600);
        slideAnimation.setDuration(200);
        arrowAnimation.setDuration(200);



        slideDownInAnimation.setDuration(600);
        fadeOutAnim.setDuration(200);


        // Replaces the duration from the platform fade_in resource with 500 ms.
        fadeInAnimation2.setDuration(500);
        slideLeftShortAnimation.setDuration(300);

        noMoveAnimation.setDuration(500);
        // bringToFront moves a view to the end of its parent's child list, so it draws on top. The
        // menu button and search bar then stay above the panels that animate across them.
        menuButton.bringToFront();
        RelativeLayout main_search_layout = (RelativeLayout) findViewById(R.id.main_search_layout);
        main_search_layout.bringToFront();
        // slideDownInAnimation already has its 600 ms duration at this point. The listener is
        // attached after startAnimation but still inside onCreate, before any frame is drawn, so
        // it still receives the start and end callbacks.
        titleView.startAnimation(slideDownInAnimation);
        BubbleAnimationListener listener=new BubbleAnimationListener(this);

        slideDownInAnimation.setAnimationListener(listener);


        // getStringArrayListExtra returns null when the extra is absent. The caller must supply
        // both lists and a position inside their bounds.
        titleList=getIntent().getStringArrayListExtra("titleList");
        justTheTitleList=getIntent().getStringArrayListExtra("justTheTitle");

        currentIndex=getIntent().getIntExtra("position", 0);
        // Drops the first four characters, upper-cases the rest and trims the ends. For example,
        // "xxxx hola" becomes " HOLA" and then "HOLA". A title shorter than four characters throws
        // StringIndexOutOfBoundsException.
        answer=((String)justTheTitleList.get(currentIndex)).substring(4).toUpperCase().trim();


        titleView.setText(answer);




        // Any underscore in the upper-cased title hides the sentence view.
        if(answer.contains("_"))
            sentenceView.setVisibility(View.GONE);
        // The dashboard counts from 1 while currentIndex counts from 0. Position 2 in a list of 10
        // shows "3" and "/10".
        dashboardSentenceCount.setText(String.valueOf(currentIndex + 1));
        dashboardTotalSentences.setText("/" + String.valueOf(justTheTitleList.size()));


        preferences=new ExerciseStatsPreferences(this);
        soundHelper=new SoundPreferences(this);
        prefsHelper=new AnimationPreferences(this);
        historyStore=new AnswerPreferences(this);


        // audioEnabled is read from the AnimationPreferences helper, not from soundHelper.
        audioEnabled =prefsHelper.isEnabled();

        sentenceCache=new SentenceCache();
        sentenceRecord=new SentenceRecord();



        // Every parse below uses xmlParser and assetManager. If the factory throws here, only a
        // stack trace is printed and both fields keep their earlier values.
        try{
            XmlPullParserFactory parserFactory;
            parserFactory=XmlPullParserFactory.newInstance();
            // With namespaces on, the parser reports local element names and gives namespace URIs
            // separately.
            parserFactory.setNamespaceAware(true);
            xmlParser=parserFactory.newPullParser();
            assetManager=getAssets();
        }catch(XmlPullParserException e){
            e.printStackTrace();
        }


        // Each pass reopens the exercise XML so every parser reads it from the start
        try {
            xmlTextParser =new XmlTextParser();
            // setInput resets the parser, so each parse below starts from the top of the same
            // asset. Passing a null encoding lets the parser detect it from the document itself.
            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            level= xmlTextParser.parse(xmlParser);
            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            // Reads only the part belonging to the current title. titleList, not justTheTitleList,
            // supplies the key here.
            sentenceList=sentenceCache.parseSentences(xmlParser,(String)titleList.get(currentIndex));

            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            sentenceData = dataParser.parse(xmlParser, (String) titleList.get(currentIndex));

            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            // Unlike the calls above, this one takes the whole title list rather than a single
            // entry.
            sentenceMap = sentenceMapParser.parse(xmlParser,titleList);

            xmlParser.setInput(assetManager.open(getIntent().getStringExtra("xmlName")),null);
            sentenceKey = sentenceRecord.parse(xmlParser);

        } catch(XmlPullParserException e){
            e.printStackTrace();
        } catch(IOException e){
            e.printStackTrace();
        }



        // Both calls run after the parsing block whether or not it completed, and buildWordOffsets
        // comes before the first sentence is loaded.
        buildWordOffsets();
        loadNextSentence();

    }//End onCreate(Bundle)

}
