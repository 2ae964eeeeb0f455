/*
 * Handles the outcome of the flow started by PurchaseLauncher, reaching the details activity
 * through that launcher. When the result's success check passes and a purchase arrives with f
 * equal to 0, it unlocks the product's content from the activity's intent extras. It then offers a
 * dialog leading to exercise packs or back to the store. When the check fails and the result's a
 * field is 7, it marks the item as owned instead.
 */
package com.eltelio.content_store;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

final class PurchaseFinishedListener implements com.c.a.a.a.e {
	final PurchaseLauncher launcher;

	PurchaseFinishedListener(final PurchaseLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public void a(final com.c.a.a.a.g result, final com.c.a.a.a.h purchase)
	{
		System.out.println("onIabPurchaseFinished " + purchase + "]" + result.a);

		if (result.a()) {
			// A successful result with a null purchase, or with a nonzero f, leaves the screen
			// unchanged and shows no dialog.
			if (purchase != null && (purchase.f) == 0) {
				launcher.details.observer.unlockProducts(launcher.details.productId, launcher.details.getIntent().getStringArrayListExtra("arrayListProductId"),
						launcher.details.getIntent().getStringArrayListExtra("arrayListSharedPreferenceName"));

				final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(launcher.details);

				alertDialogBuilder.setTitle("Content Store");
				alertDialogBuilder.setMessage("Product Purchased! Going to Exercise Packs now to show you your new content.");
				alertDialogBuilder.setPositiveButton("OK", new GoToExercisePacksListener(this));
				alertDialogBuilder.setNegativeButton("Cancel", new GoToStoreListener(this));

				alertDialogBuilder.create().show();
			}
		} else if (result.a == 7) {
			// Item already owned
			launcher.details.costView.setText("Owned");

			launcher.details.buyButton.setVisibility(View.GONE);

			Toast.makeText(launcher.details, result.b, Toast.LENGTH_LONG).show();
		}
	}
};
