/*
 * Starts the purchase flow once the billing helper reports a successful setup, working on the
 * helper's fields directly. It calls hideDialog on the details activity and marks the helper busy.
 * It then asks the helper's h object for a buy intent for the details screen's product as an
 * "inapp" item, and launches that intent for a result with request code 1234. Both caught
 * exceptions and a nonzero response end by clearing the busy flag and handing a failure result
 * with a null purchase to a PurchaseFinishedListener.
 */
package com.eltelio.content_store;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Called when the billing helper has been set up; launches the purchase flow
 * for the product shown on the details screen.
 */
final class PurchaseLauncher implements com.c.a.a.a.f {
	final Details details;

	PurchaseLauncher(final Details details)
	{
		this.details = details;
	}

	@Override
	public void a(final com.c.a.a.a.g result) {
		if (result.a()) {
			details.hideDialog();

			final com.c.a.a.a.c billingHelper = details.billingHelper;
			final Activity activity = details;
			final String sku = details.productId;
			final com.c.a.a.a.e listener = new PurchaseFinishedListener(this);
			final String itemType = "inapp";

			billingHelper.a("launchPurchaseFlow");

			// The helper's e flag marks an operation in progress, with f naming it. A second
			// launch while e is set throws instead of starting another flow.
			if (billingHelper.e) {
				throw new IllegalStateException("Can't start async operation (launchPurchaseFlow) because another async operation("

						+ billingHelper.f + ") is in progress.");
			}

			billingHelper.f = "launchPurchaseFlow";
			billingHelper.e = true;

			billingHelper.b("Starting async operation: launchPurchaseFlow");
			
			if (itemType.equals("subs") && !billingHelper.d) {
				billingHelper.e = false;
				listener.a(new com.c.a.a.a.g(-1009, "Subscriptions are not available."), null);

				return;
			}

			try {
				billingHelper.b("Constructing buy intent for " + sku + ", item type: " + itemType);
				final Bundle buyIntentBundle = billingHelper.h.a(3, billingHelper.g.getPackageName(), sku, itemType, "");

				// A missing response code is treated as success
				final Object responseCode = buyIntentBundle.get("RESPONSE_CODE");
				int response;

				// The response code may be absent, an Integer or a Long. An absent code counts as
				// 0 and a Long is narrowed to int, so a Long 3 gives 3; any other type throws.
				if (responseCode == null) {
					billingHelper.b("Bundle with null response code, assuming OK (known issue)");
					response = 0;
				} else if (responseCode instanceof Integer) {
					response = (Integer) responseCode;
				} else if (responseCode instanceof Long) {
					response = (int) ((Long) responseCode).longValue();
				} else {
					billingHelper.c("Unexpected type for bundle response code.");
					billingHelper.c(responseCode.getClass().getName());
					throw new RuntimeException("Unexpected type for bundle response code: "
							+ responseCode.getClass().getName());
				}

				// Any nonzero code stops here: the busy flag is cleared, no buy intent is sent,
				// and the listener receives that code with a null purchase.
				if (response != 0) {
					billingHelper.c("Unable to buy item, Error response: " + com.c.a.a.a.c.a(response));
					billingHelper.e = false;

					listener.a(new com.c.a.a.a.g(response, "Unable to buy item"), null);

					return;
				}

				final PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

				billingHelper.b("Launching buy intent for " + sku + ". Request code: 1234");

				// The request code, listener and item type are recorded on the helper before the
				// sender starts, and the same 1234 is passed to startIntentSenderForResult.
				billingHelper.j = 1234;
				billingHelper.m = listener;
				billingHelper.k = itemType;

				activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
						1234,
						new Intent(),
						Integer.valueOf(0),
						Integer.valueOf(0),
						Integer.valueOf(0));
			} catch (final IntentSender.SendIntentException e) {
				billingHelper.c("SendIntentException while launching purchase flow for sku " + sku);
				e.printStackTrace();
				billingHelper.e = false;

				// The codes -1004 and -1001 tell the listener whether sending the intent failed or
				// the remote call failed.
				listener.a(new com.c.a.a.a.g(-1004, "Failed to send intent."), null);
			} catch (final RemoteException e) {
				billingHelper.c("RemoteException while launching purchase flow for sku " + sku);
				e.printStackTrace();
				billingHelper.e = false;

				listener.a(new com.c.a.a.a.g(-1001, "Remote exception while starting purchase flow"), null);
			}
		}
	}
};
