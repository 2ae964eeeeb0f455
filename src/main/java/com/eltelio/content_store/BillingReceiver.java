/*
 * Routes in-app billing broadcasts by their action string. A purchase-state change passes the
 * signed data and signature to BillingHelper.handlePurchaseStateChanged. A notification builds a
 * GET_PURCHASE_INFORMATION bundle with a fresh nonce and the notification id, sends it through
 * BillingHelper.billingService, and logs the request id and response code. A response-code
 * broadcast is only logged, and any other action is logged as an error.
 */
package com.eltelio.content_store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * Receiver for in-app billing service actions. These actions are sent by Android Market.
 */
public class BillingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("BillingService", "Received action: " + action);
        if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
            String signedData = intent.getStringExtra("inapp_signed_data");
            String signature = intent.getStringExtra("inapp_signature");
            Log.i("BillingService", "purchaseStateChanged got signedData: " + signedData);
            Log.i("BillingService", "purchaseStateChanged got signature: " + signature);
            BillingHelper.handlePurchaseStateChanged(signedData, signature);
        } else if ("com.android.vending.billing.IN_APP_NOTIFY".equals(action)) {
            String notifyId = intent.getStringExtra("notification_id");
            Log.i("BillingService", "notify got id: " + notifyId);
            // NOTIFY_IDS is put as a string array, so the single id from this broadcast is wrapped
            // in a one-element array.
            String[] notifyIds = {notifyId};
            // The request is sent only while BillingHelper reports the service as available; there
            // is no else branch, so otherwise the notification id is not requested.
            if (!BillingHelper.isServiceUnavailable()) {
                Log.i("BillingService", "getPurchaseInformation()");
                Bundle request = BillingHelper.makeRequestBundle("GET_PURCHASE_INFORMATION");
                request.putLong("NONCE", BillingSecurity.generateNonce());
                request.putStringArray("NOTIFY_IDS", notifyIds);
                try {
                    Bundle response = BillingHelper.billingService.sendBillingRequest(request);
                    Long requestID  = (Long) response.get("REQUEST_ID");
                    Log.i("BillingService", "current request is:" + requestID);
                    // The response code arrives as an int index and BillingResult.fromOrdinal
                    // turns it into a constant, only so the log shows its name.
                    int rptCode=(Integer)response.get("RESPONSE_CODE");
                    String ResponseCode=BillingResult.fromOrdinal(rptCode).toString();
                    Log.i("BillingService", "GET_PURCHASE_INFORMATION Sync Response code: " + ResponseCode);
                }catch (RemoteException e) {
                	// A failed remote call is logged together with the billing-supported status,
                	// and the request is not sent again.
                	Log.e("BillingService", "Failed, internet error maybe", e);
                	Log.e("BillingService", "Billing supported: " + BillingHelper.isBillingSupported());
                }
                
            }
        } else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
            // Missing extras fall back to -1 for the request id and to RESULT_ERROR's ordinal for
            // the code, so the log line still resolves to a named result.
            long requestId = intent.getLongExtra("request_id", -1);
            int responseCodeIndex = intent.getIntExtra("response_code",
                    BillingResult.RESULT_ERROR.ordinal());
            Log.i("BillingService", "checkResponseCode got requestId: " + requestId);
            Log.i("BillingService", "checkResponseCode got responseCode: " + BillingResult.fromOrdinal(responseCodeIndex));
        } else {
            Log.e("BillingService", "unexpected action: " + action);
        }
    }
}
