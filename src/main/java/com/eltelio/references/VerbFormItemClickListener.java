/*
 * When an item is clicked, this starts SelectAVerbActivity from the owning
 * VerbFormReferenceActivity; the clicked position and id are not read.
 */
package com.eltelio.references;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VerbFormItemClickListener implements AdapterView.OnItemClickListener {
	
	final VerbFormReferenceActivity activity;
	
	VerbFormItemClickListener( VerbFormReferenceActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick( AdapterView av, View view, int pos, long id ) {
		Intent intent = new Intent( activity, SelectAVerbActivity.class );
		// The "title" extra is the search field's text with every ": " replaced by "-".
		intent.putExtra("title", activity.searchView.getText().toString().replace(": ", "-"));
		activity.startActivity(intent);
	}
}
