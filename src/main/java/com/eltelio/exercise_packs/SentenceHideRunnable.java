/*
 * Runnable that hands the activity's current nounInput value to onAnswerSelected whenever run is
 * called.
 */
package com.eltelio.exercise_packs;

final class SentenceHideRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceHideRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onAnswerSelected(activity.nounInput);
	}
}
