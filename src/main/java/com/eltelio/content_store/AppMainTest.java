/*
 * Starts BillingService when the screen is created and puts a PurchaseHandler for this activity
 * into BillingHelper.completedHandler, so purchase-completion messages reach it. onDestroy stops
 * the service through BillingHelper.context and then clears BillingHelper's static service,
 * context and handler.
 */
package com.eltelio.content_store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

public class AppMainTest extends Activity {
	ImageView statusView;
	private Context context;
	public Handler handler = new PurchaseHandler(this);


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("BillingService", "Starting");
		context = this;
		
		startService(new Intent(context, BillingService.class));
		// The handler holds this activity and is kept in a static field, so onDestroy must null it
		// again or the activity stays reachable.
		BillingHelper.completedHandler = handler;
	}
	

	@Override
	protected void onPause() {
		Log.i("BillingService", "onPause())");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the service first, because the stop call needs BillingHelper.context, which is
		// nulled two lines below.
		BillingHelper.context.stopService(new Intent(BillingHelper.context, BillingService.class));
		 BillingHelper.billingService = null;
         BillingHelper.context = null;
         BillingHelper.completedHandler = null;
         Log.i("BillingService", "Stopping Service");
		super.onDestroy();
	}


}
