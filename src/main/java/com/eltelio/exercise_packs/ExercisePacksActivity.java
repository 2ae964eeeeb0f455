/*
 * Lists the exercise packs found under the "sentence_xml" assets folder and opens
 * ChooseASentenceActivity for the pack the user taps. onCreate sets up the same full-screen window
 * and search bar as the sentence screen. It then parses each file with SentenceXmlParser into a
 * title and an English text, keeps the titles sorted, and maps each title to its English text and
 * to its file name. These maps tie the sorted list back to the data: rows are built from titles,
 * and a tap looks up the file by the title at that row. When unlockedOnly is set, only titles that
 * pass the LockPreferences check are shown, in parallel lists that the tap handler also uses. Back
 * returns to the home screen.
 */
package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.parsing.PackInfo;
import com.eltelio.parsing.SentenceXmlParser;
import com.eltelio.splash.LockPreferences;
import com.eltelio.splash.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The screen where you can choose the exercise pack, showing the list of exercises 
 *
 */
public class ExercisePacksActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener  
{	
	private Button homeButton, menuButton, buttonThatShrinksSearchBar, closeButton, 
	verbSearchButton, navigationBarButton, nounSearchButton;
	private TableRow verbAndNounSearchLayout;
	public SuggestionArrayAdapter suggestionAdapter;
	private Animation showAnimation, hideAnimation;
	private TableLayout searchLayout;
	public CustomAutoCompleteView verbReferenceSearchView;
    /**
     * Filled with the bare file names in "sentence_xml", which are used both to open each pack and
     * to store the pack's file name.
     */
    private String[] xmlFileNames = null;
    private String navigationText;
    /**
     * Both onCreate and onItemClick branch on this flag, so the rows shown and the lists used for
     * lookup always match.
     */
    private boolean unlockedOnly = true;
    private ArrayList sentenceTitles = new ArrayList();
    private ArrayList englishTexts = new ArrayList();
    /**
     * Parallel to unlockedEnglishTexts: the same index gives one pack's title and its English
     * text.
     */
    private ArrayList unlockedTitles = new ArrayList();
    private ArrayList unlockedEnglishTexts = new ArrayList();
    private ArrayList searchSuggestions = new ArrayList();
    private ListView exerciseListView;
	private SentenceXmlParser sentenceXmlParser;
	private PackInfo packInfo = new PackInfo();
	/**
	 * Keyed by pack title; if two files share a title, the later file's entries replace the
	 * earlier ones, while sentenceTitles holds the title twice.
	 */
	private HashMap titleToEnglish = new HashMap();
	private HashMap titleToFileName = new HashMap();
	private LockPreferences unlockChecker;
	private SearchController searchController;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_packs_activity);
		
		new SearchController(this, this, R.id.exercise_packs_layout).setUpLayout();

		navigationBarButton = (Button) findViewById(R.id.imgNavigationBar);
		homeButton = (Button) findViewById(R.id.homeButton);
		menuButton = (Button) findViewById(R.id.menuButton);
		verbSearchButton = (Button) findViewById(R.id.verbSearchButton);
		nounSearchButton = (Button) findViewById(R.id.nounSearchButton);
		closeButton = (Button) findViewById(R.id.closeButton);
		verbAndNounSearchLayout = (TableRow) findViewById(R.id.verbAndNounSearchLayout);
		buttonThatShrinksSearchBar = (Button) findViewById(R.id.buttonThatShrinksSearchBar);
		searchLayout = (TableLayout) findViewById(R.id.searchLayout);
		verbReferenceSearchView = (CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
		
		suggestionAdapter = new SuggestionArrayAdapter(this,searchSuggestions, verbReferenceSearchView.getText().toString(), "ExercisePacksActivity");
		searchController = new SearchController(this, verbReferenceSearchView, searchLayout, menuButton, verbAndNounSearchLayout, 
				suggestionAdapter, "ExercisePacksActivity", homeButton, navigationBarButton, verbSearchButton, nounSearchButton);
		
		homeButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		buttonThatShrinksSearchBar.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		verbSearchButton.setOnClickListener(this);
		nounSearchButton.setOnClickListener(this);
		
		showAnimation = searchController.getShowAnimation();
		hideAnimation = searchController.getHideAnimation();
		
        exerciseListView = (ListView)findViewById(R.id.exerciseList);
        unlockChecker = new LockPreferences(this);

		sentenceXmlParser = new SentenceXmlParser();
		
		try 
		{
			xmlFileNames = getAssets().list("sentence_xml");
			XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			// One parser is reused for every file, and setInput resets it to each new stream.
			XmlPullParser parser = parserFactory.newPullParser();
			AssetManager assets = getAssets();
			for (int a=0; a < xmlFileNames.length; a++)
			{
				InputStream packStream = assets.open("sentence_xml/" + xmlFileNames[a]);
				parser.setInput(packStream, null);
				packInfo = sentenceXmlParser.parse(parser);
				packStream.close();
				sentenceTitles.add(packInfo.title);
				// Sorting after each add keeps sentenceTitles in natural String order, which the
				// index-based lookups below rely on.
				Collections.sort(sentenceTitles);
				titleToEnglish.put(packInfo.title, packInfo.englishText);
				titleToFileName.put(packInfo.title, xmlFileNames[a]);
			}
		} 
		catch (FileNotFoundException fnfe) 
		{
			fnfe.printStackTrace();
		} 
		catch (XmlPullParserException xppe) 
		{
			xppe.printStackTrace();
		} 
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}
		// Builds englishTexts in sorted-title order by lookup, so englishTexts[i] belongs to
		// sentenceTitles[i] when titles are unique.
		for (int a=0; a < titleToEnglish.size(); a++)
		{
			englishTexts.add(titleToEnglish.get(sentenceTitles.get(a)));
		}
		if(unlockedOnly)
		{
			for (int i=0; i < sentenceTitles.size(); i++)
			{
            // A title is shown exactly when isLocked returns true for it, and its English text is
            // taken from the same index.
            if (unlockChecker.isLocked((String) sentenceTitles.get(i))==true)
			{
            	unlockedTitles.add((String) sentenceTitles.get(i));
            	unlockedEnglishTexts.add((String) englishTexts.get(i));
			}
			}
			// Writes the filtered title list to standard output.
			System.out.println("unlocked title " +unlockedTitles);
			// The adapter pairs titles and English texts by index, so both filtered lists must
			// keep the same order.
			exerciseListView.setAdapter(new ExercisePackAdapter(this, unlockedTitles, unlockedEnglishTexts));
			exerciseListView.setOnItemClickListener(this);
		}
		else
		{
			exerciseListView.setAdapter(new ExercisePackAdapter(this, sentenceTitles, englishTexts));
			exerciseListView.setOnItemClickListener(this);
		}
        navigationText = navigationBarButton.getText().toString();
	}
	
	/*This implements onBackPressed to go to the home screen when you hit the back arrow*/
    @Override    
    public void onBackPressed() 
    {	   
    	Intent intent = new Intent(this, HomeScreenActivity.class);
        // Finishing first removes this screen; FLAG_ACTIVITY_CLEAR_TOP also clears any screens
        // above an existing home screen on the back stack.
        finish();                         
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
     }

	/*This class implements onItemClick to send information to the ChooseASentenceActivity when the listrow is clicked*/
	public void onItemClick(AdapterView parent, View v, int position, long id) 
	{
		Intent sentenceIntent = new Intent(this, ChooseASentenceActivity.class);
		if(unlockedOnly)
		{
			// position indexes the list the adapter shows, so the filtered titles are used here;
			// "quiz_possessive.xml" becomes "sentence_xml/quiz_possessive.xml", the exact path the
			// sentence screen tests for.
			sentenceIntent.putExtra("xmlName", "sentence_xml/" + titleToFileName.get(unlockedTitles.get(position)));
		}
		else
		{
			sentenceIntent.putExtra("xmlName", "sentence_xml/" + titleToFileName.get(sentenceTitles.get(position)));
		}
		startActivity(sentenceIntent);
	}

    public void onClick(View v) 
    {
		// Same routing as the sentence screen: each toolbar id maps to one SearchController
		// action, unknown ids are ignored, and shrink and close receive the saved navigation
		// label.
		switch (v.getId())
		{
			case R.id.homeButton:
				searchController.goHome();
			break;
			case R.id.buttonThatShrinksSearchBar:
				searchController.shrinkSearchBar(navigationText);
			break;
			case R.id.menuButton:
				searchController.openMenu();
			break;
			case R.id.verbSearchButton:
				searchController.searchVerbs();
			break;
			case R.id.nounSearchButton:
				searchController.searchNouns();
			break;
			case R.id.closeButton:
				searchController.closeSearch(navigationText);
			break;
		}
    }
}
