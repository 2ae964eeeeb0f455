/*
 * Handles a click by ignoring the view and calling goHome on a new SearchController built from the
 * activity, passed twice, and 0.
 */
package com.eltelio.references;

import android.view.View;

import com.eltelio.auto_complete_text_view_code.SearchController;

final class AdjectiveCategoriesClickListener implements View.OnClickListener {

	final AdjectiveCategoriesActivity activity;
	
	AdjectiveCategoriesClickListener(AdjectiveCategoriesActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v){
		new SearchController(activity, activity, 0).goHome();
	}
}
