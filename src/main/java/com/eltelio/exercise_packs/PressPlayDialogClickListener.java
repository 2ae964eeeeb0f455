/*
 * Click listener for a dialog of PressPlayToBeginActivity. It keeps the activity reference, and
 * its onClick runs no code for any button.
 */
package com.eltelio.exercise_packs;

import android.content.DialogInterface;

final class PressPlayDialogClickListener implements DialogInterface.OnClickListener {
  
  final PressPlayToBeginActivity activity;
  
  PressPlayDialogClickListener(final PressPlayToBeginActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(final DialogInterface dialog, final int which) {
    //dismisses this dialog    
  }
}
