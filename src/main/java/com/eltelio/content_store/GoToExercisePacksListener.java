/*
 * Dialog button handler that finishes the details activity reached through the owning listener's
 * launcher. It then opens ExercisePacksActivity with FLAG_ACTIVITY_CLEAR_TOP, so an instance
 * already on the back stack comes forward with the activities above it cleared.
 */
package com.eltelio.content_store;

import android.content.DialogInterface;
import android.content.Intent;

import com.eltelio.exercise_packs.ExercisePacksActivity;

final class GoToExercisePacksListener implements DialogInterface.OnClickListener {
	final PurchaseFinishedListener owner;

	GoToExercisePacksListener(final PurchaseFinishedListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final Intent intent = new Intent(owner.launcher.details, ExercisePacksActivity.class);
		owner.launcher.details.finish();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.launcher.details.startActivity(intent);
	}
};
