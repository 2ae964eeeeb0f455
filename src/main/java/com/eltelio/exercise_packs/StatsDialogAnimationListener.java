/*
 * Shows the end-of-exercise statistics dialog once its animation ends. When the animation starts,
 * it stops and hides the answer panel. When it ends, it shows the dialog at full width, swaps in
 * the stats layout and fills its list from the activity's resultKeys and resultScores. It then
 * hooks the dismiss button to a StatsDismissListener, which is also given the opt-out checkbox.
 */
package com.eltelio.exercise_packs;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.eltelio.splash.R;

final class StatsDialogAnimationListener implements Animation.AnimationListener {
final IncludedSentencesActivity activity;
private final AlertDialog dialog;

StatsDialogAnimationListener(final IncludedSentencesActivity activity, final AlertDialog dialog) {
   this.activity = activity;
   this.dialog = dialog;
}

public final void onAnimationStart(final Animation animation) {
   this.activity.answerPanel.clearAnimation();
   this.activity.answerPanel.setVisibility(View.GONE);
   }
public final void onAnimationRepeat(final Animation animation) {}
public final void onAnimationEnd(final Animation animation) {
   // show() runs first, and the views below are looked up only after setContentView installs
   // stats_at_the_end_layout; looked up earlier, findViewById would not find them.
   this.dialog.show();
   this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   this.dialog.setContentView(R.layout.stats_at_the_end_layout);
   final ListView statisticsListView = (ListView) this.dialog.findViewById(R.id.statisticsListViewAtTheEnd);
   final Button dismissStatsButton = (Button) this.dialog.findViewById(R.id.dismissStatsButton);
   final CheckBox checkStatsScreenStatusCheckBox = (CheckBox) this.dialog.findViewById(R.id.checkStatsScreenStatusCheckBox);
    //populate the listview
    statisticsListView.setAdapter(
       new StatsAdapter(
          this.activity,
          this.activity.resultKeys,
          this.activity.resultScores
       )
    );
    // The listener gets this object rather than the activity, and reaches the activity through its
    // activity field.
    dismissStatsButton.setOnClickListener(
       new StatsDismissListener(
          this,
          checkStatsScreenStatusCheckBox,
          this.dialog
       )
    );
   }}
