package com.eltelio.content_store;

import android.os.RemoteException;

/**
 * Called by the billing helper once setup has finished; unlocks the content
 * for each product id the helper returns.
 */
final class InventoryLoadListener implements com.c.a.a.a.f {
	final ContentStoreActivity activity;

	InventoryLoadListener(final ContentStoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(final com.c.a.a.a.g result) {
		if (result.a()) {
			activity.hideDialog();

			try {
				activity.extraList = activity.billingHelper.a();

				for (int i = 0; i < activity.extraList.size(); i++) {
					activity.observer.unlockProducts((String) activity.extraList.get(i), activity.productIds, activity.preferenceNames);
				}
			} catch (final RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
