/*
 * Closes the statistics dialog when its dismiss button is clicked. If the opt-out checkbox is
 * ticked, it first turns the stats screen off in the activity's exerciseStatsPreferences; an
 * unticked box leaves that setting unchanged.
 */
package com.eltelio.exercise_packs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

final class StatsDismissListener implements View.OnClickListener {
final StatsDialogAnimationListener parent;
private final CheckBox checkBox;
private final AlertDialog dialog;

StatsDismissListener(final StatsDialogAnimationListener parent, final CheckBox checkBox, final AlertDialog dialog) {
   this.parent = parent;
   this.checkBox = checkBox;
   this.dialog = dialog;
}

public final void onClick(final View view) {
   //if the checkbox is checked, the stats screen is disabled
   if(this.checkBox.isChecked())
      this.parent.activity.exerciseStatsPreferences.setExerciseStatsOn(false);
   this.dialog.dismiss();
   }
}
