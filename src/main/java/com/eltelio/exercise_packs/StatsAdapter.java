/*
 * List adapter for the end-of-exercise statistics. Each row shows a category and a score taken
 * from two parallel lists, and reuses row views through a view holder kept in the tag. A score's
 * text is split on "/"; when both parts are equal, the category and the score are drawn in the
 * perfect-score color, otherwise in white.
 */
package com.eltelio.exercise_packs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eltelio.splash.R;

import java.util.ArrayList;

public final class StatsAdapter extends ArrayAdapter {
    private Context context;
    private LayoutInflater inflater;
    ArrayList categories;
    ArrayList scores;


    public StatsAdapter(Context context, ArrayList categories, ArrayList scores)
    {
        // The row count follows categories; scores needs an item at each of those positions.
        super(context, R.layout.stats_at_the_end_layout, categories);
        this.context = context;
        this.categories = categories;
        this.scores = scores;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        StatsViewHolder statsViewHolder;
        View view = convertView;
        if (convertView == null)
        {
            // The inflater is looked up only when a new row must be built.
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.stats_at_the_end_layout_list_item, parent, false);
            statsViewHolder = new StatsViewHolder();
            statsViewHolder.category = (TextView) view.findViewById(R.id.categoryInStatsList);
            statsViewHolder.score = (TextView) view.findViewById(R.id.scoreInStatsList);
            view.setTag(statsViewHolder);
        } else {
            statsViewHolder = (StatsViewHolder) convertView.getTag();
        }
        statsViewHolder.category.setText((CharSequence)categories.get(position));
        statsViewHolder.score.setText((CharSequence)scores.get(position));
        // Each score needs a "/" with text after it: "7/10" splits into "7" and "10", but "7/"
        // gives one part and scoreParts[1] throws.
        String[] scoreParts = ((String)scores.get(position)).split("/");
        System.out.println("split string " + scoreParts[0] + " / " + scoreParts[1]);
        // The test compares text, not numbers, so "8/8" counts as perfect while "08/8" does not.
        if (scoreParts[0].equals(scoreParts[1]))
        {
            statsViewHolder.score.setTextColor(context.getResources().getColor(R.color.stats_text_perfect));
            statsViewHolder.category.setTextColor(context.getResources().getColor(R.color.stats_text_perfect));
        } else {
            // A recycled row may have shown a perfect score, so the row layout's white is restored.
            statsViewHolder.score.setTextColor(Color.WHITE);
            statsViewHolder.category.setTextColor(Color.WHITE);
        }
        return view;
    }
}
