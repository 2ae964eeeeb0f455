/*
 * Shows the fourteen tense names for one verb, with the verb passed in the "title" extra, plus an
 * autocomplete verb search. onCreate uppercases the part before the first "-" of the extra to
 * build the heading. It passes the full extra, with the tense list, to VerbListAdapter. onClick
 * shows and hides the search bar itself, saving and restoring the title. Home goes through a
 * throwaway SearchController.
 */
package com.eltelio.references;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.auto_complete_text_view_code.SuggestionTextWatcher;
import com.eltelio.auto_complete_text_view_code.VerbDictionaryLoader;
import com.eltelio.splash.R;

import java.util.ArrayList;

public class SelectAVerbActivity extends Activity implements OnClickListener {
	
	private Button titleButton, verbSearchButton, shrinkSearchButton, homeButton;
	private TableLayout searchLayout;
	private String previousTitle;
	/**
	 * Pieces of the "title" extra split on "-"; only the first piece is used for the heading.
	 */
	String[] titleParts;
	public CustomAutoCompleteView searchView;
	public ArrayAdapter searchAdapter;
	private VerbDictionaryLoader wordLoader;
	private String verbTitle;
	/**
	 * Tense labels in fixed display order; VerbListAdapter receives them together with the full
	 * title extra.
	 */
	ArrayList forms;
	private ListView verbList;
	public ArrayList suggestions;
	
	public SelectAVerbActivity() {
		super();
		forms = new ArrayList();
		suggestions = new ArrayList();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verb_form_reference);
		searchView = (CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
        verbSearchButton = (Button) findViewById(R.id.verbReferenceSearchButton);
        shrinkSearchButton = (Button) findViewById(R.id.buttonThatShrinksSearchBar);
        searchLayout = (TableLayout) findViewById(R.id.searchLayout);
        // INVISIBLE keeps the bar's space, so the list does not move when the bar is shown.
        searchLayout.setVisibility(View.INVISIBLE);
        verbSearchButton.setOnClickListener(this);
        shrinkSearchButton.setOnClickListener(this);
        // The activity must be started with a "title" extra. Without one, getStringExtra returns
        // null and the split below throws.
        verbTitle = getIntent().getStringExtra("title");
		titleButton = (Button) findViewById(R.id.imgNavigationBar);
		homeButton = (Button) findViewById(R.id.homeButton);
		homeButton.setOnClickListener(this);
		wordLoader = new VerbDictionaryLoader();
		// The loaded verbs replace the empty constructor list; this same list is passed to the
		// adapter and the text watcher.
		suggestions = wordLoader.loadVerbs(this);
		// The caller replaces ": " with "-". For example, "hablar: to speak" arrives as "hablar-to
		// speak", so titleParts[0] is "hablar" and the title reads "REFERENCE: HABLAR". Any "-" in
		// the first part also splits it.
		titleParts = verbTitle.split("-");
		// toUpperCase uses the default locale.
		titleButton.setText("REFERENCE: " + titleParts[0].toUpperCase());
		verbList = (ListView) findViewById(R.id.verbReferenceList);
		// Fourteen tenses, added in the order the list shows them.
		forms.add("PRESENTE");
		forms.add("PRETERITO");
		forms.add("IMPERFECTO");
		forms.add("FUTURO");
		forms.add("CONDICIONAL");
		forms.add("SUBJUNTIVO PRESENTE");
		forms.add("SUBJUNTIVO PASADO");
		forms.add("IMPERATIVO");
		forms.add("PRESENTE PERFECTO");
		forms.add("PASADO PERFECTO");
		forms.add("FUTURO PERFECTO");
		forms.add("SUBJUNTIVO PRESENTE PERFECTO");
		forms.add("SUBJUNTIVO PASADO PERFECTO");
		forms.add("CONDICIONAL PERFECTO");
		// The adapter gets the whole hyphenated title, not just the verb part.
		verbList.setAdapter(new VerbListAdapter(this, forms, verbTitle));
		searchAdapter = new SuggestionArrayAdapter(this, suggestions, searchView.getText().toString(), "SelectAVerbActivity");
		searchView.setAdapter(searchAdapter);
		// Picking a suggestion is handled by a listener given this activity.
		searchView.setOnItemClickListener(new VerbItemClickListener(this));
        searchView.addTextChangedListener(new SuggestionTextWatcher(this, suggestions, "SelectAVerbActivity"));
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
				// The opener runs on the UI thread 200 ms later, after the bar has been made
				// visible.
				searchView.postDelayed(new VerbSearchOpener(this), 200);
				verbSearchButton.setVisibility(View.INVISIBLE);
				break;
			case R.id.buttonThatShrinksSearchBar:
				// Reverses the open case: restores the title, hides the soft keyboard, hides the
				// bar and brings back the home and search buttons.
				titleButton.setText(previousTitle);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
				homeButton.setVisibility(View.VISIBLE);
				searchLayout.setVisibility(View.INVISIBLE);
				verbSearchButton.setVisibility(View.VISIBLE);
				break;
			case R.id.homeButton:
				// A throwaway controller with layout id 0 is made only to call goHome.
				new SearchController(SelectAVerbActivity.this, SelectAVerbActivity.this, 0).goHome();
				break;
		}
	}
	
}
