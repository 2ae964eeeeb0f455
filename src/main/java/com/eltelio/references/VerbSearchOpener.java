package com.eltelio.references;

import com.eltelio.auto_complete_text_view_code.SearchViewOpener;

/**
 * Focuses the search field of SelectAVerbActivity and shows the keyboard for it.
 */
final class VerbSearchOpener implements Runnable {

	final SelectAVerbActivity activity;
	
	VerbSearchOpener(SelectAVerbActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run(){
		new SearchViewOpener(activity.searchView).run();
	}
}
