/*
 * Binds three parallel lists (titles, descriptions and lock keys) to rows of the content store
 * list, showing each entry's title, description and a lock icon. getView reuses recycled rows
 * through a ViewHolder stored as the view tag. It reads lock state from a LockPreferences created
 * once in the constructor. The row count comes from titles, which is handed to ArrayAdapter, so
 * descriptions and lockKeys must each be at least as long as titles.
 */
package com.eltelio.content_store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelio.splash.LockPreferences;
import com.eltelio.splash.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class ContentListAdapter extends ArrayAdapter {
	private Context context;
	ArrayList titles;
	ArrayList descriptions;
	ArrayList lockKeys;
	private LayoutInflater inflater;
	private LockPreferences prefs;

	public ContentListAdapter(final Context context, final ArrayList titles, final ArrayList descriptions, final ArrayList lockKeys) {
		super(context, R.layout.content_store_screenfirst, titles);
		this.context = context;
		this.titles = titles;
		this.descriptions = descriptions;
		this.lockKeys = lockKeys;
		this.prefs = new LockPreferences(context);
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		ViewHolder holder;

		// A recycled row already carries its ViewHolder as its tag, so only new rows are inflated
		// and have their child views looked up.
		if (view != null) {
			holder = (ViewHolder) view.getTag();
		} else {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.content_store_list_items, parent, false);

			holder = new ViewHolder();

			holder.titleView = (TextView) view.findViewById(R.id.contentStoreListItemTitle);
			holder.descriptionView = (TextView) view.findViewById(R.id.contentStoreListItemDescription);
			holder.lockIcon = (ImageView) view.findViewById(R.id.lock);

			view.setTag(holder);
		}

		System.out.println("visibility value  " + prefs.isLocked("Advanced Pack 1"));

		// A key such as "A/B" is checked by its first token only, "A", while a key without a slash
		// is checked whole; the preference's isLocked answer picks which of the two drawables is
		// shown.
		if (((String) lockKeys.get(position)).contains("/")) {
			final StringTokenizer st = new StringTokenizer((String) lockKeys.get(position), "/");
			final String lockKey = st.nextToken();

			if (prefs.isLocked(lockKey)) {
				holder.lockIcon.setBackgroundResource(R.drawable.unlocked);

			} else {
				holder.lockIcon.setBackgroundResource(R.drawable.lock);
			}
		} else {
			if (prefs.isLocked((String) lockKeys.get(position))) {
				holder.lockIcon.setBackgroundResource(R.drawable.unlocked);
			} else {
				holder.lockIcon.setBackgroundResource(R.drawable.lock);

			}
		}

		holder.titleView.setText((CharSequence) titles.get(position));
		holder.descriptionView.setText((CharSequence) descriptions.get(position));

		return view;
	}
}
