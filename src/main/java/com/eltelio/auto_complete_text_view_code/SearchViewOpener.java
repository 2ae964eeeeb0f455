/*
 * A Runnable that SearchController.openSearch posts with a 200 ms delay after making the search
 * layout visible, so the focus and keyboard requests reach a field that is already shown.
 */
package com.eltelio.auto_complete_text_view_code;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses a search field and shows the keyboard for it.
 */
public final class SearchViewOpener implements Runnable {

	private final CustomAutoCompleteView searchView;
	
	public SearchViewOpener(CustomAutoCompleteView searchView){
		this.searchView = searchView;
	}
	
	@Override
	public final void run(){
		// Focus is requested first so the keyboard has this field to type into.
		searchView.requestFocus();
		InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
	}
}
