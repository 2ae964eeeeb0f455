package com.eltelio.auto_complete_text_view_code;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.splash.Splash;

import java.util.ArrayList;

/**
 * Drives the search bar of a screen: the menu row with the verb and noun search buttons, the search
 * field with its suggestions, and the home button. A controller made with only a root layout id
 * paints that layout's background or goes home.
 */
public final class SearchController 
{
	private Activity context;
	private Activity activity;
	private int rootLayoutId;
	private CustomAutoCompleteView searchView;
	private TableLayout searchLayout;
	private TableRow verbAndNounSearchRow;
	private SuggestionArrayAdapter searchAdapter;
	private String activityName;
	private Button menuButton, homeButton, navigationBarButton;
	private SuggestionTextWatcher textWatcher;
	private Animation showAnimation, hideAnimation;

	public SearchController (Activity context, Activity activity, int rootLayoutId)
	{
		this.context = context;
		this.activity = activity;
		this.rootLayoutId = rootLayoutId;
	}

	public SearchController (Activity activity, CustomAutoCompleteView searchView, TableLayout searchLayout, Button menuButton, 
			TableRow verbAndNounSearchRow, SuggestionArrayAdapter searchAdapter, String activityName, Button homeButton, 
			Button navigationBarButton, Button verbSearchButton, Button nounSearchButton)
	{
		this (activity, activity, 0);
		this.searchView = searchView;
		this.searchLayout = searchLayout;
		this.menuButton = menuButton;
		this.verbAndNounSearchRow = verbAndNounSearchRow;
		this.searchAdapter = searchAdapter;
		this.activityName = activityName;
		this.homeButton = homeButton;
		this.navigationBarButton = navigationBarButton;
		// the menu row slides down out of the bar and back up into it
		showAnimation = new TranslateAnimation (Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, 
				Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
		showAnimation.setDuration (300);
		hideAnimation = new TranslateAnimation (Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, 
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		hideAnimation.setDuration (300);
	}

	public final Animation getShowAnimation ()
	{
		return showAnimation;
	}

	public final Animation getHideAnimation ()
	{
		return hideAnimation;
	}

	/**
	 * Paints the background of the screen's root layout.
	 */
	public final void setUpLayout ()
	{
		activity.findViewById (rootLayoutId).setBackgroundColor (Color.rgb (0x1F, 0x3A, 0x5F));
	}

	public final void goHome ()
	{
		Intent homeIntent = new Intent (context, HomeScreenActivity.class);
		homeIntent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity (homeIntent);
		activity.finish ();
	}

	/**
	 * Shows the row with the verb and noun search buttons in place of the title.
	 */
	public final void openMenu ()
	{
		navigationBarButton.setText ("");
		menuButton.setVisibility (View.INVISIBLE);
		homeButton.setVisibility (View.GONE);
		verbAndNounSearchRow.setVisibility (View.VISIBLE);
		verbAndNounSearchRow.startAnimation (showAnimation);
	}

	/**
	 * Hides the menu row and gives the title back.
	 */
	public final void closeSearch (String title)
	{
		// a view with a running animation is still drawn after it is gone, until the animation ends
		verbAndNounSearchRow.startAnimation (hideAnimation);
		verbAndNounSearchRow.setVisibility (View.GONE);
		navigationBarButton.setText (title);
		showButtons ();
	}

	public final void searchVerbs ()
	{
		openSearch (new VerbDictionaryLoader ().loadVerbs (activity), new VerbPickListener (activity, searchView));
	}

	public final void searchNouns ()
	{
		openSearch (new NounDictionaryLoader ().loadNouns (activity), new NounPickListener (this, searchView));
	}

	/**
	 * Closes the search field and its keyboard and gives the title back.
	 */
	public final void shrinkSearchBar (String title)
	{
		navigationBarButton.setText (title);
		InputMethodManager imm = (InputMethodManager) activity.getSystemService (Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow (searchView.getWindowToken (), 0);
		searchLayout.setVisibility (View.GONE);
		showButtons ();
	}

	/**
	 * Shows the group of a picked noun ("word: meaning") with the nouns it holds; a word that is in
	 * no group shows nothing.
	 */
	public final void search (String text)
	{
		String group = (String) Splash.nounGroupIds.get (text.split (": ")[0]);
		ArrayList nouns = (ArrayList) Splash.nounGroups.get (group);
		if (nouns == null)
			return;

		String list = "";
		for (int i = 0; i < nouns.size (); i++)
		{
			list = list + nouns.get (i) + "\n";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder (activity);
		builder.setTitle (group);
		builder.setMessage (list);
		builder.setPositiveButton ("OK", null);
		builder.create ().show ();
	}

	/**
	 * Fills the suggestions with words, shows the search field in place of the menu row and opens
	 * the keyboard; picking a suggestion runs pickListener.
	 */
	private void openSearch (ArrayList words, AdapterView.OnItemClickListener pickListener)
	{
		// the watcher of an earlier search is dropped, so only these words are suggested
		if (textWatcher != null)
			searchView.removeTextChangedListener (textWatcher);
		searchView.setText ("");
		searchAdapter.clear ();
		searchAdapter.addAll (words);
		searchView.setAdapter (searchAdapter);
		textWatcher = new SuggestionTextWatcher (activity, words, activityName);
		searchView.addTextChangedListener (textWatcher);
		searchView.setOnItemClickListener (pickListener);

		verbAndNounSearchRow.setVisibility (View.GONE);
		navigationBarButton.setText ("");
		menuButton.setVisibility (View.INVISIBLE);
		homeButton.setVisibility (View.GONE);
		searchLayout.setVisibility (View.VISIBLE);
		// the keyboard is asked for once the field is shown
		searchView.postDelayed (new SearchViewOpener (searchView), 200);
	}

	// The home screen keeps its home button hidden.
	private void showButtons ()
	{
		menuButton.setVisibility (View.VISIBLE);
		if (!activityName.equals ("HomeScreenActivity"))
			homeButton.setVisibility (View.VISIBLE);
	}
}
