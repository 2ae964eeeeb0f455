/*
 * Links a click on a noun suggestion to SearchController.search; SearchController.searchNouns
 * makes one for each noun search and sets it as the field's item-click listener.
 */
package com.eltelio.auto_complete_text_view_code;

import android.view.View;
import android.widget.AdapterView;

/**
 * Looks up the picked noun, the field's text, through the controller.
 */
final class NounPickListener implements AdapterView.OnItemClickListener {

	final SearchController controller;
	
	private final CustomAutoCompleteView searchView;
	
	NounPickListener(SearchController controller, CustomAutoCompleteView searchView){
		this.controller = controller;
		this.searchView = searchView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
		// The position and id are unused, and search splits the text at ": " itself.
		controller.search(searchView.getText().toString());
	}
}
