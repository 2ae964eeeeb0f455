/*
 * Lists every verb from VerbDictionaryLoader and leads to SelectAVerbActivity, either by tapping a
 * row or by picking a search suggestion. The single verbs list backs the ListView, the search
 * adapter and the text watcher. onItemClick turns the chosen entry into the "title" extra that
 * SelectAVerbActivity splits. Opening and shrinking the search bar is done directly in onClick.
 */
package com.eltelio.references;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.auto_complete_text_view_code.SuggestionTextWatcher;
import com.eltelio.auto_complete_text_view_code.VerbDictionaryLoader;
import com.eltelio.parsing.VerbListParser;
import com.eltelio.splash.R;

import java.util.ArrayList;

public class VerbFormReferenceActivity extends Activity implements OnClickListener, OnItemClickListener {
	
	/**
	 * Replaced in onCreate by the loaded verb list; the constructor's empty list exists only until
	 * then.
	 */
	public ArrayList verbs;
	private Button verbSearchButton, shrinkSearchButton, homeButton, titleButton;
	private VerbListParser verbFormParser;
	private TableLayout searchLayout;
	private String previousTitle;
	private VerbDictionaryLoader verbLoader;
	private ListView verbList;
	public CustomAutoCompleteView searchView;
	public ArrayAdapter searchAdapter;
	
	public VerbFormReferenceActivity() {
		super();
		verbs = new ArrayList();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_a_verb);
		
		searchView = (CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
		verbSearchButton = (Button) findViewById(R.id.verbReferenceSearchButton);
        shrinkSearchButton = (Button) findViewById(R.id.buttonThatShrinksSearchBar);
        searchLayout = (TableLayout) findViewById(R.id.searchLayout);
        homeButton = (Button) findViewById(R.id.homeButton);
        titleButton = (Button) findViewById(R.id.imgNavigationBar);
        verbLoader = new VerbDictionaryLoader();
        // INVISIBLE keeps the bar's space, so the list does not shift when it appears.
        searchLayout.setVisibility(View.INVISIBLE);
        verbSearchButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        shrinkSearchButton.setOnClickListener(this);
        verbList = (ListView) findViewById(R.id.verbList);
		verbFormParser = new VerbListParser();
		// This one list is shared by the list adapter, the search adapter and the text watcher
		// below.
		verbs = verbLoader.loadVerbs(this);
		verbList.setAdapter(new ReferenceListAdapter(this, verbs));
		searchAdapter = new SuggestionArrayAdapter(this, verbs, searchView.getText().toString(), "VerbFormReferenceActivity");
		searchView.setAdapter(searchAdapter);
		searchView.setOnItemClickListener(new VerbFormItemClickListener(this));
		verbList.setOnItemClickListener(this);
		searchView.addTextChangedListener(new SuggestionTextWatcher(this, verbs, "VerbFormReferenceActivity"));
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// The background is set on the whole ListView, and later checks overwrite earlier ones.
		// With 5 verbs, position 0 gives top, 1 to 3 give middle, and 4 first gets middle and then
		// bottom. With a single verb, position 0 ends as bottom.
		if (position == 0) {
			verbList.setBackgroundResource(R.drawable.top_row_selected);
		}
		if (position > 0 && position < verbs.size()) {
			verbList.setBackgroundResource(R.drawable.middle_row_selected);
		}
		if (position == (verbs.size() - 1)) {
			verbList.setBackgroundResource(R.drawable.bottom_row_selected);
		}
		Intent selectAVerbIntent = new Intent(VerbFormReferenceActivity.this, SelectAVerbActivity.class);
		// ": " becomes "-" because SelectAVerbActivity splits the extra on "-". For example, "ser:
		// to be" is sent as "ser-to be".
		selectAVerbIntent.putExtra("title", ((String) verbs.get(position)).replace(": ", "-"));
		startActivity(selectAVerbIntent);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.verbReferenceSearchButton:
				homeButton.setVisibility(View.GONE);
				searchLayout.setVisibility(View.VISIBLE);
				// The title is saved before being cleared, so the shrink case can restore it.
				previousTitle = titleButton.getText().toString();
				titleButton.setText("");
				// The opener runs on the UI thread 200 ms later, after the bar is visible.
				searchView.postDelayed(new VerbFormSearchOpener(this), 200);
				verbSearchButton.setVisibility(View.INVISIBLE);
				break;
			case R.id.buttonThatShrinksSearchBar:
				// Reverses the open case: restores the title, hides the soft keyboard and swaps
				// the bar back for the home and search buttons.
				titleButton.setText(previousTitle);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
				homeButton.setVisibility(View.VISIBLE);
				searchLayout.setVisibility(View.INVISIBLE);
				verbSearchButton.setVisibility(View.VISIBLE);
				break;
			case R.id.homeButton:
				// A throwaway controller with layout id 0 is made only to call goHome.
				new SearchController(VerbFormReferenceActivity.this, VerbFormReferenceActivity.this, 0).goHome();
				break;
		}
	}
}
