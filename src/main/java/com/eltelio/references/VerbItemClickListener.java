/*
 * On any item click, starts a new SelectAVerbActivity with a "title" extra taken from the search
 * field, each ": " replaced by "-", so "a: b" becomes "a-b".
 */
package com.eltelio.references;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VerbItemClickListener implements AdapterView.OnItemClickListener {

	final SelectAVerbActivity activity;
	
	VerbItemClickListener(SelectAVerbActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
		Intent intent = new Intent(activity, SelectAVerbActivity.class);
		intent.putExtra("title", activity.searchView.getText().toString().replace(": ", "-"));
		activity.startActivity(intent);
	}
}
