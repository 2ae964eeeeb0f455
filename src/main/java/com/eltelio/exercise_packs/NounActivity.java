/*
 * Runs one fill-in-the-blank noun exercise for the sentence at the intent's position: onCreate
 * reads the sentence lists from the intent, parses the noun dictionary and quiz XML assets for the
 * answer, translations and sound paths, then fills three shuffled answer boxes. resolveNoun
 * reduces a word to its dictionary key (no article, singular) and sets the isPlural and
 * isGroupMatch flags. buildOptions reads those flags to put the answer's article and plural ending
 * back on every option. onClick checks taps against answerWord, records right or wrong through the
 * preference helpers, and after a right answer a delayed runnable calls showStatistics. Repeat and
 * play start a new NounActivity for the same or the next position.
 */
package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.eltelio.audio_pkg.AudioPlayer;
import com.eltelio.dictionary.NounMapParser;
import com.eltelio.parsing.ProgressTracker;
import com.eltelio.parsing.SentenceDeck;
import com.eltelio.parsing.SentenceFilter;
import com.eltelio.references.ReferenceActivity;
import com.eltelio.splash.ExerciseStatsPreferences;
import com.eltelio.splash.R;
import com.eltelio.splash.Splash;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements OnClickListener so that one onClick handles every button and answer box registered at
 * the end of onCreate.
 */
public class NounActivity extends Activity implements View.OnClickListener {

	Button navigationBarButton, playButton;
	private Button repeatButton;
	private LinearLayout answerLayout1, answerLayout2, answerLayout3;
	private TextView option1, option2, option3;
	private TextView description1, description2, description3;
	Spannable titleSpannable;
	/**
	 * The range of the highlighted blank or answer, set by updateTitleSpans and reused by
	 * showStatistics to change its background.
	 */
	int spanStart, spanEnd;
	TextView mainTitle;
	ViewFlipper quizFlipper;
	private Button sayItButton, referencesButton;

	LinearLayout statisticsLayout, buttonsLayout;
	TableLayout repeatOrPlayLayout, dismissStatsLayout, dismissStatsScoreLayout;
	private Button dismissStatsButton, turnOffStatsButton;
	TextView dismissStatsScore;

	TextView scoreCount, runningTotalCount;
	private TextView sentenceCount, totalSentences;

	private ProgressTracker progress = new ProgressTracker();
	private SentenceDeck deck = new SentenceDeck();
	private SentenceFilter filter = new SentenceFilter();
	private ArrayList quizNouns = new ArrayList();
	private ArrayList randomOptions = new ArrayList();
	private NounMapParser nounMapParser = new NounMapParser();
	private HashMap translations = new HashMap();
	private HashMap soundPaths = new HashMap();
	private ArrayList titleList = new ArrayList();
	/**
	 * Index into both justTheTitle and titleList; both lists are read at the same index.
	 */
	int position;
	ArrayList justTheTitle = new ArrayList();
	private ArrayList generatedOptions = new ArrayList();
	private ArrayList groupedWords = new ArrayList();
	private RandomWordPairSelector optionPicker;
	private boolean answeredCorrectly = false;
	/**
	 * Once set by any wrong tap, showStatistics gives no point for this sentence even if a later
	 * tap is right.
	 */
	boolean answeredWrong = false;
	private boolean spoken = false;
	private boolean hasPendingFlag = false;

	private Handler handler = new Handler();
	/**
	 * Holds the stored running total that onClick reloads into currentScore on every tap and that
	 * answer taps write back.
	 */
	RunningTotalPreferences scoreCounter = new RunningTotalPreferences(this);
	// scoreRecorder stores the status of each sentence. 1: right ; -1: wrong

	ImageStatusPreferences scoreRecorder;
	/**
	 * Working copy of the running total; onClick overwrites it from scoreCounter before each tap
	 * is handled.
	 */
	int currentScore = 0;
	ExerciseStatsPreferences statsPreferences;

	/**
	 * The answer as written in the quiz XML, possibly with an article, e.g. "las narices"; option
	 * text must equal it exactly to count as right.
	 */
	private String answerWord;
	/**
	 * Shared scratch array, overwritten by both resolveNoun and buildOptions.
	 */
	private String[] nounParts;
	private String matchedGroup;
	private AudioPlayer speechPlayer = new AudioPlayer();

	// ************************************************************
	// ************* Related to noun recognition***************
	private SpanishArticles articles = new SpanishArticles();
	/**
	 * Set to true only inside resolveNoun and never cleared there, so it stays true for later
	 * calls on this instance.
	 */
	private boolean isGroupMatch = false;
	/**
	 * Set by resolveNoun for words it treats as plural; buildOptions then adds plural endings to
	 * every option.
	 */
	private boolean isPlural = false;
	/**
	 * The answer reduced by resolveNoun to its singular dictionary form, e.g. "nariz" for "las
	 * narices".
	 */
	private String answerNoun;

	/**
	 * Builds the whole quiz screen in one pass; the order matters because resolveNoun must set
	 * isPlural and isGroupMatch before the options are chosen and built.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Remove the title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// requestWindowFeature has to run before setContentView, since Android refuses window
		// features once content has been added.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.noun);

		navigationBarButton = (Button) findViewById(R.id.imgNavigationBar);
		repeatButton = (Button) findViewById(R.id.buttonRepeat);
		playButton = (Button) findViewById(R.id.press_play_to_begin_play_button);
		mainTitle = (TextView) findViewById(R.id.main_title);
		answerLayout1 = (LinearLayout) findViewById(R.id.answer_button1);
		answerLayout2 = (LinearLayout) findViewById(R.id.answer_button2);
		answerLayout3 = (LinearLayout) findViewById(R.id.answer_button3);
		referencesButton = (Button) findViewById(R.id.press_play_to_begin_references_button);
		dismissStatsButton = (Button) findViewById(R.id.dismissStatsButton);
		turnOffStatsButton = (Button) findViewById(R.id.turnOffStatsButton);
		dismissStatsScore = (TextView) findViewById(R.id.dismissStatsScore);
		statisticsLayout = (LinearLayout) findViewById(R.id.layout_statistics);
		buttonsLayout = (LinearLayout) findViewById(R.id.layout_for_buttons);
		repeatOrPlayLayout = (TableLayout) findViewById(R.id.layout_for_buttons_repeat_or_play);
		dismissStatsLayout = (TableLayout) findViewById(R.id.dismissStatsLayout);
		dismissStatsScoreLayout = (TableLayout) findViewById(R.id.dismissStatsScoreLayout);
		option1 = (TextView) findViewById(R.id.option1);
		option2 = (TextView) findViewById(R.id.option2);
		option3 = (TextView) findViewById(R.id.option3);
		description1 = (TextView) findViewById(R.id.description1);
		description2 = (TextView) findViewById(R.id.description2);
		description3 = (TextView) findViewById(R.id.description3);
		sayItButton = (Button) findViewById(R.id.btnSayIt);

		sentenceCount = (TextView) findViewById(R.id.dashBoard_sentenceCount);
		totalSentences = (TextView) findViewById(R.id.dashBoard_totalSentences);
		scoreCount = (TextView) findViewById(R.id.dashBorad_scoreCount);
		runningTotalCount = (TextView) findViewById(R.id.dashBoard_runningTotalCount);
		statsPreferences = new ExerciseStatsPreferences(this);
		scoreRecorder = new ImageStatusPreferences(this);
		quizFlipper = (ViewFlipper) findViewById(R.id.flipper_for_quiz0);

		// titleList entries are the keys for engContent and the sound paths; justTheTitle entries
		// are the displayed sentences with a four-character prefix.
		titleList = getIntent().getStringArrayListExtra("titleList");
		justTheTitle = getIntent().getStringArrayListExtra("justTheTitle");

		position = getIntent().getIntExtra("position", 0);

		// Getting the sentence at the current position
		String currentSentence = (String) justTheTitle.get(position);

		// Display the main title without its first four characters
		mainTitle.setText(currentSentence.substring(4));

		// Slides the quiz in from one parent width to the right to its place over 400 ms.
		Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, 0);
		slideIn.setDuration(400);
		slideIn.setInterpolator(new AccelerateInterpolator());
		quizFlipper.setAnimation(slideIn);
		quizFlipper.showNext();

		sentenceCount.setText(String.valueOf(position + 1));
		// Shows progress such as "3" and "/10" for position 2 of ten sentences.
		totalSentences.setText("/" + String.valueOf(justTheTitle.size()));

		description1.setVisibility(View.GONE);
		description2.setVisibility(View.GONE);
		description3.setVisibility(View.GONE);
		statisticsLayout.setVisibility(View.GONE);
		repeatOrPlayLayout.setVisibility(View.GONE);
		dismissStatsLayout.setVisibility(View.GONE);
		dismissStatsScoreLayout.setVisibility(View.GONE);

		// At this point answeredCorrectly is false, so this only highlights the blank in yellow
		// with black text.
		updateTitleSpans();

		try {

			XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			XmlPullParser parser = parserFactory.newPullParser();
			parser.setInput(getAssets().open("dictionaries_xml/nouns.xml"), null);

			// The quiz's options are the nouns of its dictionary group.
			if (getIntent().getStringExtra("xmlName").equals("sentence_xml/quiz_0.xml")
					|| getIntent().getStringExtra("xmlName").equals(
							"sentence_xml/quiz_cuerpo.xml")) {

				// The nouns of the quiz's dictionary group are the pool for the wrong options; for
				// any other xmlName quizNouns stays empty.
				quizNouns = filter.filter(parser, "CUERPO");
			}

			else if (getIntent().getStringExtra("xmlName")
					.equals("sentence_xml/quiz_kitchen.xml")) {

				quizNouns = filter.filter(parser, "COCINA");
			}

			// Each parse reads its stream to the end, so every further parse needs setInput on a
			// fresh asset stream.
			parser.setInput(getAssets().open("dictionaries_xml/nouns.xml"), null);
			translations = nounMapParser.parse(parser);
			parser.setInput(getAssets().open(getIntent().getStringExtra("xmlName")), null);
			// Looks up the answer for the English sentence key passed as engContent.
			answerWord = progress.readAnswer(parser, getIntent().getStringExtra("engContent"));
			parser.setInput(getAssets().open(getIntent().getStringExtra("xmlName")), null);
			soundPaths = deck.readSoundFileNames(parser, titleList);

			// Besides the singular noun, this call sets isPlural and isGroupMatch, and fills
			// groupedWords on a group match.
			answerNoun = resolveNoun(answerWord);
			System.out.println("tempNounAnswer " + answerNoun);
			System.out.println("arrayListOfItems " + quizNouns);
			optionPicker = new RandomWordPairSelector(this);

			randomOptions.clear();
			generatedOptions.clear();

			// A group match uses the whole comma-separated group as the options; otherwise the
			// picker's words from quizNouns plus the answer noun are used. Either way at least
			// three entries are needed, because buildOptions and the option boxes read indexes 0
			// to 2.
			if (isGroupMatch) {
				randomOptions = groupedWords;
			} else {
				randomOptions = optionPicker.pickWordPair(quizNouns,
						answerNoun);
				randomOptions.add(answerNoun);
			}

			// buildOptions may write to randomOptions itself; in the group case that is the same
			// list object as groupedWords.
			buildOptions(randomOptions, answerWord);

			// generatedOptions stays empty only when the answer is a singular word with no
			// article, and then the bare nouns are shown as they are.
			if (generatedOptions.size() != 0) {
				randomOptions = generatedOptions;
			}

			System.out.println("randomlySelectedOptions " + randomOptions);

			if (getIntent().getStringExtra("xmlName").equals("sentence_xml/quiz_0.xml")
					|| getIntent().getStringExtra("xmlName").equals(
							"sentence_xml/quiz_cuerpo.xml")) {

			}

			else if (getIntent().getStringExtra("xmlName")
					.equals("sentence_xml/quiz_kitchen.xml")) {

			}

		} catch (Resources.NotFoundException e) {

			e.printStackTrace();
		} catch (XmlPullParserException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// Randomizes the order of the array list
		Collections.shuffle(randomOptions);

		option1.setText((CharSequence) randomOptions.get(0));
		option2.setText((CharSequence) randomOptions.get(1));
		option3.setText((CharSequence) randomOptions.get(2));

		answerLayout1.setOnClickListener(this);
		answerLayout2.setOnClickListener(this);
		answerLayout3.setOnClickListener(this);
		repeatButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		dismissStatsButton.setOnClickListener(this);
		turnOffStatsButton.setOnClickListener(this);
		referencesButton.setOnClickListener(this);
		sayItButton.setOnClickListener(this);

	}

	/**
	 * Strips a leading article, then maps a plural to a singular dictionary key by trying
	 * candidate spellings in nounGroupIds. It reports through the isPlural, isGroupMatch,
	 * matchedGroup and groupedWords fields.
	 */
	private String resolveNoun(String currentSpword) {

		// ************* Related to noun recognition***************

		nounParts = currentSpword.split(" ");

		System.out.println("noun array 0 " + nounParts[0]);
		if (nounParts.length > 1) {
			System.out.println("noun array 1 " + nounParts[1]);
		}

		if (nounParts.length > 1) {
			if (articles.getArticles().contains(nounParts[0])
					|| articles.getIndefiniteArticles().contains(nounParts[0])) {

				// Drops the first word and its space, e.g. "la nariz" becomes "nariz".
				currentSpword = currentSpword.substring(
						nounParts[0].length() + 1, currentSpword.length());

				System.out.println("after splitting currentSpword "
						+ currentSpword);

				// This check compares against whole list elements, unlike the substring checks on
				// conflicts entries further down.
				if (Splash.conflicts.contains(currentSpword)) {
					isGroupMatch = true;
				}
			}
		}

		// Resolve to singular forms
		if (Splash.nounGroupIds.get(currentSpword) != null
				|| Splash.notPluralWords.contains(currentSpword)) {
			// A word that is already a nounGroupIds key or is in notPluralWords is kept and marked
			// singular, even if it ends in s.
			System.out.println("Splash something ");
			isPlural = false;
		} else if (currentSpword.endsWith("es")) {

			// Remove 'es'
			String withoutEs = currentSpword.substring(0,
					currentSpword.length() - 2);

			// replace acts on every "ones" in the word, e.g. "canciones" becomes "canción";
			// withoutEs for "meses" is "mes".
			String onesToOn = currentSpword.replace("ones", "\u00f3n");

			// Cuts three characters before adding z, so any word reaching this branch must be at
			// least three characters long.
			String cesToZ = currentSpword.substring(0,
					currentSpword.length() - 3) + "z";

			// For a word with no i this is just the word minus its final s, so "clases" yields
			// "clase" and regular -es plurals whose singular ends in e are matched here.
			String accentedI = currentSpword.substring(0,
					currentSpword.length() - 1).replace("i", "\u00ed");

			String accentedIWithoutE = accentedI.substring(0, accentedI.length() - 1);

			System.out.println("the value of tmp " + withoutEs);
			System.out.println("the value of tmp2 " + onesToOn);
			System.out.println("the value of tmp3 " + cesToZ);
			System.out.println("the value of tmp4 " + accentedI);
			System.out.println("the value of tmp5 " + accentedIWithoutE);

			// Candidates are tried in this fixed order and the first one found in nounGroupIds wins.
			// For "luces" that is cesToZ = "lu" + "z" = "luz". For "paises" it is accentedIWithoutE:
			// accentedI is "paise" with i turned into í, then the last character is dropped, giving "país".
			if (Splash.nounGroupIds.get(withoutEs) != null) {
				currentSpword = withoutEs;
			} else if (Splash.nounGroupIds.get(onesToOn) != null) {
				currentSpword = onesToOn;
			} else if (Splash.nounGroupIds.get(cesToZ) != null) {
				currentSpword = cesToZ;
			} else if (Splash.nounGroupIds.get(accentedI) != null) {
				currentSpword = accentedI;
			} else if (Splash.nounGroupIds.get(accentedIWithoutE) != null) {
				currentSpword = accentedIWithoutE;
			} else {
				// When no candidate is a key, only the final s is dropped, so the result may not
				// be a dictionary key.
				currentSpword = currentSpword.substring(0,
						currentSpword.length() - 1);
			}
			System.out.println("current sp word after all " + currentSpword);

			isPlural = true;
			// String.contains on the comma-joined group, so a word matches any group whose text
			// contains it, even inside a longer word.
			for (int x = 0; x < Splash.conflicts.size(); x++) {
				if (((String) Splash.conflicts.get(x)).contains(currentSpword)) {
					isGroupMatch = true;
				}

			}
		} else if (currentSpword.endsWith("s")) {
			// Remove the 's'
			currentSpword = currentSpword.substring(0,
					currentSpword.length() - 1);

			// Plain -s plural, e.g. "ojos" becomes "ojo". Words ending in neither s nor es leave
			// isPlural as it was.
			isPlural = true;
			System.out.println("in else if current spword " + currentSpword);
		}

		System.out.println("the current sp word at the end " + currentSpword);

		if (isGroupMatch) {

			// The first conflicts entry whose text contains the word is used as the group.
			for (int y = 0; y < Splash.conflicts.size(); y++) {
				if (((String) Splash.conflicts.get(y)).contains(currentSpword)) {

					matchedGroup = (String) Splash.conflicts.get(y);
					break;
				}
			}

			// Splits the group on commas and appends to groupedWords, which is not cleared here.
			StringTokenizer tokenizer = new StringTokenizer(matchedGroup, ",");

			while (tokenizer.hasMoreElements()) {
				groupedWords.add(tokenizer.nextElement().toString());
			}

		}

		return currentSpword;
	}

	// Builds the list of the possible answers with their respective
	// articles and suffixes
	private void buildOptions(ArrayList list, String answer) {

		// articleKind records the answer's article: 1 for el/la, 2 for los/las, 3 for any first word
		// starting with "un". It stays 0 for single-word answers.
		nounParts = answer.split(" ");

		boolean addArticle = false;
		int articleKind = 0; // 1 = el/la, 2 = los/las, 3 = un...
		// A single-word answer skips this, leaving addArticle false and articleKind 0.
		if (nounParts.length > 1) {
			String firstWord = nounParts[0];
			if (firstWord.equals("el") || firstWord.equals("la")) {
				addArticle = true;
				articleKind = 1;
			} else if (firstWord.equals("los") || firstWord.equals("las")) {
				addArticle = true;
				articleKind = 2;
			} else if (firstWord.startsWith("un")) {
				addArticle = true;
				articleKind = 3;
			} else {
				addArticle = false;
				articleKind = 0;
			}
		}

		// Both branches read exactly three entries from list, so the caller must supply at least
		// three. In this branch, words in notPluralWords get no generated option.
		if (isPlural) {

			for (int x = 0; x < 3; x++) {
				String currentWord = (String) list.get(x);

				if (Splash.notPluralWords.contains(currentWord)) {

				} else {
					if (addArticle) {// if the answer has an article

						// The article is set on the word in list; the ending below makes it plural.
						// Every word that reaches here needs a gender entry in nounGenders. Only
						// "m" gives the masculine article.
						if (Splash.nounGenders.get(currentWord).equals("m")) {

							// Only articleKind 2 gives the definite plural. Codes 1 and 3 both give
							// unos or unas.
							if (articleKind == 2) {
								// Replacing the whole string with the new text leaves just the
								// article plus word, e.g. "ojo" becomes "unos ojo" for kind 1 or
								// 3; the ending is added below.
								list.set(x, ((String) list.get(x)).replace(
										(CharSequence) list.get(x),
										"los " + currentWord));
								System.out.println("los is "
										+ (((String) list.get(x)).replace(
												(CharSequence) list.get(x),
												"los " + currentWord)));
							} else {
								list.set(x, ((String) list.get(x)).replace(
										(CharSequence) list.get(x),
										"unos " + currentWord));
								System.out.println("unos is "
										+ (((String) list.get(x)).replace(
												(CharSequence) list.get(x),
												"unos " + currentWord)));
							}
						} else {
							if (articleKind == 2) {
								// Feminine plural: "nariz" with kind 2 becomes "las nariz" here
								// and "las narices" below.
								list.set(x, ((String) list.get(x)).replace(
										(CharSequence) list.get(x),
										"las " + currentWord));
							} else {
								list.set(x, ((String) list.get(x)).replace(
										(CharSequence) list.get(x),
										"unas " + currentWord));
							}
						}

					}

					// Endings are tested on the string that may now carry an article: "unos ojo"
					// becomes "unos ojos".
					if (((String) list.get(x)).endsWith("o")
							|| ((String) list.get(x)).endsWith("a")
							|| ((String) list.get(x)).endsWith("e")
							|| ((String) list.get(x)).endsWith("\u00e9")) {
						generatedOptions.add(((String) list.get(x)).replace(
								(CharSequence) list.get(x),
								list.get(x) + "s"));
					} else if (((String) list.get(x)).endsWith("z")) {
						String temp = (String) list.get(x);
						// Final z turns into ces, e.g. "las nariz" becomes "las narices".
						generatedOptions.add(((String) list.get(x)).replace(
								(CharSequence) list.get(x),
								temp.substring(0, temp.length() - 1) + "ces"));
					} else if (((String) list.get(x)).endsWith("\u00f3n")) {
						String temp = (String) list.get(x);
						// Drops "ón" and adds "ones": "unos corazón" becomes "unos corazones".
						generatedOptions.add(((String) list.get(x)).replace(
								(CharSequence) list.get(x),
								temp.substring(0, temp.length() - 2) + "ones"));
					} else if (((String) list.get(x)).endsWith("\u00eds")) {
						String temp = (String) list.get(x);
						// Drops "ís" and adds "ises": "unos país" becomes "unos paises".
						generatedOptions.add(((String) list.get(x)).replace(
								(CharSequence) list.get(x),
								temp.substring(0, temp.length() - 2) + "ises"));
					} else {
						// Any other ending gets "es": "papel" becomes "papeles".
						generatedOptions.add(((String) list.get(x)).replace(
								(CharSequence) list.get(x),
								list.get(x) + "es"));
					}
				}
			}

		} else {// if singular

			// Without an article nothing is added for singular answers, which leaves
			// generatedOptions empty.
			if (addArticle) {
				for (int x = 0; x < 3; x++) {
					String currentWord = (String) list.get(x);

					// A missing gender entry counts as feminine here, because the comparison
					// starts from the constant "m".
					if ("m".equals(Splash.nounGenders.get(currentWord))) {

						// Only kind 1 gives el or la; any other kind gives un or una.
						if (articleKind == 1) {
							generatedOptions.add(((String) list.get(x)).replace(
									(CharSequence) list.get(x),
									"el " + currentWord));
						} else {
							generatedOptions.add(((String) list.get(x)).replace(
									(CharSequence) list.get(x),
									"un " + currentWord));
						}
					} else {
						if (articleKind == 1) {
							generatedOptions.add(((String) list.get(x)).replace(
									(CharSequence) list.get(x),
									"la " + currentWord));
						} else {
							generatedOptions.add(((String) list.get(x)).replace(
									(CharSequence) list.get(x),
									"una " + currentWord));
						}
					}
				}

			}

		}

		for (int y = 0; y < generatedOptions.size(); y++) {
			System.out.println("the value of list is "
					+ generatedOptions.get(y));
		}

		System.out.println("list is  " + generatedOptions);

	}

	/**
	 * Returns to the sentence chooser for the same quiz file; FLAG_ACTIVITY_CLEAR_TOP clears any
	 * activities above an existing chooser.
	 */
	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, ChooseASentenceActivity.class);
		this.finish();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("xmlName", getIntent().getStringExtra("xmlName"));

		startActivity(intent);

	}

	/**
	 * Highlights the blank and, once answeredCorrectly is true, writes answerWord into it from the
	 * "title" extra and highlights the answer instead. It handles a blank ending the sentence
	 * ("_____.") or one inside it (" _____ "); any other text gets no span.
	 */
	private void updateTitleSpans() {

		titleSpannable = new SpannableString(this.mainTitle.getText());

		System.out.println("main title text -------- "
				+ this.mainTitle.getText().toString() + "}");

		if (this.mainTitle.getText().toString().trim().endsWith("_____.")) {

			// For "Me duele _____." the period is at length - 1, so the span covers the six
			// characters before it: the space and the five underscores.
			spanEnd = this.mainTitle.getText().length() - 1;
			spanStart = spanEnd - 6;
			titleSpannable.setSpan(new BackgroundColorSpan(Color.YELLOW),
					spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (this.answeredCorrectly == false) {
				titleSpannable.setSpan(new ForegroundColorSpan(Color.BLACK),
						spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				this.mainTitle.setText(getIntent().getStringExtra("title")
						.replace("_____.", answerWord + "."));

				spanEnd = this.mainTitle.getText().length() - 1;
				// The span also takes in the space before the answer: for "la nariz" (8
				// characters) it starts 9 characters before the final period.
				spanStart = spanEnd - (answerWord.length() + 1);

				titleSpannable = new SpannableString(this.mainTitle.getText());

				titleSpannable.setSpan(new ForegroundColorSpan(Color.WHITE),
						spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				titleSpannable.setSpan(new BackgroundColorSpan(Color.YELLOW),
						spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		} else if (this.mainTitle.getText().toString().contains(" _____ ")) {

			// The span starts at the first underscore and covers the five of them.
			spanStart = this.mainTitle.getText().toString().indexOf("_____");

			spanEnd = spanStart + 5;
			titleSpannable.setSpan(new BackgroundColorSpan(Color.YELLOW),
					spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (this.answeredCorrectly == false) {
				titleSpannable.setSpan(new ForegroundColorSpan(Color.BLACK),
						spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				this.mainTitle.setText(getIntent().getStringExtra("title")
						.replace("_____", answerWord));
				// The start stays at the blank's old index, since the text before the blank is
				// unchanged by the replacement.
				spanEnd = spanStart + answerWord.length();

				titleSpannable = new SpannableString(this.mainTitle.getText());

				titleSpannable.setSpan(new ForegroundColorSpan(Color.WHITE),
						spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				titleSpannable.setSpan(new BackgroundColorSpan(Color.YELLOW),
						spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}

		this.mainTitle.setText(titleSpannable);

	}

	// Run by the answer boxes' delayed runnables after a right answer
	static void refreshDisplay(NounActivity activity) {
		activity.showStatistics();
	}

	// Records the result and shows the statistics after a correct answer
	void showStatistics() {

		// At the last sentence there is no next position, so play is hidden to keep onClick from
		// going past the end of the lists.
		if (position == justTheTitle.size() - 1) {
			playButton.setVisibility(View.GONE);
		}

		if (!answeredWrong) {
			// currentScore was reloaded from the stored total in onClick, so this adds one to the
			// saved running total.
			currentScore++;
			scoreRecorder.setImageStatus(((String) justTheTitle.get(position)).trim(), 1);
			System.out.println("the objectList *(*(*(*(*(*(*(*(*(** "
					+ scoreRecorder.getImageStatus((String) justTheTitle.get(position)));
			scoreCounter.setRunningTotal(currentScore);
			scoreCount.setText("01");
			dismissStatsScore.setText("1/1");
		}

		runningTotalCount.setText(String.valueOf(scoreCounter.getRunningTotal()));

		// Slides from its place one parent width to the left over 400 ms.
		Animation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, 0);
		slideOut.setDuration(400);
		slideOut.setInterpolator(new AccelerateInterpolator());
		quizFlipper.setAnimation(slideOut);

		buttonsLayout.setVisibility(View.GONE);
		statisticsLayout.setVisibility(View.VISIBLE);
		repeatOrPlayLayout.setVisibility(View.VISIBLE);

		// The score panel appears only while the exercise-stats preference is on;
		// turnOffStatsButton switches it off.
		if (statsPreferences.isExerciseStatsOn()) {
			dismissStatsLayout.setVisibility(View.VISIBLE);
			dismissStatsScoreLayout.setVisibility(View.VISIBLE);
		}

		navigationBarButton.setText("PRESS PLAY TO ADVANCE");

		// Must run after updateTitleSpans has set titleSpannable and the span range; it adds a
		// transparent background span over that range.
		titleSpannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT),
				spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mainTitle.setText(titleSpannable);
	}

	@Override
	public void onClick(View v) {

		// Reloaded on every tap so each wrong answer subtracts from the latest stored total: 5
		// becomes 3, then 1 after a second wrong tap.
		currentScore = scoreCounter.getRunningTotal();
		switch (v.getId()) {

		// Restarts the same sentence with the same extras and a fresh activity, so all flags and
		// options start over.
		case R.id.buttonRepeat: {
			Intent intent = new Intent(this, NounActivity.class);
			intent.putExtra("position", position);
			intent.putExtra("title", getIntent().getStringExtra("title"));
			intent.putExtra("engContent", (String) titleList.get(position));
			intent.putStringArrayListExtra("titleList", titleList);
			intent.putStringArrayListExtra("justTheTitle", justTheTitle);
			intent.putExtra("xmlName", getIntent().getStringExtra("xmlName"));
			System.out.println("i am tapping ");
			startActivity(intent);
			break;
		}
		case R.id.press_play_to_begin_play_button: {
			Intent intent = new Intent(this, NounActivity.class);
			// Moves to the next sentence; position + 1 has to be inside the lists, which is why
			// showStatistics hides this button on the last one.
			position++;
			intent.putExtra("position", position);
			// Drops the same four-character prefix as onCreate does for the displayed title.
			intent.putExtra("title", ((String) justTheTitle.get(position)).substring(4).trim());
			intent.putExtra("engContent", (String) titleList.get(position));
			intent.putStringArrayListExtra("titleList", titleList);
			intent.putStringArrayListExtra("justTheTitle", justTheTitle);
			intent.putExtra("xmlName", getIntent().getStringExtra("xmlName"));
			startActivity(intent);
			break;
		}

		// Each answer box shows its translation, then either marks the sentence right and
		// schedules the statistics or marks it wrong.
		case R.id.answer_button1:
			this.description1.setVisibility(View.VISIBLE);

			ViewGroup.LayoutParams params1 = answerLayout1.getLayoutParams();
			// Enlarges the box to 120 pixels so the revealed description fits.
			params1.height = 120;
			answerLayout1.setLayoutParams(params1);

			// resolveNoun strips the article and plural ending so the option matches a
			// translations key, e.g. "las narices" is looked up as "nariz".
			this.description1.setText((CharSequence) translations
					.get(resolveNoun((String) randomOptions.get(0))));
			// The displayed option has to equal the raw answerWord, article and ending included.
			if (this.option1.getText().equals(this.answerWord)) {
				Toast.makeText(this, "BIEN", Toast.LENGTH_SHORT).show();
				this.answeredCorrectly = true;
				updateTitleSpans();
				// The 3000 ms delay keeps the filled-in title on screen before the statistics
				// appear.
				handler.postDelayed(new NounRefreshRunnable(this), 3000);

			} else {
				answeredWrong = true;
				scoreCount.setText("- -");
				dismissStatsScore.setText("0/1");
				scoreRecorder.setImageStatus(((String) justTheTitle.get(position)).trim(), -1);
				// A wrong tap costs two points from the stored running total and marks the
				// sentence -1.
				scoreCounter.setRunningTotal(currentScore - 2);
				answerLayout1.setBackgroundResource(R.drawable.skinny_red);

			}

			break;

		case R.id.answer_button2:

			this.description2.setVisibility(View.VISIBLE);

			ViewGroup.LayoutParams params2 = answerLayout2.getLayoutParams();
			params2.height = 120;
			answerLayout2.setLayoutParams(params2);

			this.description2.setText((CharSequence) this.translations
					.get(resolveNoun((String) randomOptions.get(1))));
			if (this.option2.getText().equals(this.answerWord)) {
				Toast.makeText(this, "BIEN", Toast.LENGTH_SHORT).show();
				this.answeredCorrectly = true;
				handler.postDelayed(new NounUpdateRunnable(this), 3000);
				updateTitleSpans();
			} else {
				answeredWrong = true;
				scoreCount.setText("- -");
				dismissStatsScore.setText("0/1");
				scoreRecorder.setImageStatus(((String) justTheTitle.get(position)).trim(), -1);
				scoreCounter.setRunningTotal(currentScore - 2);
				answerLayout2.setBackgroundResource(R.drawable.skinny_red);

			}

			break;

		case R.id.answer_button3:

			this.description3.setVisibility(View.VISIBLE);

			ViewGroup.LayoutParams params3 = answerLayout3.getLayoutParams();
			params3.height = 120;
			answerLayout3.setLayoutParams(params3);

			this.description3.setText((CharSequence) this.translations
					.get(resolveNoun((String) randomOptions.get(2))));
			if (this.option3.getText().equals(this.answerWord)) {
				Toast.makeText(this, "BIEN", Toast.LENGTH_SHORT).show();
				this.answeredCorrectly = true;
				handler.postDelayed(new NounDisplayRunnable(this), 3000);
				updateTitleSpans();
			} else {
				answeredWrong = true;
				scoreCount.setText("- -");
				dismissStatsScore.setText("0/1");
				scoreRecorder.setImageStatus(((String) justTheTitle.get(position)).trim(), -1);
				scoreCounter.setRunningTotal(currentScore - 2);
				answerLayout3.setBackgroundResource(R.drawable.skinny_red);
			}

			break;
		// Plays the sound file mapped to this sentence's titleList key.
		case R.id.btnSayIt: {

			// The first press uses the player created with the field and passes false; every later
			// press makes a new AudioPlayer and passes true.
			if (spoken == true) {
				speechPlayer = new AudioPlayer();
			}
			speechPlayer.play(this,
					(String) soundPaths.get(titleList.get(position)), spoken);
			spoken = true;
		}
			break;

		case R.id.press_play_to_begin_references_button:
			startActivity(new Intent(this, ReferenceActivity.class));
			break;
		case R.id.dismissStatsButton:
			this.dismissStatsLayout.setVisibility(View.GONE);
			this.dismissStatsScoreLayout.setVisibility(View.GONE);
			break;
		// Like dismissStatsButton, but also saves the preference so later sentences do not show
		// the score panel.
		case R.id.turnOffStatsButton:
			this.dismissStatsLayout.setVisibility(View.GONE);
			this.dismissStatsScoreLayout.setVisibility(View.GONE);
			statsPreferences.setExerciseStatsOn(false);
			break;
		}
	}
}
