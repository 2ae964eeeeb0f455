/*
 * An AutoCompleteTextView that never narrows its suggestions itself: every filter pass runs with
 * empty text, so the dropdown lists whatever the current adapter holds.
 */
package com.eltelio.auto_complete_text_view_code;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class CustomAutoCompleteView extends AutoCompleteTextView 
{  
	public CustomAutoCompleteView(Context context) 
	{  
		super(context);  
	}  
	  
	public CustomAutoCompleteView(Context context, AttributeSet attrs) 
	{  
		super(context, attrs);  
	}  
	  
	/**
	 * Constructors pass straight through, so the view works from code or from layout XML.
	 */
	public CustomAutoCompleteView(Context context, AttributeSet attrs, int defStyle) 
	{  
		super(context, attrs, defStyle);
	}  
	  
	// Always filter with empty text so the adapter shows its whole list
	protected void performFiltering(CharSequence text, int keyCode)
	{
		String filterText = "";
		super.performFiltering(filterText, keyCode);
	}  
}
