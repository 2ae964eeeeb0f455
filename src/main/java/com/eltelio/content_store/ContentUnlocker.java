/*
 * Unlocks content in LockPreferences for a purchased product. productIds and preferenceNames are
 * parallel lists, and every index whose id equals productId has its name unlocked. A name like
 * "A/B" unlocks both "A" and "B". An id with no match unlocks nothing.
 */
package com.eltelio.content_store;

import android.content.Context;

import com.eltelio.splash.LockPreferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class ContentUnlocker {
	private LockPreferences prefs;

	public ContentUnlocker(final Context context) {
		prefs = new LockPreferences(context);
	}

	public void unlockProducts(final String productId, final ArrayList productIds, final ArrayList preferenceNames) {
		for (int i = 0; i < productIds.size(); i++) {
			if (productId.equals(productIds.get(i))) {
				if (((String) preferenceNames.get(i)).contains("/")) {
					final StringTokenizer st = new StringTokenizer((String) preferenceNames.get(i), "/");

					while (st.hasMoreElements()) {
						prefs.unlock(st.nextToken());
					}
				} else {
					prefs.unlock((String) preferenceNames.get(i));
				}
			}
		}
	}
}
