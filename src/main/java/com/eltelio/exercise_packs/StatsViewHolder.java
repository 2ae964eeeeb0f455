/*
 * Holds a stats row's category and score text views for reuse.
 */
package com.eltelio.exercise_packs;

import android.widget.TextView;

public final class StatsViewHolder
{
    TextView category;
    TextView score;
}
