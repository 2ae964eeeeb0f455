/*
 * Caches one row's views, set as its tag, so SentenceListAdapter finds them once.
 */
package com.eltelio.exercise_packs;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SentenceListViewHolder {
    TextView descriptionView;
    ImageView imageView;
    RelativeLayout rowLayout;
    TextView titleView;
}
