package com.eltelio.references;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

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
		activity.searchView.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.searchView, InputMethodManager.SHOW_IMPLICIT);
	}
}
