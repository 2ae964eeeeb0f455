/*
 * A Handler that AppMainTest registers in BillingHelper.completedHandler. For any message it logs
 * the state and sku of BillingHelper.latestPurchase and, when the state is PURCHASED, makes the
 * activity's statusView visible.
 */
package com.eltelio.content_store;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

final class PurchaseHandler extends Handler {
    final AppMainTest activity;

    PurchaseHandler(AppMainTest activity) {
            this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
    	Log.i("BillingService", "Transaction complete");
        // The message contents are ignored; this needs BillingHelper.latestPurchase to be set
        // before the message is sent.
        Log.i("BillingService", "Transaction status: " + BillingHelper.latestPurchase.state);
        Log.i("BillingService", "Item purchased is: " + BillingHelper.latestPurchase.sku);
               
        // Show the status view once the item has been purchased
        if (BillingHelper.latestPurchase.state.equals(PurchaseState.PURCHASED)) {                    
        	activity.statusView.setVisibility(View.VISIBLE);
        }

    }
}
