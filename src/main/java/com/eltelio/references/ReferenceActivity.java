/*
 * Reference menu listing three fixed dictionaries. Tapping a row compares its label text and
 * starts the matching activity. The search bar works through a SearchController as on the home
 * screen. Here, though, the title to restore is captured when the menu opens, and the home button
 * is live and also goes through the controller.
 */
package com.eltelio.references;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.splash.R;

import java.util.ArrayList;

public class ReferenceActivity extends Activity implements OnClickListener, OnItemClickListener {
	
	private Button menuButton, verbSearchButton, nounSearchButton, closeButton, shrinkSearchButton, navigationBarButton, homeButton;
	/**
	 * Holds the row labels. onItemClick matches on this text rather than on position, so the
	 * labels added in onCreate and the strings compared in onItemClick must stay the same, apart
	 * from letter case.
	 */
	private ArrayList references;
	/**
	 * Stays empty; it is only handed to the search adapter.
	 */
	private ArrayList suggestions;
	private TableRow verbAndNounSearchRow;
	private TableLayout searchLayout;
	private ListView referenceList;
	private SearchController searchController;
	public CustomAutoCompleteView searchView;
	public SuggestionArrayAdapter searchAdapter;
	private String previousTitle;
	
	 public ReferenceActivity() {
	        references = new ArrayList();
	        suggestions = new ArrayList();
	    }

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	      	requestWindowFeature(Window.FEATURE_NO_TITLE);
	      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.references);
	        // A temporary controller bound to the reference_layout root, used only for
	        // setUpLayout; search clicks use the controller made below.
	        new SearchController(this, this, R.id.reference_layout).setUpLayout();
	        referenceList = (ListView) findViewById(R.id.referenceList);
	        navigationBarButton = (Button) findViewById(R.id.imgNavigationBar);
	        homeButton = (Button) findViewById(R.id.homeButton);
	        menuButton = (Button) findViewById(R.id.menuButton);
	        verbSearchButton = (Button) findViewById(R.id.verbSearchButton);
	        nounSearchButton = (Button) findViewById(R.id.nounSearchButton);
	        closeButton = (Button) findViewById(R.id.closeButton);
	        verbAndNounSearchRow = (TableRow) findViewById(R.id.verbAndNounSearchLayout);
	        shrinkSearchButton = (Button) findViewById(R.id.buttonThatShrinksSearchBar);
	        searchLayout = (TableLayout) findViewById(R.id.searchLayout);
	        searchView = (CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
	        // The adapter gets the empty suggestions list and the field's initial text.
	        searchAdapter = new SuggestionArrayAdapter(this, suggestions, searchView.getText().toString(), "ReferenceActivity");
	        searchController = new SearchController(this, searchView, searchLayout, menuButton, verbAndNounSearchRow, searchAdapter, "ReferenceActivity", homeButton, navigationBarButton, verbSearchButton, nounSearchButton);
	        homeButton.setOnClickListener(this);
	        menuButton.setOnClickListener(this);
	        shrinkSearchButton.setOnClickListener(this);
	        closeButton.setOnClickListener(this);
	        verbSearchButton.setOnClickListener(this);
	        nounSearchButton.setOnClickListener(this);
	        references.add("Associative Noun Dictionary");
	        references.add("Associative Adjective Dictionary");
	        references.add("Verb Form Reference");
	        // The list shows the labels in insertion order: noun, adjective, then verb form.
	        referenceList.setAdapter(new ReferenceListAdapter(this, references));
	        referenceList.setOnItemClickListener(this);
	    }

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// position indexes references. For example, position 1 gives "Associative Adjective
		// Dictionary" and starts AdjectiveCategoriesActivity; a label matching none of the three
		// starts nothing.
		if (((String) references.get(position)).equalsIgnoreCase("Associative Noun Dictionary")) {
			Intent nounCategoryIntent = new Intent(ReferenceActivity.this, NounCategoriesActivity.class);
			startActivity(nounCategoryIntent);
		}
		else if (((String) references.get(position)).equalsIgnoreCase("Associative Adjective Dictionary")) {
			Intent adjectiveCategoriesIntent = new Intent(ReferenceActivity.this, AdjectiveCategoriesActivity.class);
			startActivity(adjectiveCategoriesIntent);
		}
		else if (((String) references.get(position)).equalsIgnoreCase("Verb Form Reference")) {
			Intent verbsFormReferenceIntent = new Intent(ReferenceActivity.this, VerbFormReferenceActivity.class);
			startActivity(verbsFormReferenceIntent);
		}
		
	}
	
	@Override
    public void onClick(View v) {
    	switch(v.getId()) {
    		case R.id.homeButton:
    			// Going home is left entirely to the controller.
    			searchController.goHome();
    			break;
        	case R.id.buttonThatShrinksSearchBar:
        		// Restores the title saved when the menu was opened.
        		searchController.shrinkSearchBar(previousTitle);
        		break;
        	case R.id.menuButton:
        		// The title is captured only when the menu is opened. Until then previousTitle is
        		// null, and shrink or close receive null.
        		previousTitle = navigationBarButton.getText().toString();
        		searchController.openMenu();
        		break;
        	case R.id.verbSearchButton:
        		// The verb and noun buttons only forward to the controller, which decides which
        		// search follows.
        		searchController.searchVerbs();
        		break;
        	case R.id.nounSearchButton:
        		searchController.searchNouns();
        		break;
        	case R.id.closeButton:
        		searchController.closeSearch(previousTitle);
        		break;
        }
    }
	
}
