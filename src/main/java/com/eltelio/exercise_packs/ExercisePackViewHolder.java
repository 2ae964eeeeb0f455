/*
 * Holds a pack row's title, description and background layout views for reuse.
 */
package com.eltelio.exercise_packs;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ExercisePackViewHolder
{
	TextView title;
	TextView description;
	RelativeLayout layout;
}
