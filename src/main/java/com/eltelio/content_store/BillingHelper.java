/*
 * Keeps billing state in static fields shared across the app and wraps calls to the Market billing
 * service. makeRequestBundle builds the common request fields, and isBillingSupported sends a
 * CHECK_BILLING_SUPPORTED request through it. handlePurchaseStateChanged checks the signature with
 * verify, parses the first order into latestPurchase and then signals completedHandler. Requests
 * need context to be set, and isBillingSupported answers false while billingService is null.
 */
package com.eltelio.content_store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;
import com.eltelio.splash.R;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static link to the Market billing service. BillingService sets context and billingService,
 * AppMainTest sets completedHandler, which hears of each verified purchase in latestPurchase.
 */
public class BillingHelper {
	public static Handler completedHandler;
	public static Context context;
	public static IMarketBillingService billingService;
	public static Purchase latestPurchase;

	public static boolean isServiceUnavailable() {
		return billingService == null;
	}

	/**
	 * With context null this throws, because the package name comes from it.
	 */
	public static Bundle makeRequestBundle(String method) {
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", method);
		request.putInt("API_VERSION", 1);
		request.putString("PACKAGE_NAME", context.getPackageName());
		return request;
	}

	public static boolean isBillingSupported() {
		if (isServiceUnavailable()) {
			return false;
		}
		try {
			Bundle response = billingService.sendBillingRequest(makeRequestBundle("CHECK_BILLING_SUPPORTED"));
			// A missing RESPONSE_CODE defaults to RESULT_ERROR's ordinal, so it counts as
			// unsupported, and codes are compared as BillingResult ordinals.
			return response.getInt("RESPONSE_CODE", BillingResult.RESULT_ERROR.ordinal()) == BillingResult.RESULT_OK.ordinal();
		} catch (RemoteException e) {
			Log.e("BillingService", "Billing supported check failed", e);
			return false;
		}
	}

	/**
	 * Takes the first order of signedData as latestPurchase, only when signature verifies against
	 * the app's key (R.string.content_store_key); otherwise nothing changes.
	 */
	public static void handlePurchaseStateChanged(String signedData, String signature) {
		if (!verify(signedData, signature)) {
			Log.w("BillingService", "Purchase state change ignored: signature does not verify");
			return;
		}
		try {
			// Only orders[0] is read. An absent or empty orders array, or a missing purchaseState
			// or productId, throws JSONException and leaves latestPurchase unchanged.
			JSONObject order = new JSONObject(signedData).getJSONArray("orders").getJSONObject(0);
			latestPurchase = new Purchase(PurchaseState.fromOrdinal(order.getInt("purchaseState")),
					order.optString("orderId"), order.optString("packageName"), order.getString("productId"),
					order.optLong("purchaseTime"), order.optString("purchaseToken"));
		} catch (JSONException e) {
			Log.e("BillingService", "Bad purchase data", e);
			return;
		}
		// The message carries no data; the handler reads latestPurchase.
		if (completedHandler != null) {
			completedHandler.sendEmptyMessage(0);
		}
	}

	private static boolean verify(String signedData, String signature) {
		if (context == null || signedData == null || signature == null) {
			return false;
		}
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(context.getString(R.string.content_store_key), Base64.DEFAULT))));
			// The bytes checked are signedData exactly as received, so it must arrive unmodified.
			sig.update(signedData.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			// An empty or malformed key or signature verifies nothing.
			return false;
		}
	}
}
