package com.eltelio.exercise_packs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.dictionary.LexiconData;
import com.eltelio.references.VerbConjugation;
import com.eltelio.splash.R;
import com.eltelio.splash.SoundPreferences;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds a sentence one chosen word at a time in sentenceView. Each answer fills its blank in the
 * title, which stays highlighted in white.
 */
public class IncludedSentencesActivity extends Activity implements View.OnClickListener{
	private SoundPreferences soundHelper;
    private TextView titleView,sentenceView;
    TextView answerHint2,answerHint3,hintView;
   
    RelativeLayout feedbackLayout;
    private String answer;
    private String answer2;
    String pass2Answer,pass3Answer,objectPronoun;
    private String previousSymbol,currentTitle,
    		currentAnswer,level,mood,pendingTag,feedback;
    private String scoreKey;
    int animation_stage;
    private String[] sentenceParts;
    private String capitalizedFirst,restOfWord;
    
    public CustomAutoCompleteView answerInput;
    LinearLayout hintLayout,answerPanel,answerButton1Layout,answerButton2Layout,answerButton3Layout
    ,afterSlidingVerbButton3Layout,afterSlidingVerbButton2Layout,afterSlidingVerbLayout;
    VerbConnectorLinesView answerHelper;
    
    public SuggestionArrayAdapter searchAdapter;
    private SoundPool soundPool;
    HashMap conjugationMap;
    private VerbConjugation verbEntry;
    private HashMap pointsByKey;
    private Point scorePoint;
    
    private SentenceLists sentenceData;
    private ArrayList answerList,conjugatedForms2,accentedVowels;
    ArrayList sentenceList,answerChoices;
    private RandomWordPairSelector sentenceBuilder;
    private LexiconData exerciseResult;
    
    private String[] topicLabels;    
    private String[] stageLabels;
    
    private Spannable highlightedText;
    
    private Animation advanceAnimation;
    Animation fadeOutAnim,bottomSlideAnimation,arrowAnimation;
    
    int soundId,wordIndex;
    private int topicIndex, stageIndex, livesLeft,attemptCount,blankStart,blankEnd,
    	arrowStart,arrowEnd;
    
    private boolean answeredCorrect,conflictFlagF,answered,leftPressed,capitalizeNext,noSpaceNext,imperfectFlag,
    	pass3Active,assistUsed;
    boolean animated,adjectiveFlow,answerShown,endsWithBlank;
    
    Animation.AnimationListener bounceListenerA;
	Animation.AnimationListener bounceListenerB;
	Animation.AnimationListener bounceListener;
	Animation.AnimationListener bounceListenerD;
	Animation.AnimationListener fadeInListener;
	Animation.AnimationListener listenerI;
	Animation.AnimationListener resetListener;
	Animation.AnimationListener listenerN;
	Animation.AnimationListener listenerD;
				
	/**
	 * topicIndex always resets here. stageIndex moves on only while the answer was not shown and
	 * stays at the last label. feedback comes from the label before the step.
	 */
	private void advanceStage() {
		topicIndex = 0;
		if (answered) {
			if (answeredCorrect) {
				feedback = "correcto";
			} else {
				if (pass3Active) {
					feedback = "perfecto";
				} else if (answerShown) {
					feedback = "bien";
				} else {
					feedback = "conflicto";
				}
			}
		} else {
			if (adjectiveFlow && answerShown==false){
			feedback="conflicto";}
			else{
			feedback = stageLabels[stageIndex];}
		}
		if (stageIndex< stageLabels.length -1 && answerShown==false ) {
			
			stageIndex++;
		}
	}
	
	/**
	 * The feedback label is read before the increment, and topicIndex stops at the last label.
	 */
	private void advanceTopic() {
		stageIndex = 0;
		feedback = topicLabels[topicIndex];
		if (topicIndex < topicLabels.length -1 ) {
			topicIndex++;
		}
	}

	private void playSound(int sound_id) {
		// Every call discards the previous pool, so a sound still loading or playing from it
		// stops. load() returns before loading ends. The sample plays only from the completion
		// callback, using the sampleId it is passed.
		soundPool.release();
		Log.i("SpanishTT", "soundPool reference value " + soundPool);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, sound_id, 1);
				soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

		public void onLoadComplete(SoundPool soundPool, int sampleId, int arg2) {
			try {
				// Both channels at full volume, priority 0, no loop (0) and normal rate (1).
				soundPool.play(sampleId, 1, 1, 0, 0, 1);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	});
	}
        	
	protected final void onAnswerSelected(String option) {
		
		// All three answer buttons are disabled before anything else, so a second tap cannot run
		// this method again for the same word.
		answerButton1Layout.setEnabled(false);
		answerButton2Layout.setEnabled(false);
		answerButton3Layout.setEnabled(false);
		
		answer2 = option;
		
		// Score and a life are given only when the answer was not revealed.
		if (!answerShown){
			
			// Each Point holds two counters. countEvent raises y, while here x is raised. The cast
			// gives null and the next line throws when scoreKey has no entry.
			scorePoint = (Point)pointsByKey.get(scoreKey);
			scorePoint.x +=1;
			pointsByKey.put(scoreKey,scorePoint);
			
			livesLeft += 1;
			
		} 
		
		if (animated == false) {
			if (wordIndex == 0) {
				

				// charAt(0) throws on an empty option.
				capitalizedFirst = new StringBuilder(String.valueOf(option
						.charAt(0))).toString().toUpperCase();
				restOfWord = option.substring(1);

				option = new StringBuilder(String.valueOf(capitalizedFirst))
						.append(restOfWord).toString();
				// At the first word, noSpaceNext joins the option directly onto the existing text
				// and clears the pending tag and mood. Otherwise the option replaces the whole
				// text.
				if (noSpaceNext == true) {
					
					
					pendingTag = "";
					mood="";
					sentenceView.setText(sentenceView.getText() + option);
				} else {
					sentenceView.setText(option);
				}

			} else {
				
				// This branch handles the case where an object pronoun must be joined onto an
				// imperative verb already in the sentence.
				if (mood.equals("IMPERFECTO") && pendingTag.equals("OBJ PRON")) {

					if (imperfectFlag == true) {
						
						
						pendingTag = "";
						mood="";
						imperfectFlag = false;
						if (wordIndex == 2) {
							// This cut assumes the view ends with a space, pass3Answer and
							// currentAnswer; the extra 1 is the space. With text length 12 and
							// both parts 2 long, the first 7 characters stay. The accented verb,
							// currentAnswer and objectPronoun are then appended. Shorter text
							// makes the end index negative and substring throws.
							option=new StringBuilder(String.valueOf(sentenceView.getText().toString().substring(0, sentenceView.getText().toString().length()-1-(pass3Answer.length()+currentAnswer.length()))))
							.append(" ").append(accentFirstVowel(pass3Answer))
							.append(currentAnswer).append(objectPronoun)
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
									String.valueOf(sentenceView.getText().toString().substring(0, sentenceView.getText().toString().length()-1-(pass3Answer.length()+currentAnswer.length()))))
									.append(" ").append(accentFirstVowel(pass3Answer)).append(currentAnswer)
									.append(objectPronoun).toString());
						}

					} else {
						// At the second word, the whole text is rebuilt as the capitalised verb
						// followed by the chosen pronoun.
						if (wordIndex==1) {
							option=applyAccentIfNeeded(pass3Answer);
							capitalizedFirst = new StringBuilder(String.valueOf(option
									.charAt(0))).toString().toUpperCase();
							restOfWord = option.substring(1);
							sentenceView
							.setText(new StringBuilder(String.valueOf(
									capitalizedFirst).toString())
									.append(restOfWord).append(answer2).toString());	
						}
						
						else if (sentenceParts[1].equals("i")) {
							sentenceView
									.setText(new StringBuilder(
											String.valueOf(sentenceView.getText().toString().substring(0, sentenceView.getText().toString().length()-1-pass2Answer.length()))).append(" ")
											.append(applyAccentIfNeeded(pass2Answer)).append(answer2)
											.toString());
						} else {
							sentenceView
									.setText(new StringBuilder(
											String.valueOf(sentenceView.getText().toString().substring(0, sentenceView.getText().toString().length()-1-pass3Answer.length()))).append(" ")
											.append(applyAccentIfNeeded(pass3Answer)).append(answer2)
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

			// Only answers with a blank marker update the title highlight.
			if (answer.contains("_")) {
				highlightBlank();
			}
			// Waits 500 ms so the updated sentence is visible before the next animation runs.
			new Handler().postDelayed(new NextAnimationRunnable(this), 500);
		} else {

			answerPanel.startAnimation(arrowAnimation);

			arrowEnd = sentenceView.getText().length();

			// pack the info in a SpannableString
			// and render it
			ImageSpan is1 = new ImageSpan(this, R.drawable.arrow1);
			ImageSpan is2 = new ImageSpan(this, R.drawable.arrow2);

			SpannableString ss = new SpannableString(new StringBuilder(
					String.valueOf(sentenceView.getText().toString())).append(
					" ").toString());
			// arrowEnd is the old text length, so the space appended above is the character the
			// second ImageSpan covers. Without that space the span would reach past the end of the
			// string.
			ss.setSpan(is1, arrowStart, arrowStart + 1, 0);
			ss.setSpan(is2, arrowEnd, arrowEnd + 1, 0);
			sentenceView.setText(ss);
			
			
			arrowAnimation.setAnimationListener(new PlaceWordAnimationListener(this));

		}
	}

	protected final void onCorrectAnswer(String correct) {
			// At the advanced level, except for the "g" and "i" codes, a correct verb leads to a
			// second choice built from conjugated forms. Every other case finishes the word here.
			if (level.equals("advanced") && !sentenceParts[1].equals("g")&& !sentenceParts[1].equals("i")) {
				feedbackLayout.removeView(answerHelper);
				answeredCorrect=false;
                exerciseResult = new VerbConjugator(verbEntry,sentenceParts).buildOptions();
                

                conjugatedForms2 = exerciseResult.list;
                conjugationMap = exerciseResult.map;
				// When conjugatedForms2 is empty the body never runs, and pass3Answer keeps its
				// previous value.
				for (int iii = 0; iii < conjugatedForms2.size(); iii++) {
					if (sentenceParts[1].equals("py")) {
						pass3Answer = this.verbEntry.presentYo();
					} else if (sentenceParts[1].equals("pt")) {
						pass3Answer = this.verbEntry.presentTu();
					} else if (sentenceParts[1].equals("pu")) {
						pass3Answer = this.verbEntry.presentUsted();
					} else if (sentenceParts[1].equals("pn")) {
						pass3Answer = this.verbEntry.presentNosotros();
					} else if (sentenceParts[1].equals("pe")) {
						pass3Answer = this.verbEntry.presentEllos();
					} else if (sentenceParts[1].equals("pui")) {
						
					} else if (sentenceParts[1].equals("pry")) {
						pass3Answer =this.verbEntry.preteriteYo();
					} else if (sentenceParts[1].equals("prt")) {
						pass3Answer = this.verbEntry.preteriteTu();
					} else if (sentenceParts[1].equals("pru")) {
						pass3Answer = this.verbEntry.preteriteUsted();
					} else if (sentenceParts[1].equals("prn")) {
						pass3Answer = this.verbEntry.preteriteNosotros();
					} else if (sentenceParts[1].equals("pre")) {
						pass3Answer = this.verbEntry.preteriteEllos();
					} else if (sentenceParts[1].equals("iy")) {
						pass3Answer = this.verbEntry.imperfectYo();
					} else if (sentenceParts[1].equals("it")) {
						pass3Answer = this.verbEntry.imperfectTu();
					} else if (sentenceParts[1].equals("iu")) {
						pass3Answer = this.verbEntry.imperfectUsted();
					} else if (sentenceParts[1].equals("in")) {
						pass3Answer = this.verbEntry.imperfectNosotros();
					} else if (sentenceParts[1].equals("ie")) {
						pass3Answer = this.verbEntry.imperfectEllos();
					} else if (sentenceParts[1].equals("fy")) {
						pass3Answer = this.verbEntry.futureYo();
					} else if (sentenceParts[1].equals("ft")) {
						pass3Answer = this.verbEntry.futureTu();
					} else if (sentenceParts[1].equals("fu")) {
						pass3Answer = this.verbEntry.futureUsted();
					} else if (sentenceParts[1].equals("fn")) {
						pass3Answer = this.verbEntry.futureNosotros();
					} else if (sentenceParts[1].equals("fe")) {
						pass3Answer = this.verbEntry.futureEllos();
					} else if (sentenceParts[1].equals("cy")) {
						pass3Answer = this.verbEntry.conditionalYo();
					} else if (sentenceParts[1].equals("ct")) {
						pass3Answer = this.verbEntry.conditionalTu();
					} else if (sentenceParts[1].equals("cu")) {
						pass3Answer = this.verbEntry.conditionalUsted();
					} else if (sentenceParts[1].equals("cn")) {
						pass3Answer = this.verbEntry.conditionalNosotros();
					} else if (sentenceParts[1].equals("ce")) {
						pass3Answer = this.verbEntry.conditionalEllos();
					} else if (sentenceParts[1].equals("sy")) {
						pass3Answer = this.verbEntry.subjunctiveYo();
					} else if (sentenceParts[1].equals("st")) {
						pass3Answer = this.verbEntry.subjunctiveTu();
					} else if (sentenceParts[1].equals("su")) {
						pass3Answer = this.verbEntry.subjunctiveUsted();
					} else if (sentenceParts[1].equals("sn")) {
						pass3Answer = this.verbEntry.subjunctiveNosotros();
					} else if (sentenceParts[1].equals("se")) {
						pass3Answer = this.verbEntry.subjunctiveEllos();
					} else if (sentenceParts[1].equals("sPasy")) {
						pass3Answer = this.verbEntry.pastSubjunctiveYo();
					} else if (sentenceParts[1].equals("sPast")) {
						pass3Answer = this.verbEntry.pastSubjunctiveTu();
					} else if (sentenceParts[1].equals("sPasu")) {
						pass3Answer = this.verbEntry.pastSubjunctiveYo();
					} else if (sentenceParts[1].equals("sPasn")) {
						pass3Answer = this.verbEntry.pastSubjunctiveNosotros();
					} else if (sentenceParts[1].equals("sPase")) {
						pass3Answer = this.verbEntry.pastSubjunctiveEllos();
					} else if (sentenceParts[1].equals("impt")) {
						mood="IMPERFECTO";
						pass3Answer = this.verbEntry.imperativeTu();
					} else if (sentenceParts[1].equals("impu")) {
						mood="IMPERFECTO";
						pass3Answer = this.verbEntry.subjunctiveUsted();
					} else if (sentenceParts[1].equals("impn")) {
						mood="IMPERFECTO";
						pass3Answer = this.verbEntry.subjunctiveNosotros();
					} else if (sentenceParts[1].equals("impe")) {
						mood="IMPERFECTO";
						pass3Answer = this.verbEntry.subjunctiveEllos();
					} else if (sentenceParts[1].equals("pPerfy")) {
						pass3Answer = this.verbEntry.presentPerfectYo();
					} else if (sentenceParts[1].equals("pPerft")) {
						pass3Answer = this.verbEntry.presentPerfectTu();
					} else if (sentenceParts[1].equals("pPerfu")) {
						pass3Answer = this.verbEntry.presentPerfectUsted();
					} else if (sentenceParts[1].equals("pPerfn")) {
						pass3Answer = this.verbEntry.presentPerfectNosotros();
					} else if (sentenceParts[1].equals("pPerfe")) {
						pass3Answer = this.verbEntry.presentPerfectEllos();
					} else if (sentenceParts[1].equals("ppy")) {
						pass3Answer = this.verbEntry.pluperfectYo();
					} else if (sentenceParts[1].equals("ppt")) {
						pass3Answer = this.verbEntry.pluperfectTu();
					} else if (sentenceParts[1].equals("ppu")) {
						pass3Answer = this.verbEntry.pluperfectYo();
					} else if (sentenceParts[1].equals("ppn")) {
						pass3Answer = this.verbEntry.pluperfectNosotros();
					} else if (sentenceParts[1].equals("ppe")) {
						pass3Answer = this.verbEntry.pluperfectEllos();
					} else if (sentenceParts[1].equals("fPerfy")) {
						pass3Answer = this.verbEntry.futurePerfectYo();
					} else if (sentenceParts[1].equals("fPerft")) {
						pass3Answer = this.verbEntry.futurePerfectTu();
					} else if (sentenceParts[1].equals("fPerfu")) {
						pass3Answer = this.verbEntry.futurePerfectUsted();
					} else if (sentenceParts[1].equals("fPerfn")) {
						pass3Answer = this.verbEntry.futurePerfectNosotros();
					} else if (sentenceParts[1].equals("fPerfe")) {
						pass3Answer = this.verbEntry.futurePerfectEllos();
					} else if (sentenceParts[1].equals("spPerfy")) {
						pass3Answer = this.verbEntry.subjunctivePerfectYo();
					} else if (sentenceParts[1].equals("spPerft")) {
						pass3Answer = this.verbEntry.subjunctivePerfectTu();
					} else if (sentenceParts[1].equals("spPerfu")) {
						pass3Answer = this.verbEntry.subjunctivePerfectYo();
					} else if (sentenceParts[1].equals("spPerfn")) {
						pass3Answer = this.verbEntry.subjunctivePerfectNosotros();
					} else if (sentenceParts[1].equals("spPerfe")) {
						pass3Answer = this.verbEntry.subjunctivePerfectEllos();
					} else if (sentenceParts[1].equals("cPerfy")) {
						pass3Answer = this.verbEntry.conditionalPerfectYo();
					} else if (sentenceParts[1].equals("cPerft")) {
						pass3Answer = this.verbEntry.conditionalPerfectTu();
					} else if (sentenceParts[1].equals("cPerfu")) {
						pass3Answer = this.verbEntry.conditionalPerfectYo();

					} else if (sentenceParts[1].equals("cPerfn")) {
						pass3Answer = this.verbEntry.conditionalPerfectNosotros();
					} else if (sentenceParts[1].equals("cPerfe")) {
						pass3Answer = this.verbEntry.conditionalPerfectEllos();
					} else if (sentenceParts[1].equals("presProgy")) {
						pass3Answer = this.verbEntry.progressiveYo(false);
					} else if (sentenceParts[1].equals("presProgt")) {
						pass3Answer = this.verbEntry.progressiveTu(false);
					} else if (sentenceParts[1].equals("presProgu")) {
						pass3Answer = this.verbEntry.progressiveUsted(false);
					} else if (sentenceParts[1].equals("presProgn")) {
						pass3Answer = this.verbEntry.progressiveNosotros(false);
					} else if (sentenceParts[1].equals("presProge")) {
						pass3Answer = this.verbEntry.progressiveEllos(false);
					} else if (sentenceParts[1].equals("pasProgy")) {
						pass3Answer = this.verbEntry.progressiveYo(true);
					} else if (sentenceParts[1].equals("pasProgt")) {
						pass3Answer = this.verbEntry.progressiveTu(true);
					} else if (sentenceParts[1].equals("pasProgu")) {
						pass3Answer = this.verbEntry.progressiveUsted(true);
					} else if (sentenceParts[1].equals("pasProgn")) {
						pass3Answer = this.verbEntry.progressiveNosotros(true);
					} else if (sentenceParts[1].equals("pasProge")) {
						pass3Answer = this.verbEntry.progressiveEllos(true);
					} else if (sentenceParts[1].equals("sPluscAy")) {
						pass3Answer = this.verbEntry.subjunctivePluperfectYo();
					} else if (sentenceParts[1].equals("sPluscAt")) {
						pass3Answer = this.verbEntry.subjunctivePluperfectTu();
					} else if (sentenceParts[1].equals("sPluscAu")) {
						pass3Answer = this.verbEntry.subjunctivePluperfectYo();
					} else if (sentenceParts[1].equals("sPluscAn")) {
						pass3Answer = this.verbEntry.subjunctivePluperfectNosotros();
					} else if (sentenceParts[1].equals("sPluscAe")) {
						pass3Answer = this.verbEntry.subjunctivePluperfectEllos();
					} else if (sentenceParts[1].equals("sPluscBy")) {
					} else if (sentenceParts[1].equals("sPluscBt")) {
					} else if (sentenceParts[1].equals("sPluscBu")) {
					} else if (sentenceParts[1].equals("sPluscBn")) {
					} else if (sentenceParts[1].equals("sPluscBe")) {
					}
				}
				answerChoices.clear();
				sentenceBuilder = new RandomWordPairSelector(IncludedSentencesActivity.this);
				answerChoices = sentenceBuilder.pickWordPair(conjugatedForms2,pass3Answer);
				// The two picked forms plus the correct form make up the choices.
				answerChoices.add(pass3Answer);
				
				if (animation_stage == 1) {

					answerGroupAnim();
				} else if (animation_stage==2) {
					afterSlidingVerbButton2Layout.setVisibility(View.VISIBLE);
					// Long hints, 25 characters or more, use the shrink animation. Shorter ones
					// slide up in 300 ms.
					if (answerHint2.getText().toString().length() >= 25) {
						fadeOutAnim = AnimationUtils.loadAnimation(
								IncludedSentencesActivity.this, R.anim.shrink_and_slide_up_from_middle);
						afterSlidingVerbButton2Layout.startAnimation(fadeOutAnim);
						answerGroupAnim();
					}	else{
						fadeOutAnim = createSlideUpAnimation();
						fadeOutAnim.setDuration(300);
						afterSlidingVerbButton2Layout.startAnimation(fadeOutAnim);
						answerGroupAnim();
						
					}
				} else if (animation_stage==3) {
					afterSlidingVerbButton3Layout.setVisibility(View.VISIBLE);
					// The bottom hint switches to the shrink animation at 20 characters instead of
					// 25.
					if (answerHint3.getText().toString().length() >= 20) {
						bottomSlideAnimation = AnimationUtils.loadAnimation(
								IncludedSentencesActivity.this, R.anim.shrink_and_slide_up_from_bottom);
						afterSlidingVerbButton3Layout.startAnimation(bottomSlideAnimation);
						answerGroupAnim();
					} else {
						bottomSlideAnimation = createSlideUpAnimation();
						bottomSlideAnimation.setDuration(300);
						afterSlidingVerbButton3Layout.startAnimation(bottomSlideAnimation);
						answerGroupAnim();
					}
				}				
				
			} else if (level.equals("beginner") || sentenceParts[1].equals("g")|| sentenceParts[1].equals("i")) {
				answer2 = correct;

				if (wordIndex == 0) {
					capitalizedFirst = new StringBuilder(String.valueOf(correct
							.charAt(0))).toString().toUpperCase();
					restOfWord = correct.substring(1);

					correct = new StringBuilder(String.valueOf(capitalizedFirst))
							.append(restOfWord).toString();

					sentenceView.setText(sentenceView.getText() + " " + correct);

				} else {
					appendWord(correct);
				}
					if (answer.contains("_")) {
						highlightBlank();
					}
				// The bonus of 7 lives and a counted conflict bonus is given only when the word
				// had neither a conflict nor an assist.
				if (conflictFlagF == false && assistUsed==false) {
					// No conflict and no assist on this word: bonus lives and a conflict bonus.
					
					countEvent("Conflict Bonuses");
					
					livesLeft += 7;

					// countEvent just above creates this key when it is missing, so this lookup
					// never returns null; keep that call before it.
					scorePoint = (Point)pointsByKey.get("Conflict Bonuses");
					scorePoint.x +=1;
					pointsByKey.put("Conflict Bonuses",scorePoint);
					
					scorePoint = (Point)pointsByKey.get(scoreKey);
					scorePoint.x +=1;
					pointsByKey.put(scoreKey,scorePoint);
				
					
				}
				// These flags belong to one word and are cleared after scoring, so the next word
				// starts fresh.
				assistUsed=false;
				conflictFlagF = false;
				
				answeredCorrect = false;
				answered = false;
				
				feedbackLayout.startAnimation(advanceAnimation);
				afterSlidingVerbLayout.startAnimation(advanceAnimation);
				advanceAnimation.setAnimationListener(listenerN);
			}
	}
	
	protected final void finishSentence(){
			
		// Trimming keeps trailing spaces from hiding an exclamation or question mark. Any other
		// ending gets a period.
		if (answer.trim().endsWith("!")) {
			sentenceView.setText(sentenceView.getText() + "!");
		} else if (answer.trim().endsWith("?")) {
			sentenceView.setText(sentenceView.getText() + "?");
		} else {
			sentenceView.setText(sentenceView.getText() + ".");
		}

		// Sound failures are caught so the sentence still completes without the sound.
		if (soundHelper.isSoundOn()) {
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
	
	/**
	 * Throws on an empty word. As a side effect it overwrites the capitalizedFirst and restOfWord
	 * fields.
	 */
	private String capitalize(String word){
		capitalizedFirst = new StringBuilder(String.valueOf(word
				.charAt(0))).toString().toUpperCase();
		restOfWord = word.substring(1);
		
		word = new StringBuilder(String
				.valueOf(capitalizedFirst)).append(restOfWord)
				.toString();
		return word;
		
	}
	
	/**
	 * capitalizeNext applies to one word only. After an inverted mark the word is capitalised and
	 * joined with no space. After a comma, period, semicolon, question mark or a symbol ending in
	 * a comma it gets a space, and a capital only after a period or question mark. After any other
	 * symbol it is joined with no space. With the flag unset, a plain space is added.
	 */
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
		// A new array is needed on each call because answerList keeps the reference, not a copy of
		// the values.
		int[] anArray = new int[2];
		
		String originalString=titleView.getText().toString();
		StringBuilder s = new StringBuilder(originalString);
		
		// Highlighting is skipped once wordIndex has passed the end of sentenceList.
		if (wordIndex<sentenceList.size()) {
					
			Crashlytics.log(6, "SpanishTT",
					"title: "
							+ titleView.getText().toString()
							+ " word: "
							+ sentenceData.writeList.get(wordIndex));

			if (endsWithBlank==true) {
				
				if (s.toString().endsWith("_.")) {
					highlightedText = new SpannableString(s.replace(
							blankStart, blankEnd, new StringBuilder(String
									.valueOf(answer2.toUpperCase()))
									.append(".").toString()));
				} else {
					highlightedText = new SpannableString(s.replace(
							blankStart, blankEnd, answer2.toUpperCase()));
				}
				// The end works out to blankStart + answer2.length(); the +1 also colours the
				// appended period. With blankStart 10, blankEnd 13 and answer2 "come", the span
				// runs from 10 to 15.
				highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
						blankStart, blankEnd + answer2.length()
								- (blankEnd - blankStart)+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				highlightedText = new SpannableString(s.replace(
						blankStart, blankEnd, answer2.toUpperCase()));
				highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
						blankStart, blankEnd + answer2.length()
								- (blankEnd - blankStart), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			
			// Earlier answers are coloured again because the new SpannableString carries no spans
			// from the previous title text.
			for (int g=0;g<answerList.size();g++) {
			highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
					((int[]) answerList.get(g))[0], ((int[]) answerList.get(g))[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			if (mood.equals("IMPERFECTO") && pendingTag.equals("OBJ PRON")) {

				StringBuffer b = new StringBuffer();
				b.append(originalString.substring(0, blankStart)).append(
						currentTitle.toUpperCase()).append(
						answer2.toUpperCase()).append(
						originalString.substring(blankEnd, originalString.length()));
				String q = b.toString();
				highlightedText = new SpannableString(q);
				highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
						blankStart, blankEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				attemptCount+=currentTitle.length()+1;
				anArray[0]=blankStart;
				// The highlighted range covers the inserted currentTitle and answer2 together,
				// both upper-cased, in place of the blank.
				anArray[1]=blankEnd
				+ (answer2.length() + currentTitle.length() - (blankEnd - blankStart));
				answerList.add(anArray);

			} else {
				anArray[0]=blankStart;
				anArray[1]=blankEnd
				+ (answer2.length() - (blankEnd - blankStart));
				answerList.add(anArray);
			}
			

			// Spans are reapplied after the new range is added. The object-pronoun branch builds a
			// fresh SpannableString, which drops every span set above.
			for (int g=0;g<answerList.size();g++) {
				highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE),
						((int[]) answerList.get(g))[0], ((int[]) answerList.get(g))[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			titleView.setText(highlightedText);
		}

	}
	
	/**
	 * Counts one occurrence in y. A new key starts with x at 0 and y at 1.
	 */
	private void countEvent(String title) {
		
		if (pointsByKey.containsKey(title)) {
			Point p = (Point) pointsByKey.get(title);
			p.y = p.y+1;
			pointsByKey.put(title,p);
		} else {
			Point x = new Point();
			x.x = 0;
			x.y = 1;
			pointsByKey.put(title, x);
		}
	}

}
