package com.eltelio.references;

import android.view.View;
import android.widget.AdapterView;

/**
 * Ignores which item was clicked and searches for the current text of the activity's search field,
 * keeping that text in pickedNoun.
 */
final class NounCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final NounCategoriesActivity activity;
	
	NounCategoryItemClickListener(NounCategoriesActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
		activity.pickedNoun = activity.searchView.getText().toString();
		activity.searchController.search(activity.pickedNoun);
	}
}
