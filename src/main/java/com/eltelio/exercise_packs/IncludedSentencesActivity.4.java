package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.parsing.SentenceFilter;
import com.eltelio.parsing.SentenceLoader;
import com.eltelio.splash.Splash;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludedSentencesActivity extends Activity implements View.OnClickListener {

	private TextView sentenceText;
	LinearLayout answerButton1Layout;
	LinearLayout answerButton2Layout;
	LinearLayout answerButton3Layout;
	LinearLayout answerPanel;
	private TextView answerText1;
	private TextView answerText2;
	private TextView answerText3;
	public CustomAutoCompleteView autoCompleteView;
	private RandomWordPairSelector sentenceBuilder;
	private ArrayList currentWords;
	ImageView bubbleConflictImage5;
	private String possessiveInput;
	String subjectPronoun;
	String nounInput;
	private String nounKey;
	private String previousSymbol;
	String objectPronoun;
	String conjunction;
	String preposition;
	String numberWord;
	String interrogativeWord;
	String indefiniteWord;
	private String adjectiveWord;
	String complementWord;
	String prepositionPhrase;
	boolean repeated;
	private WordLists wordLists;
	String expressionWord;
	String relativePronoun;
	String doubleObjectPronoun;
	String prepositionalPronoun;
	private String possessiveKey;
	private String interrogativeKey;
	private String indefiniteKey;
	private String adjectiveKey;
	private String numberValue;
	private String capitalizedFirst;
	private String restOfWord;
	private XmlPullParser xmlParser;
	private AssetManager assetManager;
	private String savedObjectPronoun;
	private SentenceFilter nounParser;
	private SentenceLoader prepositionParser;
	ArrayList answerKeys;
	ArrayList sentenceEntries;
	ArrayList possessiveForms;
	ArrayList interrogativeForms;
	ArrayList indefiniteForms;
	ArrayList adjectiveForms;
	private ArrayList matchedForms;
	boolean lastEntry;
	private boolean answered;
	private boolean isPossessiveAdjective;
	private boolean isNoun;
	private boolean isSubjectPronoun;
	private boolean isObjectPronoun;
	private boolean conjunctionMode;
	private boolean isBasicPreposition;
	private boolean sentenceTyped;
	private boolean isNumber;
	private boolean interrogativeMode;
	private boolean interrogativePlainMode;
	private boolean indefiniteMode;
	private boolean indefinitePlainMode;
	private boolean adjectiveMode;
	private boolean complementMode;
	private boolean prepositionMode;
	private boolean expressionMode;
	private boolean isRelativePronoun;
	private boolean newSentence;
	private boolean doubleObjectMode;
	private boolean prepositionalPronounMode;
	private boolean capitalizeNext;
	private boolean answerChecked;
	boolean adjectiveFlow;
	boolean initialized;
	boolean animated;
	private boolean imperfectFlag;
	private boolean noSpaceNext;
	private boolean isPunctuation;
	private String pendingTag;
	private String mood;
	int wordIndex;
	String[] currentEntry;
	private PossessiveAdjectiveFormatter possessiveHelper;
	private QuestionWordFormatter interrogativeHelper;
	private SpanishArticles articleHelper;
	private boolean isPluralMatch;
	private GenderForms adjectiveHelper;
	private ArrayList nounResults;
	Animation.AnimationListener leftBubbleListener;
	Animation.AnimationListener centerBubbleListener;
	Animation.AnimationListener rightBubbleListener;
	Animation.AnimationListener leftResetListener;
	Animation.AnimationListener centerResetListener;
	Animation.AnimationListener rightResetListener;
	Animation.AnimationListener sentenceListener;
	Animation.AnimationListener panelShowListener;
	Animation.AnimationListener panelHideListener;
	Animation.AnimationListener finishListener;

	// Shows the next entry of the sentence: each entry is a word type tag followed by the word
	final void loadNextSentence()
	{
		// lastEntry marks the final entry, which the "s" branch uses to finish rather than
		// recurse.
		if (wordIndex == sentenceEntries.size() - 1)
		{
			lastEntry = true;
		}

		// Restores the third button if it is gone.
		if (answerButton3Layout.getVisibility() == View.GONE)
		{
			answerButton3Layout.setVisibility(View.VISIBLE);
		}

		// The two-answer layout below hides the first button, so it is shown again for every
		// entry.
		answerButton1Layout.setVisibility(View.VISIBLE);

		currentWords = new ArrayList<>();
		answerKeys = new ArrayList<>();
		sentenceBuilder = new RandomWordPairSelector(this);

		// Each entry is a String[] with the tag at [0] and the word at [1]. Several branches
		// rewrite [1] in place, and this is the same array stored in sentenceEntries.
		currentEntry = (String[]) sentenceEntries.get(wordIndex);

		if (currentEntry[0].equals("adj"))
		{
			adjectiveFlow = true;

			answerKeys.clear();

			this.adjectiveWord = currentEntry[1];

			currentWords.clear();

			GenderForms helper = this.adjectiveHelper;
			String word = this.adjectiveWord;

			// reduce the adjective to its dictionary form and record its inflection class
			normalize:
			{
				// Reduces the adjective to the key used in Splash.adjectivesB and sets
				// helper.fashion, the inflection class the switch below uses. Only the branch that
				// matches assigns fashion, so a word that matches no branch keeps the class left
				// by the previous adjective.
				if (!word.equals("gran") && !word.equals("grande") && !word.equals("grandes"))
				{
					if (word.startsWith("buen"))
					{
						helper.fashion = 8;
						word = "bueno";
					}
					else if (word.startsWith("mal"))
					{
						helper.fashion = 8;
						word = "malo";
					}
					else if (!word.startsWith("alg\u00fan") && !word.startsWith("algun"))
					{
						if (!word.startsWith("ning\u00fan") && !word.startsWith("ningun"))
						{
							if (word.startsWith("primer"))
							{
								helper.fashion = 8;
								word = "primero";
							}
							else if (word.startsWith("tercer"))
							{
								helper.fashion = 8;
								word = "tercero";
							}
							else if (word.endsWith("o") && Splash.adjectivesB.get(word) != null)
							{
								helper.fashion = 1;
							}
							else
							{
								if (word.endsWith("a"))
								{
									if (Splash.adjectivesB.get(word) != null)
									{
										helper.fashion = 2;
										break normalize;
									}

									// A feminine "-a" form with no key of its own falls back to
									// its "-o" form, e.g. "roja" → "rojo".
									helper.candidate = word.substring(0, word.length() - 1) + "o";

									if (Splash.adjectivesB.get(helper.candidate) != null)
									{
										helper.fashion = 1;
										word = helper.candidate;
										break normalize;
									}
								}

								if (word.endsWith("os"))
								{
									// Drops only the "s", e.g. "rojos" → "rojo". If the "-os" word
									// itself is a key, it is treated as plural-only (class 9).
									helper.candidate = word.substring(0, word.length() - 1);

									if (Splash.adjectivesB.get(helper.candidate) != null)
									{
										helper.fashion = 1;
										word = helper.candidate;
										break normalize;
									}

									if (Splash.adjectivesB.get(word) != null)
									{
										helper.fashion = 9;
										break normalize;
									}
								}

								if (word.endsWith("as"))
								{
									helper.candidate = word.substring(0, word.length() - 1);

									if (Splash.adjectivesB.get(helper.candidate) != null)
									{
										helper.fashion = 2;
										word = helper.candidate;
										break normalize;
									}

									// "-as" is tried as "-a", then "-os", then "-o", e.g. "rojas"
									// → "rojo" when only "rojo" is a key.
									helper.candidate = word.substring(0, word.length() - 2) + "os";

									if (Splash.adjectivesB.get(helper.candidate) != null)
									{
										helper.fashion = 9;
										word = helper.candidate;
										break normalize;
									}

									helper.candidate = word.substring(0, word.length() - 2) + "o";

									if (Splash.adjectivesB.get(helper.candidate) != null)
									{
										helper.fashion = 1;
										word = helper.candidate;
										break normalize;
									}
								}

								if (word.endsWith("z") && Splash.adjectivesB.get(word) != null)
								{
									helper.fashion = 3;
								}
								else if (word.endsWith("ces"))
								{
									// "-ces" → "-z", e.g. "felices" → "feliz". The word becomes
									// the candidate whether or not it is found.
									helper.candidate = word.substring(0, word.length() - 3) + "z";

									if (Splash.adjectivesB.get(helper.candidate) != null)
									{
										helper.fashion = 3;
									}

									word = helper.candidate;
								}
								else if (word.endsWith("r") && Splash.adjectivesB.get(word) != null)
								{
									helper.fashion = 4;
								}
								else if (word.endsWith("ra"))
								{
									// "-ra" drops the "a", e.g. "trabajadora" → "trabajador".
									helper.candidate = word.substring(0, word.length() - 1);

									if (Splash.adjectivesB.get(helper.candidate) != null)
									{
										helper.fashion = 4;
									}

									word = helper.candidate;
								}
								else
								{
									if (word.endsWith("res"))
									{
										// "-res" drops "es", e.g. "trabajadores" → "trabajador".
										helper.candidate = word.substring(0, word.length() - 2);

										if (Splash.adjectivesB.get(helper.candidate) != null)
										{
											helper.fashion = 4;
											word = helper.candidate;
											break normalize;
										}
									}

									if (word.endsWith("ras"))
									{
										helper.candidate = word.substring(0, word.length() - 2);

										if (Splash.adjectivesB.get(helper.candidate) != null)
										{
											helper.fashion = 4;
											word = helper.candidate;
											break normalize;
										}
									}

									if (word.endsWith("e") && Splash.adjectivesB.get(word) != null)
									{
										helper.fashion = 5;
									}
									else
									{
										if (word.endsWith("es"))
										{
											// "-es" drops "es" first, e.g. "azules" → "azul"
											// (class 6). A class 5 "-e" key is tried later by
											// dropping only the "s".
											helper.candidate = word.substring(0, word.length() - 2);

											if (Splash.adjectivesB.get(helper.candidate) != null)
											{
												helper.fashion = 6;
												word = helper.candidate;
												break normalize;
											}

											// Drops four characters and adds "ún", e.g. "comunes"
											// (7) → "com" + "ún" = "común".
											helper.candidate = word.substring(0, word.length() - 4) + "\u00fan";

											if (Splash.adjectivesB.get(helper.candidate) != null)
											{
												helper.fashion = 6;
												word = helper.candidate;
												break normalize;
											}

											helper.candidate = word.substring(0, word.length() - 1);

											if (Splash.adjectivesB.get(helper.candidate) != null)
											{
												helper.fashion = 5;
												word = helper.candidate;
												break normalize;
											}
										}

										// A word ending in "l" or "s" that is itself a key goes to
										// class 6. Everything else falls through to the "n" and
										// suffix-stripping checks.
										if (!word.endsWith("l") && !word.endsWith("s") || Splash.adjectivesB.get(word) == null)
										{
											if (word.endsWith("n") && Splash.adjectivesB.get(word) != null)
											{
												helper.fashion = 6;
											}
											else
											{
												// Drops three characters and adds "o", e.g.
												// "pequeñito" → "pequeño" if that key exists.
												helper.candidate = word.substring(0, word.length() - 3) + "o";

												if (Splash.adjectivesB.get(helper.candidate) != null)
												{
													helper.fashion = 1;
													word = helper.candidate;
												}
												else
												{
													// Drops five characters and adds "o", e.g.
													// "altísimo" → "alto" if that key exists.
													helper.candidate = word.substring(0, word.length() - 5) + "o";

													if (Splash.adjectivesB.get(helper.candidate) != null)
													{
														helper.fashion = 1;
														word = helper.candidate;
													}
												}
											}
										}
										else
										{
											helper.fashion = 6;
										}
									}
								}
							}
						}
						else
						{
							helper.fashion = 8;
							word = "ninguno";
						}
					}
					else
					{
						helper.fashion = 8;
						word = "alguno";
					}
				}
				else
				{
					helper.fashion = 7;
					word = "grande";
				}
			}

			this.adjectiveKey = word;

			GenderForms formsHelper = this.adjectiveHelper;
			String key = this.adjectiveKey;

			// all inflected forms of the dictionary form
			ArrayList list = new ArrayList<>();

			// Builds every inflected form of the key for later checking. The form order differs
			// per class.
			switch (formsHelper.fashion)
			{
			case 1:
				list.add(GenderForms.toMasculine(key));
				list.add(GenderForms.toFeminine(key));
				list.add(GenderForms.toMasculine(key) + "s");
				list.add(GenderForms.toFeminine(key) + "s");
				break;

			case 2:
				if (key.endsWith("as"))
				{
					list.add(key.substring(0, key.length() - 1));
					list.add(key);
					break;
				}

				if (key.endsWith("a"))
				{
					list.add(key);
					list.add(key + "s");
				}
				break;

			case 3:
				if (key.endsWith("ces"))
				{
					// Class 3 pairs "-z" with "-ces", e.g. "feliz" and "felices".
					list.add(key.substring(0, key.length() - 3) + "z");
					list.add(key);
					break;
				}

				if (key.endsWith("z"))
				{
					list.add(key);
					list.add(key.substring(0, key.length() - 1) + "ces");
				}
				break;

			case 4:
				if (key.endsWith("r"))
				{
					// Class 4 from "-r", e.g. "trabajador" → "trabajadora", "trabajadores",
					// "trabajadoras".
					list.add(key);
					list.add(key + "a");
					list.add(key + "es");
					list.add(key + "as");
					break;
				}

				if (key.endsWith("ra"))
				{
					list.add(key.substring(0, key.length() - 1));
					list.add(key);
					list.add(key.substring(0, key.length() - 1) + "es");
					list.add(key + "s");
					break;
				}

				if (key.endsWith("res"))
				{
					list.add(key.substring(0, key.length() - 2));
					list.add(key.substring(0, key.length() - 2) + "a");
					list.add(key);
					list.add(key.substring(0, key.length() - 2) + "as");
					break;
				}

				if (key.endsWith("ras"))
				{
					list.add(key.substring(0, key.length() - 2));
					list.add(key.substring(0, key.length() - 1));
					list.add(key.substring(0, key.length() - 2) + "es");
					list.add(key);
				}
				break;

			case 5:
				if (key.endsWith("es"))
				{
					list.add(key.substring(0, key.length() - 1));
					list.add(key);
					break;
				}

				if (key.endsWith("e"))
				{
					list.add(key);
					list.add(key + "s");
				}
				break;

			case 6:
				if (key.endsWith("es"))
				{
					// A class 6 key ending in "es" yields a single form: the stem or "ún" form if
					// that is a key, else the key itself.
					String stem = key.substring(0, key.length() - 2);
					String accented = key.substring(0, key.length() - 4) + "\u00fan";

					if (Splash.adjectivesB.get(stem) != null)
					{
						list.add(stem);
						break;
					}

					if (Splash.adjectivesB.get(accented) != null)
					{
						list.add(accented);
						break;
					}

					list.add(key);
					break;
				}

				list.add(key);

				if (key.endsWith("\u00fan"))
				{
					list.add(key.substring(0, key.length() - 2) + "unes");
					break;
				}

				list.add(key + "es");
				break;

			case 7:
				list.add("gran");
				list.add("grande");
				list.add("grandes");
				break;

			case 8:
			{
				// Class 8 drops the last letter for the short form, e.g. "bueno" → "buen",
				// "bueno", "buena", "buenos", "buenas". For "alguno" the short form is "algún",
				// and the stem stays "algun".
				String stem = key.substring(0, key.length() - 1);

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
				// Plural-only key, e.g. "ambos" → "ambos", "ambas".
				String stem = key.substring(0, key.length() - 2);

				list.add(stem + "os");
				list.add(stem + "as");
				break;
			}

			default:
				break;
			}

			adjectiveForms = list;

			// adjectivesC maps the key to a group, and adjectivesA gives that group's word list as
			// the source of the other choices.
			currentWords = (ArrayList) Splash.adjectivesA.get(Splash.adjectivesC.get(this.adjectiveKey));

			answerKeys = sentenceBuilder.pickWordPair(currentWords, this.adjectiveKey);

			// The correct key is appended after the distractors are picked. The shuffle below
			// mixes it in.
			answerKeys.add(this.adjectiveKey);

			adjectiveMode = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("a"))
		{
			indefiniteForms = new ArrayList<>();

			articleHelper = new SpanishArticles();

			answerKeys.clear();

			indefiniteWord = currentEntry[1];

			// Any word containing "un" is shown as the family "un(o/a/os/as)". "una" and "unos"
			// both become "un(o/a/os/as)", and "un" stays unchanged.
			if (currentEntry[1].contains("un"))
			{
				indefiniteMode = true;

				adjectiveFlow = true;

				indefiniteKey = "un(o/a/os/as)";

				if (!currentEntry[1].endsWith("o") && !currentEntry[1].endsWith("a"))
				{
					if (currentEntry[1].endsWith("os") || currentEntry[1].endsWith("as"))
						currentEntry[1] = currentEntry[1].substring(0, currentEntry[1].length() - 2) + "(o/a/os/as)";
				}
				else
				{
					currentEntry[1] = currentEntry[1].substring(0, currentEntry[1].length() - 1) + "(o/a/os/as)";
				}
			}

			else
			{
				indefiniteKey = indefiniteWord;

				indefinitePlainMode = true;
			}

			answerKeys = sentenceBuilder.pickWordPair(articleHelper.getArticles(), indefiniteKey);

			answerKeys.add(indefiniteKey);

			if (indefiniteMode)
				indefiniteForms = articleHelper.getUnForms(indefiniteWord);

			this.updateWordType();
		}

		else if (currentEntry[0].equals("ip"))
		{
			answerKeys.clear();

			interrogativeWord = currentEntry[1];

			// "quién" and "cuál" take an "(es)" suffix, e.g. "quiénes" → "quién(es)". Words
			// containing "cuánt" are handled like "un(o/a/os/as)".
			if (!currentEntry[1].contains("qui\u00e9n") && !currentEntry[1].contains("cu\u00e1l"))
			{
				if (currentEntry[1].contains("cu\u00e1nt"))
				{
					interrogativeMode = true;

					adjectiveFlow = true;

					interrogativeKey = "cu\u00e1nt(o/a/os/as)";

					if (!currentEntry[1].endsWith("o") && !currentEntry[1].endsWith("a"))
					{
						if (currentEntry[1].endsWith("os") || currentEntry[1].endsWith("as"))
							currentEntry[1] = currentEntry[1].substring(0, currentEntry[1].length() - 2) + "(o/a/os/as)";
					}
					else
					{
						currentEntry[1] = currentEntry[1].substring(0, currentEntry[1].length() - 1) + "(o/a/os/as)";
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
				interrogativeMode = true;

				adjectiveFlow = true;

				if (currentEntry[1].contains("qui\u00e9n"))
					interrogativeKey = "qui\u00e9n(es)";

				else if (currentEntry[1].contains("cu\u00e1l"))
					interrogativeKey = "cu\u00e1l(es)";

				if (currentEntry[1].endsWith("es"))
					currentEntry[1] = currentEntry[1].substring(0, currentEntry[1].length() - 2) + "(es)";
				else
					currentEntry[1] = currentEntry[1] + "(es)";
			}

			answerKeys = sentenceBuilder.pickWordPair(interrogativeHelper.getQuestionWords(), interrogativeKey);

			answerKeys.add(interrogativeKey);

			if (interrogativeMode)
				interrogativeForms = interrogativeHelper.getQuestionAnswers(interrogativeWord);

			this.updateWordType();
		}

		else if (currentEntry[0].equals("sp"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();

			WordLists lists = this.wordLists;

			// WordLists is recreated for each entry, so these adds do not pile up across entries.
			lists.subjectPronouns.add("yo");
			lists.subjectPronouns.add("t\u00fa");
			lists.subjectPronouns.add("\u00e9l");
			lists.subjectPronouns.add("ella");
			lists.subjectPronouns.add("usted");
			lists.subjectPronouns.add("nosotros");
			lists.subjectPronouns.add("ellos");
			lists.subjectPronouns.add("ellas");
			lists.subjectPronouns.add("ustedes");

			currentWords = lists.subjectPronouns;

			subjectPronoun = currentEntry[1];

			answerKeys = sentenceBuilder.pickWordPair(currentWords, currentEntry[1]);

			answerKeys.add(currentEntry[1]);

			isSubjectPronoun = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("v"))
		{
			this.loadVerbForms();
		}

		else if (currentEntry[0].equals("pa"))
		{
			adjectiveFlow = true;

			isPossessiveAdjective = true;

			bubbleConflictImage5.setVisibility(View.GONE);

			answerKeys.clear();

			possessiveHelper = new PossessiveAdjectiveFormatter();

			possessiveInput = currentEntry[1];

			// Any word without "mi", "tu" or "su" is treated as the "nuestr(o/a/os/as)" family,
			// e.g. "nuestras" → "nuestr(o/a/os/as)".
			if (!currentEntry[1].contains("mi") && !currentEntry[1].contains("tu") && !currentEntry[1].contains("su"))
			{
				possessiveKey = "nuestr(o/a/os/as)";

				if (!currentEntry[1].endsWith("o") && !currentEntry[1].endsWith("a"))
				{
					if (currentEntry[1].endsWith("os") || currentEntry[1].endsWith("as"))
						currentEntry[1] = currentEntry[1].substring(0, currentEntry[1].length() - 2) + "(o/a/os/as)";
				}
				else
				{
					currentEntry[1] = currentEntry[1].substring(0, currentEntry[1].length() - 1) + "(o/a/os/as)";
				}
			}

			else
			{
				if (currentEntry[1].contains("mi"))
					possessiveKey = "mi(s)";

				else if (currentEntry[1].contains("tu"))
					possessiveKey = "tu(s)";

				else if (currentEntry[1].contains("su"))
					possessiveKey = "su(s)";

				// "mis" → "mi(s)" and "tu" → "tu(s)".
				if (currentEntry[1].endsWith("s"))
					currentEntry[1] = currentEntry[1].substring(0, currentEntry[1].length() - 1) + "(s)";
				else
					currentEntry[1] = currentEntry[1] + "(s)";
			}

			// Unlike the other branches, the choices are matched against the rewritten entry text
			// rather than against the key.
			answerKeys = sentenceBuilder.pickWordPair(possessiveHelper.getForms(), currentEntry[1]);

			answerKeys.add(currentEntry[1]);

			possessiveForms = possessiveHelper.getPossessiveAnswers(possessiveInput);

			this.updateWordType();
		}

		else if (currentEntry[0].equals("dp"))
		{
			this.loadDemonstrativePronoun();
		}

		else if (currentEntry[0].equals("n"))
		{
			answerKeys = new ArrayList<>();

			currentWords = new ArrayList<>();

			nounInput = currentEntry[1];

			nounKey = this.normalizeSpanishWord(nounInput);

			try
			{
				// nouns.xml is reopened and parsed for every noun entry. On any exception
				// currentWords stays the empty list made above.
				xmlParser.setInput(assetManager.open("dictionaries_xml/nouns.xml"), null);

				currentWords.clear();

				currentWords = nounParser.filter(xmlParser, (String) Splash.nounExtras.get(nounKey));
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

			// When isPluralMatch is set, matchedForms supplies the answers directly and is emptied
			// after copying.
			if (this.isPluralMatch)
			{
				answerKeys.addAll(matchedForms);

				matchedForms.clear();
			}

			else
			{
				answerKeys = sentenceBuilder.pickWordPair(currentWords, nounKey);

				answerKeys.add(nounKey);
			}

			this.addArticles(answerKeys, nounInput);

			// If addArticles filled nounResults, those results replace the answers.
			if (this.nounResults.size() != 0)
				answerKeys = nounResults;

			nounResults.clear();

			currentWords.clear();

			isNoun = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("adv"))
		{
			this.loadAdverb();
		}

		else if (currentEntry[0].equals("s"))
		{
			// Symbol entries never wait for an answer. They append the text and advance straight
			// to the next entry, resetting the per-sentence state first.
			previousSymbol = currentEntry[1];

			newSentence = true;

			animated = false;

			repeated = false;

			initialized = false;

			imperfectFlag = false;

			pendingTag = "";

			mood = "";

			isPunctuation = previousSymbol.equals("\u00a1") || previousSymbol.equals("\u00bf")
					|| previousSymbol.equals(".") || previousSymbol.equals(",")
					|| previousSymbol.equals("\u201d") || previousSymbol.equals(", \u201c")
					|| previousSymbol.equals(": \u201c") || previousSymbol.equals(":")
					|| previousSymbol.equals(",") || previousSymbol.equals(";")
					|| previousSymbol.equals("?");

			// At the final entry the symbol is appended and the sentence is finished instead of
			// advancing.
			if (!lastEntry)
			{
				if (isPunctuation)
					capitalizeNext = true;

				if (wordIndex == 0)
				{
					// Only the first entry of the text is capitalized, e.g. "hola" becomes "Hola".
					capitalizedFirst = String.valueOf(previousSymbol.charAt(0)).toUpperCase();
					restOfWord = previousSymbol.substring(1);
					previousSymbol = capitalizedFirst + restOfWord;
					sentenceText.setText(previousSymbol);
				} else if (isPunctuation)
					sentenceText.setText(sentenceText.getText() + previousSymbol);
				else
				{
					capitalizeNext = false;
					sentenceText.setText(sentenceText.getText() + " " + previousSymbol);
				}

				// Recursion rather than a loop, so a run of consecutive symbols nests one call per
				// symbol.
				wordIndex++;
				Log.i("SpanishTT", "passCounter " + wordIndex);

				answerPanel.setVisibility(View.GONE);

				this.loadNextSentence();
			}

			else
			{
				if (isPunctuation)
					sentenceText.setText(sentenceText.getText() + previousSymbol);
				else
					sentenceText.setText(sentenceText.getText() + " " + previousSymbol);

				sentenceTyped = true;

				this.finishSentence();

				answerPanel.setVisibility(View.GONE);

				this.completeSentence();
			}
		}

		else if (currentEntry[0].equals("op"))
		{
			// mood and pendingTag pass state between entries. A preposition entry sets mood
			// "PREP", and under "IMPERFECTO" the first object pronoun marks pendingTag. A second
			// one then saves the pronoun and sets imperfectFlag.
			if (repeated && initialized)
			{
				animated = true;
			}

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

			WordLists lists = this.wordLists;

			lists.objectPronouns.add("me");
			lists.objectPronouns.add("te");
			lists.objectPronouns.add("nos");
			lists.objectPronouns.add("le");
			lists.objectPronouns.add("les");
			lists.objectPronouns.add("se");
			lists.objectPronouns.add("lo");
			lists.objectPronouns.add("la");
			lists.objectPronouns.add("los");
			lists.objectPronouns.add("las");

			currentWords = lists.objectPronouns;

			objectPronoun = currentEntry[1];

			answerKeys = sentenceBuilder.pickWordPair(currentWords, currentEntry[1]);

			answerKeys.add(currentEntry[1]);

			isObjectPronoun = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("bc"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();

			WordLists lists = this.wordLists;

			lists.conjunctions.add("y");
			lists.conjunctions.add("ni");
			lists.conjunctions.add("o");
			lists.conjunctions.add("pero");

			currentWords = lists.conjunctions;

			conjunction = currentEntry[1];

			answerKeys = sentenceBuilder.pickWordPair(currentWords, currentEntry[1]);

			answerKeys.add(currentEntry[1]);

			conjunctionMode = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("bp"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();

			WordLists lists = this.wordLists;

			lists.prepositions.add("a");
			lists.prepositions.add("al");
			lists.prepositions.add("con");
			lists.prepositions.add("sin");
			lists.prepositions.add("en");
			lists.prepositions.add("para");
			lists.prepositions.add("por");
			lists.prepositions.add("de");
			lists.prepositions.add("del");

			currentWords = lists.prepositions;

			preposition = currentEntry[1];

			answerKeys = sentenceBuilder.pickWordPair(currentWords, currentEntry[1]);

			answerKeys.add(currentEntry[1]);

			isBasicPreposition = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("num"))
		{
			numberWord = currentEntry[1];

			// numberWords maps the word to a value, and cardinalNumbers maps that value to the
			// list of choices.
			numberValue = (String) Splash.numberWords.get(numberWord);

			currentWords = (ArrayList) Splash.cardinalNumbers.get(Splash.numberWords.get(numberWord));

			answerKeys = sentenceBuilder.pickWordPair(currentWords, numberWord);

			answerKeys.add(numberWord);

			isNumber = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("c"))
		{
			complementWord = currentEntry[1];

			currentWords = Splash.conjunctionsB;

			answerKeys = sentenceBuilder.pickWordPair(currentWords, complementWord);

			answerKeys.add(complementWord);

			complementMode = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("p"))
		{
			mood = "PREP";

			prepositionPhrase = currentEntry[1];

			prepositionMode = true;

			try
			{
				new ArrayList<>();

				xmlParser.setInput(assetManager.open("dictionaries_xml/misc.xml"), null);

				prepositionParser = new SentenceLoader();

				ArrayList prepositionResult = prepositionParser.load(xmlParser, currentEntry[1]);

				// With no match in misc.xml, the general preposition list is used. On a parse
				// failure currentWords stays the empty list from the top.
				if (prepositionResult == null)
					currentWords = Splash.prepositionsB;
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

			// A two-word result is used as-is, with no distractor pick and no added phrase.
			if (currentWords.size() == 2)
				answerKeys = currentWords;
			else
			{
				answerKeys = sentenceBuilder.pickWordPair(currentWords, prepositionPhrase);

				answerKeys.add(prepositionPhrase);
			}

			this.updateWordType();
		}

		else if (currentEntry[0].equals("exp"))
		{
			expressionWord = currentEntry[1];

			currentWords = (ArrayList) Splash.expressionsA.get(Splash.expressionsC.get(expressionWord));

			answerKeys = sentenceBuilder.pickWordPair(currentWords, expressionWord);

			answerKeys.add(expressionWord);

			expressionMode = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("rp"))
		{
			relativePronoun = currentEntry[1];

			currentWords = Splash.relativePronounsB;

			answerKeys = sentenceBuilder.pickWordPair(currentWords, relativePronoun);

			answerKeys.add(relativePronoun);

			isRelativePronoun = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("da"))
		{
			adjectiveFlow = true;

			this.loadDemonstrativeAdjective();
		}

		else if (currentEntry[0].equals("psp"))
		{
			adjectiveFlow = true;

			this.loadPossessivePronoun();
		}

		else if (currentEntry[0].equals("dblp"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();

			WordLists lists = this.wordLists;

			lists.doubleObjectPronouns.add("me lo");
			lists.doubleObjectPronouns.add("me la");
			lists.doubleObjectPronouns.add("me los");
			lists.doubleObjectPronouns.add("me las");
			lists.doubleObjectPronouns.add("te lo");
			lists.doubleObjectPronouns.add("te la");
			lists.doubleObjectPronouns.add("te los");
			lists.doubleObjectPronouns.add("te las");
			lists.doubleObjectPronouns.add("se lo");
			lists.doubleObjectPronouns.add("se la");
			lists.doubleObjectPronouns.add("se los");
			lists.doubleObjectPronouns.add("se las");
			lists.doubleObjectPronouns.add("nos lo");
			lists.doubleObjectPronouns.add("nos la");
			lists.doubleObjectPronouns.add("nos los");
			lists.doubleObjectPronouns.add("nos las");

			currentWords = lists.doubleObjectPronouns;

			doubleObjectPronoun = currentEntry[1];

			answerKeys = sentenceBuilder.pickWordPair(currentWords, currentEntry[1]);

			answerKeys.add(currentEntry[1]);

			doubleObjectMode = true;

			this.updateWordType();
		}

		else if (currentEntry[0].equals("pp"))
		{
			answerKeys.clear();

			this.wordLists = new WordLists();

			WordLists lists = this.wordLists;

			lists.possessivePronouns.add("m\u00ed");
			lists.possessivePronouns.add("ti");
			lists.possessivePronouns.add("s\u00ed");

			currentWords = lists.possessivePronouns;

			prepositionalPronoun = currentEntry[1];

			answerKeys = sentenceBuilder.pickWordPair(currentWords, currentEntry[1]);

			answerKeys.add(currentEntry[1]);

			prepositionalPronounMode = true;

			this.updateWordType();
		}

		if (!answered)
		{
			initialized = false;

			if (newSentence)
			{
				animated = false;

				repeated = false;

				initialized = false;

				imperfectFlag = false;

				pendingTag = "";

				mood = "";
			}

			// Outside an object-pronoun entry, the PREP/VERB and IMPERFECTO states are dropped.
			// They only carry over to an object pronoun that comes straight after.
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

		// Once the final symbol has been appended, the buttons are no longer refilled.
		if (!sentenceTyped)
		{
			// answerKeys must hold at least two items here, or get(1) throws. With three or more,
			// only the first three after the shuffle are shown.
			Collections.shuffle(answerKeys);

			// with only two answers the first button is hidden
			if (answerKeys.size() == 2)
			{
				answerButton1Layout.setVisibility(View.INVISIBLE);

				answerText2.setText((CharSequence) answerKeys.get(0));
				answerText3.setText((CharSequence) answerKeys.get(1));
			} else
			{
				answerText1.setText((CharSequence) answerKeys.get(0));
				answerText2.setText((CharSequence) answerKeys.get(1));
				answerText3.setText((CharSequence) answerKeys.get(2));
			}

			answerButton1Layout.setEnabled(true);
			answerButton2Layout.setEnabled(true);
			answerButton3Layout.setEnabled(true);
		}

		// newSentence stays true through the recursive call made from the "s" branch. That call's
		// reset block therefore runs too, and the flag is cleared only when the calls unwind.
		if (newSentence)
		{
			newSentence = false;
		}
	}
}
