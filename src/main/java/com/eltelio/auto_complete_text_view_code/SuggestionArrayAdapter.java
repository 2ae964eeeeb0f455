/*
 * Builds dropdown rows for search fields: each row shows one string from the given list, with the
 * first case-insensitive occurrence of the query text coloured yellow. Rows are inflated with the
 * hosting activity's inflater, found by matching the activity name string and casting the context
 * to that class. SuggestionTextWatcher creates a fresh adapter of this kind on each keystroke,
 * passing the filtered list and the current text.
 */
package com.eltelio.auto_complete_text_view_code;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eltelio.exercise_packs.ChooseASentenceActivity;
import com.eltelio.exercise_packs.ExercisePacksActivity;
import com.eltelio.exercise_packs.IncludedSentencesActivity;
import com.eltelio.exercise_packs.PressPlayToBeginActivity;
import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.references.NounCategoriesActivity;
import com.eltelio.references.ReferenceActivity;
import com.eltelio.references.SelectAVerbActivity;
import com.eltelio.references.VerbFormReferenceActivity;
import com.eltelio.splash.R;

import java.util.ArrayList;

public final class SuggestionArrayAdapter extends ArrayAdapter 
{
	private Context context;
	private ArrayList items;
	private String activityName;
	private String searchText;// text to be highlighted in each suggestion
	/**
	 * Layout inflated for each new row in getView.
	 */
	private int layoutResId = R.layout.autocomplete_row_item;

	public SuggestionArrayAdapter (Context context, ArrayList items, String queryText, String actName) 
	{
		super (context, R.id.searchLayout, items);
		this.context = context;
		this.searchText = queryText;
		this.items = items;
		this.activityName = actName;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{
	    View row = convertView;
		try {
		    // A recycled row from the list is reused; only a missing one is inflated.
		    if (row == null)
		    {
		        LayoutInflater inflater = null;

		        // The name must equal one of these nine strings and match the context's class for
		        // the cast; with no match the inflater stays null, inflate throws, the catch
		        // prints it and getView returns null.
		        if (activityName.equals("HomeScreenActivity"))
		        	inflater = ((HomeScreenActivity) context).getLayoutInflater();
		        else if (activityName.equals("VerbFormReferenceActivity"))
			    	inflater = ((VerbFormReferenceActivity) context).getLayoutInflater();
		        else if (activityName.equals("ExercisePacksActivity"))
			        inflater = ((ExercisePacksActivity) context).getLayoutInflater();
		        else if (activityName.equals("ChooseASentenceActivity"))
			        inflater = ((ChooseASentenceActivity) context).getLayoutInflater();
		        else if (activityName.equals("PressPlayToBeginActivity"))
			        inflater = ((PressPlayToBeginActivity) context).getLayoutInflater();
		        else if (activityName.equals("IncludedSentencesActivity"))
			        inflater = ((IncludedSentencesActivity) context).getLayoutInflater();
		        else if (activityName.equals("NounCategoriesActivity"))
			        inflater = ((NounCategoriesActivity) context).getLayoutInflater();
		        else if (activityName.equals("ReferenceActivity"))
			        inflater = ((ReferenceActivity) context).getLayoutInflater();
		        else if (activityName.equals("SelectAVerbActivity"))
			        inflater = ((SelectAVerbActivity) context).getLayoutInflater();
		        
		        // Passing the parent with attachToRoot false gives the row its layout parameters
		        // while leaving the list to add it.
		        row = inflater.inflate(this.layoutResId, parent, false);
		    }
		    TextView textViewItem = (TextView)row.findViewById(R.id.autocomplteTextView);
		    
	    	// Plain text is set first so the row still shows the word if the highlighting below
	    	// fails.
	    	textViewItem.setText((String) items.get(position));
		    
		    String text = (String) items.get(position);
		    
		    // Case-insensitive match: item "Manger" with query "an" gives startPos 1 and endPos 3,
		    // colouring "an"; a query not found gives -1, setSpan throws, and the plain text
		    // stays.
		    int startPos = text.toLowerCase().indexOf(searchText.toLowerCase());
		    int endPos = startPos + searchText.length();
		    
		    // a new spannable that is renderable by TextView
	        Spannable spannableText = Spannable.Factory.getInstance().newSpannable(text);
	        // Set the foreground color from the startPos till the endPos 
	        
	        spannableText.setSpan(new ForegroundColorSpan(Color.YELLOW), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    
		    // Edit the text in the TextView
	        textViewItem.setText(spannableText);

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


	    return row;
	}
}
