/*
 * Checks the billing service's lifecycle and its handling of billing broadcasts. AppMainTest
 * starts BillingService on setup and stops it on destroy; creating the service fills
 * BillingHelper's static context and completed handler, and stopping it clears both to null.
 * Because those fields are static, they carry over between tests, which is why the second test
 * resets latestPurchase before sending its broadcasts.
 */
package com.eltelio.content_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MarketBillingTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void appMainTestStartsBillingServiceAndStopsItWhenDestroyed() {
		ActivityController<AppMainTest> main = Robolectric.buildActivity(AppMainTest.class).setup();
		// The shadow application queues every startService intent, so this reads the service the
		// activity asked for during setup.
		assertEquals(BillingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Robolectric does not create a started service itself; Android would.
		BillingService service = Robolectric.buildService(BillingService.class).create().get();
		// These fields are static, so any later activity or service run in the same test process
		// sees these exact objects until they are cleared.
		assertSame(service, BillingHelper.context);
		assertSame(main.get().handler, BillingHelper.completedHandler);

		main.destroy();
		// Destroying the activity must both stop the service and leave the static fields null, so
		// no dead service or handler is kept.
		assertEquals(BillingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(BillingHelper.context);
		assertNull(BillingHelper.completedHandler);
	}

	@Test
	public void unsignedPurchaseBroadcastIsRefusedAndOtherBroadcastsOnlyLogged() {
		Robolectric.buildService(BillingService.class).create();
		// latestPurchase is static, so without this reset a value left by an earlier test could
		// hide a purchase this test's broadcast wrongly stored.
		BillingHelper.latestPurchase = null;
		// The order JSON claims a completed purchase, but its signature does not verify, so the
		// service must log a refusal and store nothing.
		app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
				.putExtra("inapp_signed_data", "{\"orders\":[{\"purchaseState\":0,\"productId\":\"spanish_travel_sentences\"}]}")
				.putExtra("inapp_signature", "c2lnbmVk"));
		app.sendBroadcast(new Intent("com.android.vending.billing.IN_APP_NOTIFY").putExtra("notification_id", "1"));
		app.sendBroadcast(new Intent("com.android.vending.billing.RESPONSE_CODE").putExtra("request_id", 5L).putExtra("response_code", 0));
		// Broadcast receivers run on the main looper, so idling it delivers all three intents
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(BillingHelper.latestPurchase);
		// Joining every message logged under the service's tag gives each assertion below the full
		// log as its failure message.
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingService"))
			log += item.msg + "\n";
		assertTrue(log, log.contains("Purchase state change ignored: signature does not verify"));
		assertTrue(log, log.contains("notify got id: 1"));
		assertTrue(log, log.contains("checkResponseCode got responseCode: RESULT_OK"));
	}
}
