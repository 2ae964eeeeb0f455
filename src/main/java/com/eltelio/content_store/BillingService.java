/*
 * A service whose onCreate publishes itself as BillingHelper.context and asks to bind to the
 * Market billing service. onServiceConnected and onServiceDisconnected then set and clear
 * BillingHelper.billingService, so BillingHelper.isServiceUnavailable stays true until the
 * connection arrives. onDestroy unbinds only if the bind call returned true.
 */
package com.eltelio.content_store;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

/**
 * Binds to Android Market's billing service and hands it to BillingHelper.
 */
public class BillingService extends Service implements ServiceConnection {
	private boolean bound;

	@Override
	public void onCreate() {
		super.onCreate();
		BillingHelper.context = this;
		bound = bindService(new Intent("com.android.vending.billing.MarketBillingService.BIND")
				.setPackage("com.android.vending"), this, Context.BIND_AUTO_CREATE);
		Log.i("BillingService", "Market billing service bound: " + bound);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so this service offers no binding interface of its own.
		return null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		BillingHelper.billingService = IMarketBillingService.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		BillingHelper.billingService = null;
	}

	@Override
	public void onDestroy() {
		if (bound) {
			unbindService(this);
		}
		super.onDestroy();
	}
}
