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
	public final void onTextChanged(CharSequence userInput, int arg1, int arg2, int arg3) 
	{  
		try
		{
			
			Log.e("CustomAutoCompleteTextChangedListener.java", "User input: " + userInput);  
			
			// activityName picks the branch and must match the class of context; each activity
			// keeps its adapter and field under its own names. An unknown name does nothing.
			if(activityName.equals("VerbFormReferenceActivity"))
			{
				VerbFormReferenceActivity mContext = ((VerbFormReferenceActivity) context);
				// The old adapter is notified before being replaced; the new one is stored back on
				// the activity so the next change notifies it.
				mContext.searchAdapter.notifyDataSetChanged();
					
				// Reads the field itself rather than userInput; the filter and the new adapter get
				// the same text, so matching and highlighting agree.
				filter(mContext.searchView.getText ().toString());
			
				// create a new adapter with a filtered array list to the context and textView
				mContext.searchAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.searchView.getText ().toString(), activityName);
				
				// update the adapter of searchView so as to display the new words with previous suggestions
				mContext.searchView.setAdapter (mContext.searchAdapter);
			}
			else if(activityName.equals("HomeScreenActivity"))
			{
				HomeScreenActivity mContext = ((HomeScreenActivity) context);
				mContext.searchAdapter.notifyDataSetChanged();
					
				filter(mContext.searchView.getText ().toString());
			
				// create a new adapter with a filtered array list to the context and textView
				mContext.searchAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.searchView.getText ().toString(), activityName);
				
				// update the adapter of searchView so as to display the new words with previous suggestions
				mContext.searchView.setAdapter (mContext.searchAdapter);
			}
			else if(activityName.equals("ExercisePacksActivity"))
			{
				ExercisePacksActivity mContext = ((ExercisePacksActivity) context);
				mContext.suggestionAdapter.notifyDataSetChanged();
					
				filter(mContext.verbReferenceSearchView.getText ().toString());
			
				// create a new adapter with a filtered array list to the context and textView
				mContext.suggestionAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.verbReferenceSearchView.getText ().toString(), activityName);
				
				// update the adapter of searchView so as to display the new words with previous suggestions
				mContext.verbReferenceSearchView.setAdapter (mContext.suggestionAdapter);
			}
			else if(activityName.equals("ChooseASentenceActivity"))
			{
				ChooseASentenceActivity mContext = ((ChooseASentenceActivity) context);
				mContext.suggestionAdapter.notifyDataSetChanged();
					
				filter(mContext.verbReferenceSearchView.getText ().toString());
			
				mContext.suggestionAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.verbReferenceSearchView.getText ().toString(), activityName);
				
				mContext.verbReferenceSearchView.setAdapter (mContext.suggestionAdapter);
			}
			else if(activityName.equals("PressPlayToBeginActivity"))
			{
				PressPlayToBeginActivity mContext = ((PressPlayToBeginActivity) context);
				mContext.searchAdapter.notifyDataSetChanged();
					
				filter(mContext.verbSearchView.getText ().toString());
			
				mContext.searchAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.verbSearchView.getText ().toString(), activityName);
				
				mContext.verbSearchView.setAdapter (mContext.searchAdapter);
			}
			else if(activityName.equals("IncludedSentencesActivity"))
			{
				IncludedSentencesActivity mContext = ((IncludedSentencesActivity) context);
				mContext.searchAdapter.notifyDataSetChanged();
					
				// Here the input field is answerInput, not a search view.
				filter(mContext.answerInput.getText ().toString());
			
				mContext.searchAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.answerInput.getText ().toString(), activityName);
				
				mContext.answerInput.setAdapter (mContext.searchAdapter);
			}
			else if(activityName.equals("NounCategoriesActivity"))
			{
				NounCategoriesActivity mContext = ((NounCategoriesActivity) context);
				mContext.searchAdapter.notifyDataSetChanged();
					
				filter(mContext.searchView.getText ().toString());
			
				mContext.searchAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.searchView.getText ().toString(), activityName);
				
				mContext.searchView.setAdapter (mContext.searchAdapter);
			}
			else if(activityName.equals("ReferenceActivity"))
			{
				ReferenceActivity mContext = ((ReferenceActivity) context);
				mContext.searchAdapter.notifyDataSetChanged();
					
				filter(mContext.searchView.getText ().toString());
			
				mContext.searchAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.searchView.getText ().toString(), activityName);
				
				mContext.searchView.setAdapter (mContext.searchAdapter);
			}
			else if(activityName.equals("SelectAVerbActivity"))
			{
				SelectAVerbActivity mContext = ((SelectAVerbActivity) context);
				mContext.searchAdapter.notifyDataSetChanged();
					
				filter(mContext.searchView.getText ().toString());
			
				mContext.searchAdapter = new SuggestionArrayAdapter (mContext, filtered, mContext.searchView.getText ().toString(), activityName);
				
				mContext.searchView.setAdapter (mContext.searchAdapter);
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
				filtered.add(((String) allItems.get (i)).toString ());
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
