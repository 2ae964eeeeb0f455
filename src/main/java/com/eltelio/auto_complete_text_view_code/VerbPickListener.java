package com.eltelio.auto_complete_text_view_code;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eltelio.references.SelectAVerbActivity;

/**
 * Opens SelectAVerbActivity for the picked verb; the "title" extra is the field's text with each
 * ": " replaced by "-".
 */
final class VerbPickListener implements AdapterView.OnItemClickListener {

	final Activity activity;
	
	private final CustomAutoCompleteView searchView;
	
	VerbPickListener(Activity activity, CustomAutoCompleteView searchView){
		this.activity = activity;
		this.searchView = searchView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
		Intent intent = new Intent(activity, SelectAVerbActivity.class);
		intent.putExtra("title", searchView.getText().toString().replace(": ", "-"));
		activity.startActivity(intent);
	}
}
