/*
 * Drives the content store and its product details screen, covering the product list, the offline
 * toast, owned versus not owned details, a refused purchase and back navigation. The static
 * helpers build a store, idle the main looper so posted work has run, and read row text, lock icon
 * resource ids and started activity names. details(i) taps row i and builds Details from the very
 * intent the store started, so the details screen gets the same extras it would get in the app.
 */
package com.eltelio.content_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.splash.LockPreferences;
import com.eltelio.splash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentStoreTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private static ContentStoreActivity store() {
		ContentStoreActivity store = Robolectric.buildActivity(ContentStoreActivity.class).setup().get();
		// Work the store posts to the main looper, such as filling the list or showing a toast,
		// runs only when the looper is idled, so assertions made right after setup would miss it.
		shadowOf(Looper.getMainLooper()).idle();
		return store;
	}

	private static ListView list(Activity store) {
		return (ListView) store.findViewById(R.id.contentStoreListView);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int icon(View row) {
		// getCreatedFromResId gives the drawable resource the lock background was inflated from,
		// so icons can be compared with R.drawable ids.
		return shadowOf(((ImageView) row.findViewById(R.id.lock)).getBackground()).getCreatedFromResId();
	}

	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Taps product i in the store and opens the details screen it starts. */
	private static Details details(int i) {
		ContentStoreActivity store = store();
		// The row view, position and id are all i, so listeners that read any one of them see the
		// same product.
		list(store).performItemClick(list(store).getChildAt(i), i, i);
		return Robolectric.buildActivity(Details.class, shadowOf(store).getNextStartedActivity()).setup().get();
	}

	@Test
	public void storeListsProductsWithLockIconsAndBackGoesHome() {
		ContentStoreActivity store = store();
		View travel = list(store).getChildAt(0);
		assertEquals(1, list(store).getCount());
		assertEquals("Spanish Travel Sentences", text(travel, R.id.contentStoreListItemTitle));
		assertEquals("Sentences for getting around on a trip: directions, hotels, tickets and meals.",
				text(travel, R.id.contentStoreListItemDescription));
		assertEquals(R.drawable.lock, icon(travel));
		// Ownership is recorded under the product id, not its title; the open store is not
		// refreshed, so a freshly built store is read on the next line.
		com.c.a.a.a.c.markOwned(app, "spanish_travel_sentences");
		assertEquals(R.drawable.unlocked, icon(list(store()).getChildAt(0)));

		store.onBackPressed();
		assertEquals(HomeScreenActivity.class.getName(), started(store));
	}

	@Test
	public void offlineStoreShowsToastAndStillLists() {
		// With no active network info, the store takes its offline path while still showing its
		// product list.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ContentStoreActivity store = store();
		assertEquals("No network connection available.", ShadowToast.getTextOfLatestToast());
		assertEquals("Spanish Travel Sentences", text(list(store).getChildAt(0), R.id.contentStoreListItemTitle));
	}

	@Test
	public void detailsOfProductNotOwnedShowCostAndBuy() {
		Details details = details(0);
		assertEquals("Spanish Travel Sentences", text(details.getWindow().getDecorView(), R.id.buy_title));
		// costView and buyButton are read directly as fields, which works because the test lives
		// in the activity's package.
		assertEquals("$0.99", details.costView.getText().toString());
		assertEquals(View.VISIBLE, details.buyButton.getVisibility());

		details.onBackPressed();
		assertEquals(ContentStoreActivity.class.getName(), started(details));
	}

	@Test
	public void detailsOfOwnedProductShowOwnedWithoutBuyAndStartNoPurchase() {
		com.c.a.a.a.c.markOwned(app, "spanish_travel_sentences");
		Details details = details(0);
		assertEquals("Owned", details.costView.getText().toString());
		assertEquals(View.GONE, details.buyButton.getVisibility());
		// A purchase started on opening would be refused as already owned, with a toast.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyAttemptLeavesProductLocked() {
		Details details = details(0);
		details.buyButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new LockPreferences(app).isLocked("Spanish Travel Sentences"));
		// Both the cost text and the buy button are unchanged after the refused purchase.
		assertEquals("$0.99", details.costView.getText().toString());
		assertEquals(View.VISIBLE, details.buyButton.getVisibility());
		// the refused buy ends the helper's purchase operation
		assertFalse(details.billingHelper.e);
	}
}
