/*
 * Shows the sentences of one exercise pack and opens a practice screen for the sentence the user
 * taps. The pack is the asset whose path arrives in the "xmlName" extra. onCreate sets up the
 * full-screen window and the shared search bar, then reads the XML. Each "eng" element's text is
 * kept raw and also turned into a numbered, space-separated title, and each "sps" element's text
 * goes to a Spanish list. Titles and Spanish lines fill the list view by index. onItemClick picks
 * the target screen from the pack path and passes the lists and the tapped position, while onClick
 * hands every toolbar button to the SearchController.
 */
package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.Intent;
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
import com.eltelio.parsing.SentenceData;
import com.eltelio.splash.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The screen where you choose a sentence from the selected exercise pack
 *
 */
public class ChooseASentenceActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener 
{	
	private ListView sentenceListView;
	private SentenceLists sentenceList;
	private SentenceData sentenceData = new SentenceData();
	public SuggestionArrayAdapter suggestionAdapter;
	private Button closeButton, menuButton, buttonThatShrinksSearchBar, homeButton, 
	navigationBarButton, verbSearchButton, nounSearchButton;
	private TableLayout searchLayout;
	public CustomAutoCompleteView verbReferenceSearchView;
	private TableRow verbAndNounSearchLayout;
	private ArrayList suggestions = new ArrayList();
	private Animation showAnimation, hideAnimation;
	private String navigationText;
	private SearchController searchController;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// These window features are requested before setContentView, because the title feature
		// must be set before content is added.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_a_sentence_activity);
		
		// Builds a controller from the screen's root layout id only to run its layout setup; the
		// instance used for button actions is created below.
		new SearchController(this, this, R.id.choose_a_sentence_layout).setUpLayout();
		
		navigationBarButton = (Button) findViewById(R.id.imgNavigationBar);
		homeButton = (Button) findViewById(R.id.homeButton);
		sentenceListView = (ListView) findViewById(R.id.choose_a_sentence_listview);
		menuButton = (Button) findViewById(R.id.menuButton);
		verbSearchButton = (Button) findViewById(R.id.verbSearchButton);
		nounSearchButton = (Button) findViewById(R.id.nounSearchButton);
		closeButton = (Button) findViewById(R.id.closeButton);
		verbAndNounSearchLayout = (TableRow) findViewById(R.id.verbAndNounSearchLayout);
		buttonThatShrinksSearchBar = (Button) findViewById(R.id.buttonThatShrinksSearchBar);
		searchLayout = (TableLayout) findViewById(R.id.searchLayout);
		verbReferenceSearchView = (CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
		
		// The adapter starts with the empty suggestions list and whatever text the search view
		// holds at creation.
		suggestionAdapter = new SuggestionArrayAdapter(this,suggestions, verbReferenceSearchView.getText().toString(), "ChooseASentenceActivity");
		
		searchController = new SearchController(this, verbReferenceSearchView, searchLayout, menuButton, 
				verbAndNounSearchLayout, suggestionAdapter, "ChooseASentenceActivity", homeButton, navigationBarButton, 
				verbSearchButton, nounSearchButton);
		
		homeButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		buttonThatShrinksSearchBar.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		verbSearchButton.setOnClickListener(this);
		nounSearchButton.setOnClickListener(this);
		
		showAnimation = searchController.getShowAnimation();
		hideAnimation = searchController.getHideAnimation();
		
		try 
		{
			XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			XmlPullParser parser = parserFactory.newPullParser();
			// The asset path comes straight from the intent, for example
			// "sentence_xml/quiz_possessive.xml" as sent by ExercisePacksActivity.
			InputStream packStream = getAssets().open(getIntent().getStringExtra("xmlName"));
			parser.setInput(packStream, null);
			int eventType = parser.getEventType();
			// Numbering starts at 1 and advances only on "eng" elements, so titles are numbered 1,
			// 2, 3 in document order.
			int sentenceNumber = 1;
			for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (parser.getName().equals("eng"))
					{
						// Steps from the start tag to its text event so that getText returns the
						// element's content.
						parser.next();
						sentenceData.sentenceLists.englishSentences.add(parser.getText());
						//the parts of an English sentence are separated by slashes
						sentenceData.tokenizer = new StringTokenizer(parser.getText(), "/");
						while (sentenceData.tokenizer.hasMoreElements())
						{
							sentenceData.sentence = sentenceData.sentence + sentenceData.tokenizer.nextElement().toString() + " ";
						}
						sentenceData.sentenceLists.numberedTitles.add(sentenceNumber + ".) " + sentenceData.sentence);
						// Clears the shared builder so the next sentence does not append to this
						// one.
						sentenceData.sentence = "";
						sentenceNumber++;
						// Skips the "sps" check, since this tag has already matched "eng".
						continue;
					}
					if (parser.getName().equals("sps"))
					{
						parser.next();
						sentenceData.sentenceLists.spanishSentences.add(parser.getText());
					}
				}
			}
			packStream.close();
			// Assigned only after the whole document has been read without an exception.
			sentenceList = sentenceData.sentenceLists;
		} 
		catch (XmlPullParserException xppe)
		{
			xppe.printStackTrace();
		} 
		catch (IOException ioe) 
		{
			ioe.printStackTrace();
		}
		
		// Rows pair the i-th numbered title with the i-th Spanish line, so each "eng" is expected
		// to have a matching "sps" at the same index.
		sentenceListView.setAdapter(new SentenceListAdapter(this, sentenceList.numberedTitles, sentenceList.spanishSentences));
		sentenceListView.setOnItemClickListener(this);
		// Scrolls to the row given in "listRowPosition", or to the top when the extra is absent.
		sentenceListView.setSelection(getIntent().getIntExtra("listRowPosition",0));
		// Saved after setup so that shrinking or closing the search bar can restore the bar's
		// original label.
		navigationText = navigationBarButton.getText().toString();
	}

	/*This class implements onItemClick to send information to the PressPlayToBeginActivity when the listrow is clicked*/
	public void onItemClick(AdapterView parent, View view, int position, long id) 
	{
		// The quiz packs open their own screens instead of the press-play screen.
		Class screen = PressPlayToBeginActivity.class;
		// The exact name is checked first because "sentence_xml/quiz_possessive.xml" also starts
		// with "sentence_xml/quiz_" and would otherwise go to NounActivity.
		if (getIntent().getStringExtra("xmlName").equals("sentence_xml/quiz_possessive.xml"))
		{
			screen = PossessiveAdjectiveActivity.class;
		}
		else if (getIntent().getStringExtra("xmlName").startsWith("sentence_xml/quiz_"))
		{
			screen = NounActivity.class;
		}
		Intent playIntent = new Intent(this, screen);
		playIntent.putExtra("title", ((String) sentenceList.numberedTitles.get(position)).substring(4).trim());
		playIntent.putExtra("engContent", (String) sentenceList.englishSentences.get(position));
		playIntent.putExtra("position", position);
		// "titleList" carries the raw slash-separated English texts, and "justTheTitle" carries
		// the numbered titles, both indexed like "position".
		playIntent.putStringArrayListExtra("titleList", sentenceList.englishSentences);
		playIntent.putStringArrayListExtra("justTheTitle", sentenceList.numberedTitles);
		playIntent.putExtra("xmlName", getIntent().getStringExtra("xmlName"));
		startActivity(playIntent);
	}

	public void onClick(View v) 
	{
		// Each toolbar id maps to one SearchController action, and any other id does nothing;
		// shrink and close receive the saved navigation label.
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
