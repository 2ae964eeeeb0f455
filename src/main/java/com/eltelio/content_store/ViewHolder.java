/*
 * Holds one row's title, description and lock views, stored as that row's tag.
 */
package com.eltelio.content_store;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
	TextView titleView;
	TextView descriptionView;
	ImageView lockIcon;
}
