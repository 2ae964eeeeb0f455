/*
 * List adapter for the exercise-pack screen. Each row shows the title and the description found at
 * the same position in two parallel lists, on a background drawable that marks the row as first,
 * last or in between. Rows are inflated once and then reused through a view holder kept in the
 * view's tag.
 */
package com.eltelio.exercise_packs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltelio.splash.R;

import java.util.ArrayList;

public final class ExercisePackAdapter extends ArrayAdapter
{
	private Context context;
	private ArrayList titles;
	private ArrayList descriptions;
	private LayoutInflater inflater;

	public ExercisePackAdapter(Context context, ArrayList titles, ArrayList descriptions) {
		// The superclass gets titles, so the row count follows titles; descriptions needs an item
		// at each of those positions or get(position) throws.
		super(context, R.layout.exercise_packs_activity, titles);
		this.context = context;
		this.titles = titles;
		this.descriptions = descriptions;

	}

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ExercisePackViewHolder exercisePackViewHolder;
        View view = convertView;
		if (convertView == null)
        {
			// The inflater is looked up only when a new row must be built, and it is kept in a
			// field.
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.exercise_packs_activity_list, parent, false);
            exercisePackViewHolder = new ExercisePackViewHolder();
            exercisePackViewHolder.title = (TextView) view.findViewById(R.id.title);
            exercisePackViewHolder.description = (TextView) view.findViewById(R.id.description);
			exercisePackViewHolder.layout = (RelativeLayout) view.findViewById(R.id.exercisePackLayout);
			view.setTag(exercisePackViewHolder);
		} else {
			exercisePackViewHolder = (ExercisePackViewHolder) convertView.getTag();
		}
		//change rows format whether at top, middle, or bottom of list
		if (position == 0)
		{
			exercisePackViewHolder.layout.setBackgroundResource(R.drawable.top_row);
		}
		// These checks are independent: with a single pack (size 1), position 0 passes both the
		// first and the last test and ends with the bottom drawable.
		if (position == titles.size() - 1)
		{
			exercisePackViewHolder.layout.setBackgroundResource(R.drawable.bottom_row);
		}
		// Every position gets a background, so a reused row never keeps the drawable from its old
		// position.
		if (position > 0 && position < titles.size() - 1)
		{
			exercisePackViewHolder.layout.setBackgroundResource(R.drawable.middle_row);
		}

        exercisePackViewHolder.title.setText((CharSequence)titles.get(position));
        exercisePackViewHolder.description.setText((CharSequence)descriptions.get(position));

        return view;
    }

}
