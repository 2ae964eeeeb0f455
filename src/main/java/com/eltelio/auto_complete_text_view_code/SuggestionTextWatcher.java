package com.eltelio.auto_complete_text_view_code;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.eltelio.exercise_packs.ChooseASentenceActivity;
import com.eltelio.exercise_packs.ExercisePacksActivity;
import com.eltelio.exercise_packs.IncludedSentencesActivity;
import com.eltelio.exercise_packs.PressPlayToBeginActivity;
import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.references.NounCategoriesActivity;
import com.eltelio.references.ReferenceActivity;
import com.eltelio.references.SelectAVerbActivity;
import com.eltelio.references.VerbFormReferenceActivity;

import java.util.ArrayList;

/*
 * Filters the word list as the user types and gives the activity's search view
 * a new adapter that shows the matching words.
 */
public final class SuggestionTextWatcher implements TextWatcher  
{
	private ArrayList allItems;
	private String activityName;
	ArrayList filtered;
	Context context;

	public SuggestionTextWatcher (Context context, ArrayList allItems, String activityName) 
	{
		this.context = context;
		this.allItems = allItems;
		this.activityName = activityName;
	}

	/**
	 * On every change, filters allItems by the field's current text and gives the field a new
	 * SuggestionArrayAdapter built from the result.
	 */
	public final void onTextChanged(CharSequence userInput, int start, int before, int count) 
	{  
		try
		{
			
			Log.e("CustomAutoCompleteTextChangedListener.java", "User input: " + userInput);  
			
			// activityName picks the branch and must match the class of context; each activity
			// keeps its adapter and field under its own names. An unknown name does nothing.
			if(activityName.equals("VerbFormReferenceActivity"))
			{
				VerbFormReferenceActivity activity = ((VerbFormReferenceActivity) context);
				// The old adapter is notified before being replaced; the new one is stored back on
				// the activity so the next change notifies it.
				activity.searchAdapter.notifyDataSetChanged();
					
				// Reads the field itself rather than userInput; the filter and the new adapter get
				// the same text, so matching and highlighting agree.
				filter(activity.searchView.getText ().toString());
			
				// create a new adapter with a filtered array list to the context and textView
				activity.searchAdapter = new SuggestionArrayAdapter (activity, filtered, activity.searchView.getText ().toString(), activityName);
				
				// update the adapter of searchView so as to display the new words with previous suggestions
				activity.searchView.setAdapter (activity.searchAdapter);
			}
			else if(activityName.equals("HomeScreenActivity"))
			{
				HomeScreenActivity activity = ((HomeScreenActivity) context);
				activity.searchAdapter.notifyDataSetChanged();
					
				filter(activity.searchView.getText ().toString());
			
				// create a new adapter with a filtered array list to the context and textView
				activity.searchAdapter = new SuggestionArrayAdapter (activity, filtered, activity.searchView.getText ().toString(), activityName);
				
				// update the adapter of searchView so as to display the new words with previous suggestions
				activity.searchView.setAdapter (activity.searchAdapter);
			}
			else if(activityName.equals("ExercisePacksActivity"))
			{
				ExercisePacksActivity activity = ((ExercisePacksActivity) context);
				activity.suggestionAdapter.notifyDataSetChanged();
					
				filter(activity.verbReferenceSearchView.getText ().toString());
			
				// create a new adapter with a filtered array list to the context and textView
				activity.suggestionAdapter = new SuggestionArrayAdapter (activity, filtered, activity.verbReferenceSearchView.getText ().toString(), activityName);
				
				// update the adapter of searchView so as to display the new words with previous suggestions
				activity.verbReferenceSearchView.setAdapter (activity.suggestionAdapter);
			}
			else if(activityName.equals("ChooseASentenceActivity"))
			{
				ChooseASentenceActivity activity = ((ChooseASentenceActivity) context);
				activity.suggestionAdapter.notifyDataSetChanged();
					
				filter(activity.verbReferenceSearchView.getText ().toString());
			
				activity.suggestionAdapter = new SuggestionArrayAdapter (activity, filtered, activity.verbReferenceSearchView.getText ().toString(), activityName);
				
				activity.verbReferenceSearchView.setAdapter (activity.suggestionAdapter);
			}
			else if(activityName.equals("PressPlayToBeginActivity"))
			{
				PressPlayToBeginActivity activity = ((PressPlayToBeginActivity) context);
				activity.searchAdapter.notifyDataSetChanged();
					
				filter(activity.verbSearchView.getText ().toString());
			
				activity.searchAdapter = new SuggestionArrayAdapter (activity, filtered, activity.verbSearchView.getText ().toString(), activityName);
				
				activity.verbSearchView.setAdapter (activity.searchAdapter);
			}
			else if(activityName.equals("IncludedSentencesActivity"))
			{
				IncludedSentencesActivity activity = ((IncludedSentencesActivity) context);
				activity.searchAdapter.notifyDataSetChanged();
					
				// Here the input field is answerInput, not a search view.
				filter(activity.answerInput.getText ().toString());
			
				activity.searchAdapter = new SuggestionArrayAdapter (activity, filtered, activity.answerInput.getText ().toString(), activityName);
				
				activity.answerInput.setAdapter (activity.searchAdapter);
			}
			else if(activityName.equals("NounCategoriesActivity"))
			{
				NounCategoriesActivity activity = ((NounCategoriesActivity) context);
				activity.searchAdapter.notifyDataSetChanged();
					
				filter(activity.searchView.getText ().toString());
			
				activity.searchAdapter = new SuggestionArrayAdapter (activity, filtered, activity.searchView.getText ().toString(), activityName);
				
				activity.searchView.setAdapter (activity.searchAdapter);
			}
			else if(activityName.equals("ReferenceActivity"))
			{
				ReferenceActivity activity = ((ReferenceActivity) context);
				activity.searchAdapter.notifyDataSetChanged();
					
				filter(activity.searchView.getText ().toString());
			
				activity.searchAdapter = new SuggestionArrayAdapter (activity, filtered, activity.searchView.getText ().toString(), activityName);
				
				activity.searchView.setAdapter (activity.searchAdapter);
			}
			else if(activityName.equals("SelectAVerbActivity"))
			{
				SelectAVerbActivity activity = ((SelectAVerbActivity) context);
				activity.searchAdapter.notifyDataSetChanged();
					
				filter(activity.searchView.getText ().toString());
			
				activity.searchAdapter = new SuggestionArrayAdapter (activity, filtered, activity.searchView.getText ().toString(), activityName);
				
				activity.searchView.setAdapter (activity.searchAdapter);
			}
		}
		catch(NullPointerException e)
		{
			// Errors, including a cast failure when context is not the named activity, are only
			// logged; a failure before setAdapter leaves the field's previous adapter in place.
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds filtered from scratch in allItems order; a new list each call, so earlier adapters
	 * keep their own.
	 */
	private void filter(String text)
	{
		filtered = new ArrayList ();

		// contains is case-sensitive, and empty text matches every item, so clearing the field
		// lists all words.
		for (int i = 0; i < allItems.size(); i++)
		{
			// keep the words that contain the typed text
			if (((String) allItems.get (i)).contains (text))
			{
				// the filtered list is shown by the adapter in a dropdown
				filtered.add(allItems.get (i));
			}
		}
	}
	
	
	/**
	 * Nothing to do before or after a change; all work happens in onTextChanged.
	 */
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	public final void afterTextChanged(Editable s) 
	{
	}
}
