/*
 * Renders each sentence as a list row with a title, a status image and an optional description.
 * getView reuses recycled rows through a SentenceListViewHolder stored as the view tag. It picks a
 * top, bottom or middle background from the row's position. It reads the stored status from
 * ImageStatusPreferences and the saved answer from AnswerPreferences, and both are keyed by the
 * trimmed sentence text.
 */
package com.eltelio.exercise_packs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltelio.splash.AnswerPreferences;
import com.eltelio.splash.R;

import java.util.ArrayList;

public final class SentenceListAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private Context context;
    ArrayList spanishSentences;
    ArrayList sentences;
    private ImageStatusPreferences statusChecker;
    private AnswerPreferences descriptionProvider;

    /**
     * sentences is handed to ArrayAdapter, which takes its row count from this list, and the same
     * list is kept for the lookups in getView.
     */
    public SentenceListAdapter(Context context, ArrayList sentences, ArrayList spanishSentences) {
        super(context, R.layout.choose_a_sentence_activity, sentences);
        this.context = context;
        this.sentences = sentences;
        this.spanishSentences = spanishSentences;
        this.statusChecker = new ImageStatusPreferences(context);
        this.descriptionProvider = new AnswerPreferences(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SentenceListViewHolder holder;
        // The row is inflated only when none is recycled, because a recycled row already carries
        // its holder in its tag.
        if(convertView == null) {
            this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = this.inflater.inflate(R.layout.choose_a_sentence_activity_list, parent, false);
            holder = new SentenceListViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.choose_a_sentence_title);
            holder.imageView = (ImageView)convertView.findViewById(R.id.choose_a_sentence_image);
            holder.rowLayout = (RelativeLayout)convertView.findViewById(R.id.choose_a_sentence_layout);
            holder.descriptionView = (TextView)convertView.findViewById(R.id.choose_a_sentence_description);
            convertView.setTag(holder);
        }
        else {
            holder = (SentenceListViewHolder)convertView.getTag();
        }

        // Example: with 3 sentences, position 0 gets top_row, 2 gets bottom_row and 1 gets
        // middle_row. With a single sentence, both the top and bottom checks match, and bottom_row
        // wins because it is set second.
        if(position == 0) {
            holder.rowLayout.setBackgroundResource(R.drawable.top_row);
        }

        if(position == this.sentences.size() - 1) {
            holder.rowLayout.setBackgroundResource(R.drawable.bottom_row);
        }

        if(position > 0 && position < this.sentences.size() - 1) {
            holder.rowLayout.setBackgroundResource(R.drawable.middle_row);
        }

        System.out.println("eng Contents choose a sentnece " + ((String) this.sentences.get(position)).trim());
        // Status 2 = perfect, 1 = done, -1 = failed, anything else = not tried yet
        if(this.statusChecker.getImageStatus(((String) this.sentences.get(position)).trim()) == 2) {
            holder.imageView.setImageResource(R.drawable.perfect);
            holder.descriptionView.setText(this.descriptionProvider.getAnswer(((String) this.sentences.get(position)).trim()));
        }
        else if(this.statusChecker.getImageStatus(((String) this.sentences.get(position)).trim()) == 1) {
            holder.imageView.setImageResource(R.drawable.checked);
            holder.descriptionView.setText(this.descriptionProvider.getAnswer(((String) this.sentences.get(position)).trim()));
        }
        else if(this.statusChecker.getImageStatus(((String) this.sentences.get(position)).trim()) == -1) {
            holder.imageView.setImageResource(R.drawable.checkbox_red);
            holder.descriptionView.setText("");
        }
        else {
            holder.imageView.setImageResource(R.drawable.unchecked);
            holder.descriptionView.setText("");
        }

        // The title shows the untrimmed sentence, while the lookups above use the trimmed text.
        holder.titleView.setText((CharSequence) this.sentences.get(position));
        return convertView;
    }
}
