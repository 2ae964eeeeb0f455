package com.eltelio.references;

import com.eltelio.auto_complete_text_view_code.SearchViewOpener;

/**
 * Focuses the search field of VerbFormReferenceActivity and shows the keyboard for it.
 */
final class VerbFormSearchOpener implements Runnable {

	final VerbFormReferenceActivity activity;
	
	VerbFormSearchOpener(VerbFormReferenceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run(){
		new SearchViewOpener(activity.searchView).run();
	}
}
