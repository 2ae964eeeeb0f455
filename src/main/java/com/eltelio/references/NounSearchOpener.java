package com.eltelio.references;

import com.eltelio.auto_complete_text_view_code.SearchViewOpener;

/**
 * Focuses the search field of NounCategoriesActivity and shows the keyboard for it.
 */
final class NounSearchOpener implements Runnable {

	final NounCategoriesActivity activity;
	
	NounSearchOpener(NounCategoriesActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run(){
		new SearchViewOpener(activity.searchView).run();
	}
}
