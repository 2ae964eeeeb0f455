/*
 * Dialog button handler that finishes the details activity and returns to ContentStoreActivity. It
 * uses that activity as the intent's context and FLAG_ACTIVITY_CLEAR_TOP, so the store replaces
 * the screens above it.
 */
package com.eltelio.content_store;

import android.content.DialogInterface;
import android.content.Intent;

final class GoToStoreListener implements DialogInterface.OnClickListener {
	final PurchaseFinishedListener owner;

	GoToStoreListener(final PurchaseFinishedListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final Intent intent = new Intent(owner.launcher.details, ContentStoreActivity.class);
		owner.launcher.details.finish();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.launcher.details.startActivity(intent);
	}
};
