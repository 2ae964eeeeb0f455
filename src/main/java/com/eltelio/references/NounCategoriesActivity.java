/*
 * Noun dictionary screen. It reuses the adjective_categories layout with a new title, lists noun
 * groups parsed from dictionaries_xml/nouns.xml and sorted, and adds an autocomplete search fed by
 * NounDictionaryLoader. Unlike the home and reference screens, onClick here shows and hides the
 * search bar itself. A SearchController is made for the search widgets, and a separate one with
 * layout id 0 is made only for going home. The list in suggestions is shared by the adapter and
 * the text watcher.
 */
package com.eltelio.references;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.NounDictionaryLoader;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.auto_complete_text_view_code.SuggestionTextWatcher;
import com.eltelio.parsing.GroupIdParser;
import com.eltelio.splash.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class NounCategoriesActivity extends Activity implements OnClickListener {
	
	SearchController searchController;
	private ListView categoriesList;
	private XmlPullParser xmlParser;
	private AssetManager assetManager;
	private Button homeButton, titleButton, searchButton, shrinkSearchButton;
	private NounDictionaryLoader wordLoader;
	public CustomAutoCompleteView searchView;
	public SuggestionArrayAdapter searchAdapter;
	private TableLayout searchLayout;
	ArrayList nounGroups;
	HashMap nounsByName;
	private String previousTitle;
	public ArrayList suggestions;
	String pickedNoun;
	
	public NounCategoriesActivity() {
		super();
		nounGroups = new ArrayList();
		nounsByName = new HashMap();
		suggestions = new ArrayList();
		pickedNoun = "";
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      	
		super.onCreate(savedInstanceState);
		// The adjective layout is reused, so the view ids below, such as adjectiveCategoriesList
		// and verbReferenceSearchButton, come from that layout.
		setContentView(R.layout.adjective_categories);
	
		homeButton = (Button) findViewById(R.id.homeButton);
		titleButton = (Button) findViewById(R.id.imgNavigationBar);
		titleButton.setText(R.string.noun_categories_header);
		categoriesList = (ListView) findViewById(R.id.adjectiveCategoriesList);
		searchView = (CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
		searchButton = (Button) findViewById(R.id.verbReferenceSearchButton);
		shrinkSearchButton = (Button) findViewById(R.id.buttonThatShrinksSearchBar);
		searchLayout = (TableLayout) findViewById(R.id.searchLayout);
		wordLoader = new NounDictionaryLoader();
		// INVISIBLE hides the bar but keeps its space, so the list does not shift when the bar is
		// shown.
		searchLayout.setVisibility(View.INVISIBLE);
		
		homeButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		shrinkSearchButton.setOnClickListener(this);
		// The loaded nouns replace the empty list from the constructor. That same list object then
		// goes to both the adapter and the text watcher below.
		suggestions = wordLoader.loadNouns(this);
		searchAdapter = new SuggestionArrayAdapter(this, suggestions, searchView.getText().toString(), "NounCategoriesActivity");
		searchView.setAdapter(searchAdapter);
		// The search button takes the menu button's slot, and null is passed for the row and for
		// the verb and noun search buttons.
		searchController = new SearchController(this, searchView, searchLayout, searchButton, null, searchAdapter, "NounCategoriesActivity", homeButton, titleButton, null, null);
		searchView.setOnItemClickListener(new NounCategoryItemClickListener(this));
        searchView.addTextChangedListener(new SuggestionTextWatcher(this, suggestions, "NounCategoriesActivity"));
		try {
			
			XmlPullParserFactory xmlParserFactory = XmlPullParserFactory.newInstance();
		    xmlParserFactory.setNamespaceAware(true);
		    xmlParser = xmlParserFactory.newPullParser();
		    assetManager = getAssets();
		    InputStream xmlStream = assetManager.open("dictionaries_xml/nouns.xml");
		    xmlParser.setInput(xmlStream, null);
		    // On any failure nounGroups keeps the empty constructor list, and sorting an empty list is
		    // a no-op.
		    nounGroups = new GroupIdParser().parseGroupIds(xmlParser);
		    xmlStream.close();
		    
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Sorting uses the natural order of the parsed group objects, so they must be Comparable,
		// or this throws ClassCastException.
		Collections.sort(nounGroups);
		categoriesList.setAdapter(new AccordionAdapter(this, nounGroups, "nouns"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The order matters: the title is saved before it is cleared, so the shrink case can
			// restore it.
			case R.id.verbReferenceSearchButton:
				homeButton.setVisibility(View.GONE);
				searchLayout.setVisibility(View.VISIBLE);
				previousTitle = titleButton.getText().toString();
				titleButton.setText("");
				// The opener runs on the UI thread 200 ms later, after the visibility changes
				// above have been applied.
				searchView.postDelayed(new NounSearchOpener(this), 200);
				searchButton.setVisibility(View.INVISIBLE);
				break;
			case R.id.buttonThatShrinksSearchBar:
				// Undoes the open case step by step: restores the saved title, hides the soft
				// keyboard for the search field's window, and swaps the bar back for the home and
				// search buttons.
				titleButton.setText(previousTitle);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
				homeButton.setVisibility(View.VISIBLE);
				searchLayout.setVisibility(View.INVISIBLE);
				searchButton.setVisibility(View.VISIBLE);
				break;
			case R.id.homeButton:
				// A throwaway controller with layout id 0 is made only to call goHome.
				new SearchController(NounCategoriesActivity.this, NounCategoriesActivity.this, 0).goHome();
				break;
		}
	}

}
