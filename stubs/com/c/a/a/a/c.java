// Stand-in for outside code: the client class of an obfuscated in-app billing library (com.c.a.a.a),
// which the app's content store and splash screen drive. No store is reachable here, so this
// stand-in answers unpaid: setup succeeds, no product is owned, and a buy attempt buys nothing
// (the buy intent is refused as billing unavailable). Only a test's own call to markOwned may
// mark a product owned. Purchase results are checked against the app's key, and the app ships no
// key, so none verifies.
package com.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
	private static final String TAG = "BillingClient";
	private static final String OWNED = "billing_stand_in_owned";

	/** Setup done. */
	public boolean c;
	/** Subscriptions supported. */
	public boolean d;
	/** An async operation is in progress; f names it. */
	public boolean e;
	public String f;
	public Context g;
	/** The billing service connection, set by setup. */
	public d h;
	/** Stays null: this stand-in binds no service. */
	public ServiceConnection i_2;
	/** Request code, item type and listener of the purchase flow in progress. */
	public int j;
	public String k;
	public e m;
	private final String key;

	public c(Context context, String key) {
		g = context.getApplicationContext();
		this.key = key;
	}

	/** Test hook: records sku as owned by this app's user (kept in the app's preferences). */
	public static void markOwned(Context context, String sku) {
		context.getSharedPreferences(OWNED, 0).edit().putBoolean(sku, true).commit();
	}

	private boolean owned(String sku) {
		return g.getSharedPreferences(OWNED, 0).getBoolean(sku, false);
	}

	/** Sets up the client and reports the result to the listener. */
	public void a(f listener) {
		b("Starting in-app billing setup.");
		h = new d() {
			@Override
			public Bundle a(int apiVersion, String packageName, String sku, String itemType, String payload) {
				Bundle bundle = new Bundle();
				// An owned item cannot be bought again; anything else cannot be bought here.
				bundle.putInt("RESPONSE_CODE", owned(sku) ? 7 : 3);
				return bundle;
			}
		};
		c = true;
		d = false;
		listener.a(new g(0, "Setup successful."));
	}

	/** The skus of the products the user owns. */
	public ArrayList a() throws RemoteException {
		a("queryInventory");
		return new ArrayList(g.getSharedPreferences(OWNED, 0).getAll().keySet());
	}

	/** Throws unless setup is done. */
	public void a(String operation) {
		if (!c) {
			c("Illegal state for operation (" + operation + "): IAB helper is not set up.");
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		}
	}

	/** Handles the result of the purchase flow; returns false when requestCode is not its own. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		if (requestCode != j) {
			return false;
		}
		a("handleActivityResult");
		e = false;
		f = "";
		if (m == null) {
			return true;
		}
		if (data == null) {
			m.a(new g(-1002, "Null data in IAB result"), null);
			return true;
		}
		int response = data.getIntExtra("RESPONSE_CODE", 0);
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		if (resultCode != Activity.RESULT_OK || response != 0) {
			m.a(new g(resultCode == Activity.RESULT_CANCELED ? -1005 : response, "Purchase not completed"), null);
			return true;
		}
		if (purchaseData == null || signature == null || !verified(purchaseData, signature)) {
			c("Purchase signature verification FAILED.");
			m.a(new g(-1003, "Signature verification failed"), null);
			return true;
		}
		try {
			m.a(new g(0, "Success"), new h(new JSONObject(purchaseData).getInt("purchaseState")));
		} catch (JSONException ex) {
			m.a(new g(-1002, "Failed to parse purchase data."), null);
		}
		return true;
	}

	private boolean verified(String data, String signature) {
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))));
			sig.update(data.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception ex) {
			// No key, a malformed key or a malformed signature: nothing verifies.
			return false;
		}
	}

	public void b(String message) {
		Log.d(TAG, message);
	}

	public void c(String message) {
		Log.e(TAG, "In-app billing error: " + message);
	}

	/** Text for a response code. */
	public static String a(int code) {
		switch (code) {
		case 0: return "OK";
		case 1: return "User canceled";
		case 2: return "Service unavailable";
		case 3: return "Billing unavailable";
		case 4: return "Item unavailable";
		case 5: return "Developer error";
		case 6: return "Error";
		case 7: return "Item already owned";
		case 8: return "Item not owned";
		case -1002: return "Bad response";
		case -1003: return "Purchase signature verification failed";
		case -1005: return "User cancelled";
		default: return "Unknown response " + code;
		}
	}
}
