package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.splash.Splash;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Exercise screen that highlights words of a sentence and slides three answer rows between
 * positions. It also derives singular and plural noun forms with Spanish articles.
 */
public class IncludedSentencesActivity extends Activity implements View.OnClickListener {

	Animation.AnimationListener bounceListener;
	Animation.AnimationListener bounceListenerA;
	Animation.AnimationListener bounceListenerB;
	
	private TextView titleView=null;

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

	private int currentIndex;
	int selectedAnswer;
	private ArrayList answerList;
	private boolean stateFlag;
	String[] currentSentence;

	private String currentEntry;
	private boolean isPluralForm;
	private boolean isPluralMatch;
	private boolean isFirstItem;

	private SpanishArticles articleHelper;
	private ArrayList matchedForms;
	private ArrayList wordOffsets;

	private Spannable highlightedText;	

	private SentenceLists sentenceData;

	private String [] words;

	ArrayList sentenceList;

	private boolean isHighlighted;
	LinearLayout answerPanel;

	boolean answerShown;

	int wordIndex;
	 
	
	private static Animation createSlideUpAnimation() {
		// Moves up by 40% of the parent height without moving sideways.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
				Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,-0.4f);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

	// Slides the selected answer (row 1, 2 or 3) to the bottom row
	static Animation createMoveToBottomAnimation(IncludedSentencesActivity activity) {
		Animation animation;
		// Offsets are fractions of the parent: x moves 0.55 of its width, and y moves by the gap
		// between rows. Any selectedAnswer other than 1 or 2 is treated as row 3.
		if(activity.selectedAnswer == 1){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0.7f);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else if(activity.selectedAnswer == 2){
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
		Animation animation;
		// A row already at the target moves only sideways, with a y offset of 0.
		if(activity.selectedAnswer == 1){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else if(activity.selectedAnswer == 2){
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
		Animation animation;
		if(activity.selectedAnswer == 1){
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
					Animation.RELATIVE_TO_PARENT,0.55f,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0.4f);
			animation.setInterpolator(new AccelerateInterpolator());
		}
		else if(activity.selectedAnswer == 2){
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

	static Animation createSlideOutLeftAnimation() {
		// Moves one full parent width to the left, which takes the view off the left edge.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
				Animation.RELATIVE_TO_PARENT,-1,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

	@Override
	public void onBackPressed() {
		Crashlytics.log(Log.ERROR, "SpanishTT" , "onBackPressed");
		// CLEAR_TOP reuses an existing ChooseASentenceActivity in the task and drops any
		// activities above it. xmlName and the current row position are passed back so the list
		// can reopen at the same place.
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

	private void highlightRange(int start, int start2) {

		// Building from the current text keeps spans already on it, so each call adds to earlier
		// highlights.
		highlightedText = new SpannableString(titleView.getText());

		// Ranges are end-exclusive, which matches the end offsets built by buildWordOffsets.
		highlightedText.setSpan(new ForegroundColorSpan(Color.BLACK), start, start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		highlightedText.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 

		// Answered ranges are applied after the highlight, so they stay white even inside the
		// highlighted range. Each answerList item is an int[] {start, end}.
		for(int i = 0; i < answerList.size(); i++){
			highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE), ((int [])answerList.get(i))[0], ((int [])answerList.get(i))[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		titleView.setText(highlightedText);
		
		isHighlighted = true;
	}

	private void highlightRangeInverse(int start, int start2) {

		highlightedText = new SpannableString(titleView.getText());

		// Inverse style: yellow text on a transparent background instead of black on yellow.
		highlightedText.setSpan(new ForegroundColorSpan(Color.YELLOW), start, start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		highlightedText.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), start, start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 

		for(int i = 0; i < answerList.size(); i++){
			highlightedText.setSpan(new ForegroundColorSpan(Color.WHITE), ((int [])answerList.get(i))[0], ((int [])answerList.get(i))[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		titleView.setText(highlightedText);
		
		isHighlighted = true;
	}

//	=====================================================================================================================================================
//	""""""""""""""""""""""""""""" Build word offsets for sentence """""""""""""""""""""""""""""
//	=====================================================================================================================================================

	private void buildWordOffsets() {
		int wordCount = 0;

		getIntent().getStringExtra("title");
		IncludedSentencesHolder vwhp = new IncludedSentencesHolder();		

		for(int i =0; i<sentenceData.firstItems.size(); i++){
			if(isFirstItem){			
				wordCount = ((String) sentenceData.firstItems.get(i)).length();	
				vwhp.question = "0";
				vwhp.answer = String.valueOf(wordCount);
				wordOffsets.add(vwhp);
				isFirstItem = false;
			}
			else{
				vwhp = new IncludedSentencesHolder();		
				wordCount++;
				vwhp.question = String.valueOf(wordCount);
				// Reads the start back from the string just stored, so the end is start plus word
				// length.
				wordCount = ((String) sentenceData.firstItems.get(i)).length() + Integer.parseInt(vwhp.question);
				vwhp.answer = String.valueOf(wordCount);
				wordOffsets.add(vwhp);
			}				
		}
	}

//	=====================================================================================================================================================
//	""""""""""""""""""""""""""""" Reset the answer rows """""""""""""""""""""""""""""
//	=====================================================================================================================================================

	static void resetAnswerViews(IncludedSentencesActivity activity) {
		activity.leftEdge1.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.leftEdge2.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.leftEdge3.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_grn_ylw);
		activity.rightEdge1.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw_grn);
		activity.rightEdge2.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw_grn);
		activity.rightEdge3.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw_grn);
		activity.resultText1.setVisibility(View.GONE);
		activity.resultText2.setVisibility(View.GONE);
		activity.resultText3.setVisibility(View.GONE);
		activity.resultOverlay.setVisibility(View.GONE);
		activity.resultPanel.setVisibility(View.GONE);
		activity.answerButton1.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
		activity.answerButton2.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
		activity.answerButton3.setBackgroundResource(com.eltelio.splash.R.drawable.skinny_ylw);
		activity.answerShown = false;
		// The three buttons share one LayoutParams object, so a later change to it affects all of
		// them.
		ViewGroup.LayoutParams layoutParams = activity.answerButton1.getLayoutParams();
		layoutParams.height = (int) activity.getResources()
				.getDimension(com.eltelio.splash.R.dimen.nounAnswerButtonHeight);
		activity.answerButton1.setLayoutParams(layoutParams);
		activity.answerButton2.setLayoutParams(layoutParams);
		activity.answerButton3.setLayoutParams(layoutParams);
		// wordIndex must be a valid index into sentenceList, or this get throws.
		activity.currentSentence = (String[]) activity.sentenceList.get(activity.wordIndex);
		activity.answerPanel.setVisibility(View.VISIBLE);
	}

//	=====================================================================================================================================================
//	""""""""""""""""""""""""""""" Normalize a Spanish word """""""""""""""""""""""""""""
//	=====================================================================================================================================================

	private String normalizeSpanishWord(String matchedWord) {

		int InsideOfListIndex=0;
		words = matchedWord.split(" ");
		if(words.length > 1){
			// strip a leading article
			if(articleHelper.getArticles().contains(words[0]) || articleHelper.getIndefiniteArticles().contains(words[0])){
				// The +1 skips the space after the article, so "los peces" becomes "peces". Only
				// the first word is removed.
				matchedWord = matchedWord.substring(words[0].length()+1,matchedWord.length());
				if (Splash.miscList.contains(matchedWord)){
					isPluralMatch = true;
				}
			}}	

		if (Splash.nounExtras.get(matchedWord) == null && !Splash.miscWords.contains(matchedWord))
		{
			// When the word is not a known noun or misc word, each singular candidate is tried in
			// turn and the first one found in nounExtras wins. Examples: "meses"→"mes",
			// "canciones"→"canción", "peces"→"pez", "paises"→"paíse"→"país".
			if(matchedWord.endsWith("es")){
				// Check for match, taking a plain "es" off the end
				String stringWithESOff = matchedWord.substring(0, matchedWord.length()-2);
				// This replaces every "ones" in the word, not only the ending.
				String onesCheckString = matchedWord.replace("ones","ón");
				String zCheckString = matchedWord.substring(0, matchedWord.length()-3) +"z";
				String accentCheckString = matchedWord.substring(0, matchedWord.length()-1).replace("i","í");
				String accentCheckString2 = accentCheckString.substring(0, accentCheckString.length()-1);
				if (Splash.nounExtras.get(stringWithESOff) != null){
					matchedWord = stringWithESOff;
				}
				else if (Splash.nounExtras.get(onesCheckString) != null){
					matchedWord = onesCheckString;
				}
				// Check for "z" to "ces" match
				else if (Splash.nounExtras.get(zCheckString) != null){
					matchedWord = zCheckString;
				}
				// Check for accented-stem match
				else if (Splash.nounExtras.get(accentCheckString) != null){
					matchedWord = accentCheckString;
				}
				else if (Splash.nounExtras.get(accentCheckString2) != null){
					matchedWord = accentCheckString2;
				}
				// Else, take a letter off

				else{
					// cut off the plural's "s" ending
					matchedWord = matchedWord.substring(0, matchedWord.length()-1);
				}
				isPluralForm = true;
				// Each miscList entry is a comma list whose first token is matched against the
				// singular. When several entries match, the last one's index is kept.
				for (int i=0; i<Splash.miscList.size(); i++){
					String entry = (String) Splash.miscList.get(i);
					StringTokenizer tokens = new StringTokenizer(entry,",");
					if (tokens.nextElement().toString().equals(matchedWord)){    
						// This flag is only ever set in this method, never cleared, so it keeps
						// its value from earlier calls.
						isPluralMatch  = true;
						InsideOfListIndex = i;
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
			currentEntry = (String) Splash.miscList.get(InsideOfListIndex);
			StringTokenizer tokens = new StringTokenizer(currentEntry,",");
			while(tokens.hasMoreElements()){
				// Appends every form of the entry without clearing matchedForms first.
				matchedForms.add(tokens.nextElement().toString());
			}
		}
		return matchedWord;
	}

	//	=====================================================================================================================================================
	//	""""""""""""""""""""""""""""" Make plural article forms joined to noun """""""""""""""""""""""""""""
	//	=====================================================================================================================================================	

	private void addArticles(ArrayList nounWordFormEntries, String string) {

		boolean isArticlePresent = false;
		int articleSyllables = 0;

		words = string.split(" ");

		if(words.length > 1){

			String article = words[0];

			// articleSyllables records the article type rather than syllables: 1 is el/la, 2 is
			// los/las, and 3 is any word starting with "un".
			if(article.equals("el") || article.equals("la")){
				isArticlePresent = true;
				articleSyllables = 1;
			}
			else if(article.equals("los") || article.equals("las")){
				isArticlePresent = true;
				articleSyllables = 2;
			}
			else if (article.startsWith("un")){
				isArticlePresent = true;
				articleSyllables = 3;

			}
		}

		if(isPluralForm){
			// Only the first three entries are rewritten, so the list needs at least three.
			// Entries found in miscWords are skipped entirely.
			for(int j = 0; j < 3; j++){				
				String word = (String) nounWordFormEntries.get(j);
				if(!Splash.miscWords.contains(word)){
					if(isArticlePresent){
						// Here every word must have a nounPhrases entry, because the lookup result
						// is dereferenced. Any value other than "m" is treated as feminine.
						if(Splash.nounPhrases.get(word).equals("m")){															
							// Only type 2 gives the definite plural. Types 1 and 3 both take
							// unos/unas.
							if(articleSyllables == 2){
								// Using the entry itself as the replace target swaps in the whole
								// new text, which amounts to setting it.
								nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
										"los" + " " + word));
							}
							else{
								nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
										"unos" + " " + word));
							}
						}
						else{
							if(articleSyllables == 2){								
								nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
										"las" + " " + word));
							}
							else{								
								nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
										"unas" + " " + word));
							}
						}}
					// Re-reads the entry so the plural ending is tested on the noun at the end of
					// the string, after any article prefix. Examples: "casa"→"casas",
					// "pez"→"peces", "canción"→"canciones", "país"→"países", "árbol"→"árboles".
					word = (String) nounWordFormEntries.get(j);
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
			if(isArticlePresent){
				for(int j = 0; j < 3; j++){
					String word = (String) nounWordFormEntries.get(j);
					// The lookup is compared from the constant side, so a noun missing from
					// nounPhrases is treated as feminine instead of throwing.
					if("m".equals(Splash.nounPhrases.get(word))){						
						// Any type other than 1 takes un/una.
						if(articleSyllables == 1){
							nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
									"el" + " " + word));
						}
						else{
							nounWordFormEntries.set(j, ((String)nounWordFormEntries.get(j)).replace((CharSequence) nounWordFormEntries.get(j),
									"un" + " " + word));
						}
					}
					else{
						if(articleSyllables == 1){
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
}
