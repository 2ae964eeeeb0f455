package com.eltelio.exercise_packs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eltelio.audio_pkg.AudioPlayer;
import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.parsing.SentenceDeck;
import com.eltelio.parsing.XmlReader;
import com.eltelio.splash.AnswerPreferences;
import com.eltelio.splash.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/** Home screen for each sentence. The play button starts the exercise, btnSayIt plays the audio of the sentence
 *  only once the sentence has been completed. From the actionbar one can search the verbs and nouns.
 * **/
public class PressPlayToBeginActivity extends Activity implements View.OnClickListener
{
	/*-----search action bar items------*/
	// Search View 
	public CustomAutoCompleteView verbSearchView;		// The object of the custom slide AutoComplete Suggestions 
	
	private ArrayList<String> searchSuggestions = new ArrayList<String>(); // The ArrayList of the suggestions of search Terms for AutoComplete Suggestions
	public SuggestionArrayAdapter searchAdapter;
	
	private Button menuButton;				// The object of menu Button	
	private Button searchToggleButton;      // Button object located in the drop-down so as to shrink the search-bar
	private Button verbSearchButton;		// The On click listener for verbs search option in the search-bar layout 
	private Button nounSearchButton;		// The On click listener for noun search option in the search-bar layout
	private Button closeButton;				// The On click listener for close option in the search-bar layout 
	private Button homeButton;				// The home button
	
	private TableLayout searchLayout;		// The layout for searching actionbar items
	private TableRow verbAndNounRow;		// The Table row that holds the verbs and nouns buttons of action bar
	
	/* animation for showing the search-bar*/
	private Animation searchShowAnimation;
	
	/* animation for hiding the search-bar*/
	private Animation searchHideAnimation;
	
	private SearchController searchHelper; //holds all logic for the search
	/*---------------------------------*/
	
	private Button navigationButton;		// The button at the top of the ListView displaying the Title of the category 

	private TextView titleView;	// The object of the title of the main sentence

	private TextView spanishTitleView;	// The Spanish text of the main sentence

	private Button playButton;	// the button that starts the exercise

	private Button sayItButton;	// The button that plays the audio of the sentence

	/**
	 * After the first playback, each press creates a new AudioPlayer. The flag is also passed to
	 * play.
	 */
	private boolean soundPlayed = false;	// checks if the sound is played. if yes the audio player object is re-created

	private AudioPlayer audioPlayer = new AudioPlayer();	// The object to use the audio player functionality
	
	private SentenceDeck sentenceTitleReader = new SentenceDeck();	// The object that reads and stores the titles of the sentences title.

	/**
	 * Maps an entry of titleList to its audio file name, as filled by readSoundFileNames.
	 */
	private HashMap soundFileNames = new HashMap();	// The map to store the title and audio name.
	
	private ImageStatusPreferences statusChecker = new ImageStatusPreferences(this);	// To check if sentence has to shown in the title 
	
	private AnswerPreferences answerPreferences = null;	// To get the text that pass fill test for the respective sentence 
	
	private TextView sentenceCountView;  // The object of the sentence count currently displayed in the page 
	
	private TextView totalSentencesView;	// the total number of sentences 
	
	/**
	 * Zero-based index of this sentence; the count on screen shows position+1.
	 */
	private int position;	// the current position of the sentence in the list of sentences 
	
	/**
	 * Item 0 selects the "b" audio suffix and item 1 the "a" suffix.
	 */
	private ArrayList genderForms;	// Holds the masculine and feminine versions of the current sentence
	
	private XmlPullParser parser;	// Pull parser for xml file 
	
	private XmlReader xmlReader; // initialize the object of XML reader 

	private AssetManager assets;	// Assets object so as to open file in assets
	
	private String spokenText;	// to store the text to be displayed to the user 
	
	private RunningTotalPreferences progressTracker = new RunningTotalPreferences(this); // the object to retrieve the current score that user has answered
	
	private TextView runningTotalView;	// Holds the current score of the user of the number of sentences passed
	
	private String navigationLabel;	// label of the docked top actionbar
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		/* Requests layout to be displayed without title bar */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		/* Requests the layout to occupy the whole window of screen */
		getWindow().setFlags
		(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		
		// The window feature and fullscreen flags are set above because they must come before
		// setContentView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.press_play_to_begin);
		
		
		// This instance is used only to set up the layout and is not kept; the one stored in
		// searchHelper handles the clicks.
		new SearchController(this, this, R.id.press_play_to_begin_layout).setUpLayout();
		
		navigationButton = (Button) findViewById(R.id.imgNavigationBar);
		
		/* ******* search action bar items instantiation START ******* */
		homeButton = (Button) findViewById(R.id.homeButton);
		// Search View 
		verbSearchButton = (Button)findViewById(R.id.verbSearchButton);
		nounSearchButton = (Button)findViewById(R.id.nounSearchButton);
		closeButton = (Button)findViewById(R.id.closeButton);
		verbAndNounRow = (TableRow) findViewById(R.id.verbAndNounSearchLayout);
		searchToggleButton = (Button)findViewById(R.id.buttonThatShrinksSearchBar);
		searchLayout = (TableLayout) findViewById(R.id.searchLayout);
		verbSearchView = (CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
		menuButton = (Button) findViewById(R.id.menuButton);
		/* ******* search action bar items instantiation END ******* */
		
		titleView = (TextView) findViewById(R.id.press_play_to_begin_title);	// the object of the title of the main sentence

		spanishTitleView = (TextView) findViewById(R.id.press_play_to_begin_spanish_title);	// the Spanish text of the main sentence

		playButton = (Button) findViewById(R.id.press_play_to_begin_play_button); // The play button object
		
		sayItButton = (Button) findViewById(R.id.btnSayIt); // The audio Button for the text prompt
		
		// Below three lines of code handles score functionality, score is combination of sentence count and running progress
		sentenceCountView = (TextView) findViewById(R.id.dashBoard_sentenceCount);
		totalSentencesView = (TextView) findViewById(R.id.dashBoard_totalSentences);
		runningTotalView = (TextView) findViewById(R.id.dashBoard_runningTotalCount);
				
		searchAdapter = new SuggestionArrayAdapter(this, searchSuggestions, verbSearchView.getText().toString(),"PressPlayToBeginActivity");
		
		searchHelper = new SearchController(this,verbSearchView,searchLayout,menuButton,verbAndNounRow,searchAdapter,"PressPlayToBeginActivity",homeButton,navigationButton,verbSearchButton,nounSearchButton);
		
		homeButton.setOnClickListener(this);	
		playButton.setOnClickListener(this);	// the click that starts the exercise
		sayItButton.setOnClickListener(this); // The button to listen to the sentence
		menuButton.setOnClickListener(this);	
		searchToggleButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		verbSearchButton.setOnClickListener(this);
		nounSearchButton.setOnClickListener(this);
		
		/*animation for show-hide animation*/
		searchShowAnimation = searchHelper.getShowAnimation();
		searchHideAnimation = searchHelper.getHideAnimation();
		
		// creating the object of the XML reader
		xmlReader = new XmlReader();
		// initializing the text display selector 
		answerPreferences = new AnswerPreferences(this);
		 
		// If the asset cannot be opened or parsed, the error is only printed and genderForms may
		// stay null.
		try
		{
			XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
			xmlPullParserFactory.setNamespaceAware(true);
			parser = xmlPullParserFactory.newPullParser();
			assets = getAssets();
			
			InputStream packStream = assets.open(getIntent().getStringExtra("xmlName"));
			parser.setInput(packStream, null);
		
			ArrayList status = xmlReader.readGenderForms(parser, getIntent().getStringExtra("engContent"));
			
			System.out.println("press play to begin sps  "+status);
			
			genderForms = new ArrayList();
		
			genderForms = xmlReader.readGenderForms(parser, getIntent().getStringExtra("engContent"));
			packStream.close();
		}
		catch (XmlPullParserException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// Initializes the current position 
		position = getIntent().getIntExtra("position", 0);
		
		// provides the score for the user to know the location of current sentence
		sentenceCountView.setText(String.valueOf((position+1)));
		// The justTheTitle extra is required; its size is the total shown after the slash.
		totalSentencesView.setText("/" +String.valueOf(getIntent().getStringArrayListExtra("justTheTitle").size()) );
		
		// this get the progress according to the number of sentences passed
		if((String.valueOf(progressTracker.getRunningTotal())).length() <= 1 && progressTracker.getRunningTotal() != 0 )
		{
			// for displaying 02 instead of 2 
			runningTotalView.setText(String.valueOf("0"+progressTracker.getRunningTotal()));
		}
		else
		{
			// Running total gets the total number of passed sentences
			runningTotalView.setText(String.valueOf(progressTracker.getRunningTotal()));
		}
		
		// Same value as position. It builds the "n.) title" key used for statusChecker and
		// answerPreferences.
		int pos = getIntent().getIntExtra("position", 0);
		
		titleView.setText(getIntent().getStringExtra("title")); // Sets the title of the main sentence
		
		//enables the movement of the text views which do have wrap text enabled 
		titleView.setMovementMethod(new ScrollingMovementMethod());
		spanishTitleView.setMovementMethod(new ScrollingMovementMethod());
		
		// The sentence that is taken into result Preference to check the correctness
		String sentence = String.valueOf(pos+1)+".) "+getIntent().getStringExtra("title").trim(); 
		
		// Just checking whether the image has been stored in the shared preferences or not 
		if(statusChecker.getImageStatus(sentence) == 2 || statusChecker.getImageStatus(sentence) == 1 ) 
		{	
			// Display the correct sentence whose image has been already been saved slash false positive
			spanishTitleView.setText(answerPreferences.getAnswer(sentence));
		}
		else
		{	
			// Display the spanish text only to those who has already saved an image for it
			spanishTitleView.setVisibility(View.GONE);
		}
		
		// A new parser is created so readSoundFileNames reads the asset from its start.
		try
		{
			// creating Pull parser and other required objects
			XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
			xmlPullParserFactory.setNamespaceAware(true);
			parser = xmlPullParserFactory.newPullParser();
			assets = getAssets();
			
			System.out.println("intent xml name "+getIntent().getStringExtra("xmlName"));
		}
		catch (XmlPullParserException e) 
		{
			e.printStackTrace();
		}
		
		try
		{
			// Setting the input 
			InputStream packStream = assets.open(getIntent().getStringExtra("xmlName"));
			parser.setInput(packStream, null);
			
			// Reading the title of the sentence clicked 
			soundFileNames = sentenceTitleReader.readSoundFileNames(parser,  getIntent().getStringArrayListExtra("titleList"));
			packStream.close();
		}
		catch (Resources.NotFoundException e1) 
		{
			e1.printStackTrace();
		}
		catch (XmlPullParserException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// Read once, at the end of setup, and passed to shrinkSearchBar and closeSearch when
		// the search bar closes.
		navigationLabel = navigationButton.getText().toString();
		
	}
	
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.homeButton:
			{
				searchHelper.goHome();
				break;
			}
			
			case R.id.buttonThatShrinksSearchBar:
			{
				searchHelper.shrinkSearchBar(navigationLabel);
				break;
			}
			
			case R.id.press_play_to_begin_play_button : 
			{
				// Forwards the extras this screen received, so the exercise gets the same
				// sentence, lists and asset name.
				Intent intent = new Intent(this, IncludedSentencesActivity.class);
				intent.putExtra("title", getIntent().getStringExtra("title"));
				intent.putExtra("engContent", getIntent().getStringExtra("engContent"));
				intent.putExtra("position", getIntent().getIntExtra("position", 0));
				intent.putStringArrayListExtra("titleList", getIntent().getStringArrayListExtra("titleList"));
				intent.putStringArrayListExtra("justTheTitle", getIntent().getStringArrayListExtra("justTheTitle"));
				intent.putExtra("xmlName", getIntent().getStringExtra("xmlName"));
				
				startActivity(intent);
				
				break;
			}
			
			// this contains the code for the Listen To button which gets audio according to the text displayed  
			case R.id.btnSayIt:
			{
				System.out.println(" /"+statusChecker.getImageStatus( String.valueOf(position+1)+".) "+getIntent().getStringExtra("title")));
				System.out.println(" /"+String.valueOf(position+1)+".) "+getIntent().getStringExtra("title")+"/");
				
				// Allows the user to play audio only if he has passed the exercise for that respective sentence
				if(statusChecker.getImageStatus( String.valueOf(position+1)+".) "+getIntent().getStringExtra("title").trim()) == 2 || statusChecker.getImageStatus( String.valueOf(position+1)+".) "+getIntent().getStringExtra("title").trim() ) == 1  ) 
				{				
			
					// Reached only when the status for this sentence is 1 or 2, the same check
					// that shows the Spanish text in onCreate.
					String audioFileName = null;
					
					// gets the spanish text for the current sentence
					spokenText = String.valueOf(position+1)+".) "+getIntent().getStringExtra("title").trim();
					
					// gets the corresponding text for the pass fill blank exercise 
					spokenText =  answerPreferences.getAnswer(spokenText);
					
					// removes period from the sentence
					spokenText = spokenText.substring(0, spokenText.length()-1);
					
					// getting the file name for which the sound has to be played 
					audioFileName = (String) soundFileNames.get(getIntent().getStringArrayListExtra("titleList").get(position));
					
					// if sound has been played once then the audio player object is re-created
					if(soundPlayed)
					{
						audioPlayer = new AudioPlayer();
					}
					
					// The file with this name changes the sound according to the gender chosen by the user
					if(audioFileName.endsWith("-d"))
					{
						// The answer has already lost its last character, so it must end in the
						// period. For example, "clip-d" becomes "clip", then "clipb" if the answer
						// matches item 0 or "clipa" if it matches item 1. If neither matches, no
						// suffix is added. The titleList entry must map to a name here, or
						// endsWith throws.
						audioFileName = audioFileName.substring(0,audioFileName.length()-2); // chops the ending -d to get the file name  
						
						// Extracts the true name of the sound which has to be played
						if (spokenText.equalsIgnoreCase((String)genderForms.get(0)))
						{
							audioFileName = audioFileName+"b"; 
						}
						else if (spokenText.equalsIgnoreCase((String)genderForms.get(1)))
						{
							audioFileName = audioFileName+"a"; 
						}
						
						System.out.println("sound file name   "+audioFileName);
					}
					
					// plays audio for the specified name
					audioPlayer.play(this, audioFileName, soundPlayed);
					
				    // sets sound played to true so that more than once the audio can be played
					soundPlayed = true;
				}
				else // If sentence has not been completed it displays the following dialog 
				{
					// Shown whenever the status is neither 1 nor 2; audio stays locked.
					AlertDialog.Builder dialog = new AlertDialog.Builder(this);
					dialog.setMessage("You haven't completed this sentence yet! \n \n Finish this sentence to unlock the audio.");
					dialog.setPositiveButton("OK", new PressPlayDialogClickListener(this));
					dialog.create().show();
				}
				break;
			}
			
			case R.id.menuButton:
			{
				searchHelper.openMenu();
				break;
			}
			
			case R.id.verbSearchButton:
			{
				searchHelper.searchVerbs();
				break;
			}
			case R.id.nounSearchButton:
			{
				searchHelper.searchNouns();
				break;
			}
			case R.id.closeButton:
			{
				searchHelper.closeSearch(navigationLabel);
				break;
			}
		}
		
	}
	


}
