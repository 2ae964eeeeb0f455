/*
 * Runnable that, when run, calls NounActivity.refreshDisplay with the activity given at
 * construction.
 */
package com.eltelio.exercise_packs;

final class NounDisplayRunnable implements Runnable {
  
  final NounActivity activity;
  
  NounDisplayRunnable(NounActivity activity) {
    this.activity = activity;
  }

  public final void run() {
    NounActivity.refreshDisplay(activity);
  }
}
