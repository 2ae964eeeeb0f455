package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelio.parsing.DataLoader;
import com.eltelio.splash.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Exercise screen that highlights one word of the title sentence per click, in the order given by
 * wordData.wordOrder.
 */
public class PossessiveAdjectiveActivity extends Activity implements View.OnClickListener
{
	private Button navigationButton;		// The button that is displayed on the top of the page 

	private TextView titleView;			// The TextView for the sentence 

	private TextView answerView;	// The TextView for the answer  

	private Button answerButton;		// The button for the answer  

	private LinearLayout buttonLayout;	// The Layout that holds the button in it
	
	private Spannable spannable;		 // object to set the spans on the String for the title
	
	private XmlPullParser parser;		// The XMl pulling object 
	
	private AssetManager assets;		// Gets the xml from the assets 	
	
	private DataLoader dataLoader = new DataLoader();	// Data loader object 
	
	private SentenceLists wordData = new SentenceLists();		// The word lists of the sentence 
	
	/**
	 * One PossessiveAdjectiveHolder per word of englishWords, in the same order: start holds the
	 * start offset and end the end offset, both as decimal strings.
	 */
	private ArrayList spanRanges = new ArrayList();
	 
	private RandomWordPairSelector wordPairSelector = new RandomWordPairSelector(this);
	
	/**
	 * True only until the first word's range is stored. Nothing in this class sets it back, so a
	 * second call to buildWordSpans would treat every word as a later word.
	 */
	private boolean first = true;
	/**
	 * Number of clicks that highlighted a word, which is also the position in wordOrder of the
	 * next word to highlight.
	 */
	private int index = 0;  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// requestWindowFeature has to be called before setContentView, or the no-title request
		// does not apply.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.noun);
				
		navigationButton = (Button) findViewById(R.id.imgNavigationBar);
		navigationButton.setText("POSSESSIVE ADJECTIVE");
		
		titleView = (TextView) findViewById(R.id.main_title);
		answerView = (TextView) findViewById(R.id.answer);
		// answer_button1 is one of the noun quiz's answer boxes (a LinearLayout inside the
		// layout_for_buttons that later presses hide), so the press button is the layout's own Button.
		answerButton = (Button)findViewById(R.id.press_play_to_begin_play_button);
		buttonLayout = (LinearLayout) findViewById(R.id.layout_for_buttons);
		
		// Display the title of the page 
		titleView.setText(getIntent().getStringExtra("title").toUpperCase().trim());
		
		answerButton.setText("Press");

		try
		{
			XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
			xmlPullParserFactory.setNamespaceAware(true);
			parser = xmlPullParserFactory.newPullParser();
			assets = getAssets();
			parser.setInput(assets.open(getIntent().getStringExtra("xmlName")), null);
			wordData = dataLoader.load(parser, getIntent().getStringExtra("engContent"));
		}
		catch (Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
		catch (XmlPullParserException e)
		{	
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		for(int i = 0; i < wordData.englishWords.size() ; i++)
		{
			System.out.println("the returned word list is ######"+wordData.englishWords.get(i));
		}
		
		for(int i = 0; i < wordData.wordOrder.size(); i++)
		{
			System.out.println("The returned order List is ***** "+wordData.wordOrder.get(i));
		}
			
		answerButton.setOnClickListener(this);// setting the click for only one button  
		
		// The ranges must exist before the first click, because onClick looks them up by word
		// number.
		buildWordSpans();
		
		// entries must hold at least one String[] with two or more elements, or this throws.
		String[] firstEntry = (String[]) wordData.entries.get(0);
		
		answerButton.setText(firstEntry[1]);
		
		System.out.println("size yo man "+wordData.entries.size());
		
		System.out.println("order "+wordData.wordOrder.get(0));
		
		
	}
	
	/**
	 * Works out each word's character range by assuming the title is the englishWords words joined
	 * by single spaces. For example, "mi" and "casa" give 0 to 2 and 3 to 7, with the end
	 * exclusive.
	 */
	private void buildWordSpans()
	{
		String titleText = getIntent().getStringExtra("title");
		
		System.out.println("the title is &*&*&*("+titleText+")");
		
		PossessiveAdjectiveHolder wordSpan = new PossessiveAdjectiveHolder(this); // holds the start and end points of a word
		
		// The first word always starts at offset 0.
		wordSpan.start = "0";
		
		int offset = 0;
		
		for(int j=0; j < wordData.englishWords.size(); j++)
		{
			// Checks if it is first sequence in the title
			if(first)
			{
				// Finds the length of the first word of the sentence	
				offset = ((String)wordData.englishWords.get(j)).length();
				
				// finds the end point for the actual word of the title 
				wordSpan.end = String.valueOf(offset);
			
				// Pushes the start and end values for the first word into the List 	
				spanRanges.add(wordSpan);
				
				// Setting the flag to false so that for the next word next values are saved into the List
				first = false;
			}
			// This block runs when the loop checks for the rest of the words of the sentence
			else
			{
				// Creates new PossessiveAdjectiveHolder object for each and every word of the sentence
				wordSpan = new PossessiveAdjectiveHolder(this);
				
				// To add whitespace to the length by 1 so that it is not counted for the length of the word 
				offset +=1;
				
				// finds the start point for the word that has to be highlighted 
				wordSpan.start = String.valueOf(offset);
				
				// gets the word and its start point
				String wordValue = ((String)wordData.englishWords.get(j));
				// The start is read back from the string just stored, so each end is that start
				// plus the word length.
				int wordStart = Integer.parseInt(wordSpan.start);
				
				// finds the end point for the actual word of the sentence 
				offset = wordStart + wordValue.length();
				wordSpan.end = String.valueOf(offset);
				
				// Pushes the start and end values for the word into the List 
				spanRanges.add(wordSpan);
			}
		}
		
		// Test code for checking span values 
		for(int j =0; j <spanRanges.size(); j++)
		{
			PossessiveAdjectiveHolder span = (PossessiveAdjectiveHolder)spanRanges.get(j);
			System.out.println("the final display ****** &&&&&& "+span.start +"   "+span.end);
		}
	}

	// On click implementation for the number buttons 
	public void onClick(View v)
	{
		// Stops the click if index goes out of bounds of the list 
		if(index < wordData.wordOrder.size())
		{
			// checks if index is greater than 0 so as to make the previously highlighted word non highlighted
			if(index > 0)
			{
				// hides the answer buttons layout
				buttonLayout.setVisibility(View.GONE);
				
			    // Storing the word's background and black text spans in a object 
				CharacterStyle[] spans = spannable.getSpans(
						Integer.parseInt(((PossessiveAdjectiveHolder)spanRanges.get(Integer.parseInt((String) wordData.wordOrder.get(index-1)))).start), // gets the start of the span
						Integer.parseInt(((PossessiveAdjectiveHolder)spanRanges.get(Integer.parseInt((String) wordData.wordOrder.get(index-1)))).end),    // gets the end of the span
						CharacterStyle.class);      //is the category of the span 

				// Sets a yellow text span over the previous highlighted word
				spannable.setSpan(new ForegroundColorSpan(Color.YELLOW), 
						Integer.parseInt(((PossessiveAdjectiveHolder)spanRanges.get(Integer.parseInt((String) wordData.wordOrder.get(index-1)))).start),  // gets the start of the span
						Integer.parseInt(((PossessiveAdjectiveHolder)spanRanges.get(Integer.parseInt((String) wordData.wordOrder.get(index-1)))).end),    // gets the end of the span 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				// Removes the old spans 
				for (int k = 0; k < spans.length; k++)
				{
					spannable.removeSpan(spans[k]);
				}
				
				titleView.setText(spannable);
			}
			
			// wordOrder holds word numbers as strings, each an index into spanRanges. A value
			// outside that list throws.
			int startSpan = Integer.parseInt(((PossessiveAdjectiveHolder)spanRanges.get(Integer.parseInt((String) wordData.wordOrder.get(index)))).start);
			int endSpan = Integer.parseInt(((PossessiveAdjectiveHolder)spanRanges.get(Integer.parseInt((String) wordData.wordOrder.get(index)))).end);
			
			// The new spannable is built from the text currently shown, so spans already on the
			// title are carried over.
			spannable = new SpannableString(titleView.getText());

			 spannable.setSpan(new ForegroundColorSpan(Color.BLACK), //gets the color for that sentence
					startSpan, // gets the start of the span
					endSpan, // gets the end of the span
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);      //is the category of the span 
			
			//Applies the back ground color to the words of the sentence 
			spannable.setSpan(new BackgroundColorSpan(Color.YELLOW),
					startSpan,      // gets the start of the span
					endSpan,    // gets the end of the span
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);      //is the category of the span 
			
			titleView.setText(spannable);
			
			// Once index reaches the size of wordOrder, further clicks do nothing.
			index++; // increments the index
			
		}
	}


}
