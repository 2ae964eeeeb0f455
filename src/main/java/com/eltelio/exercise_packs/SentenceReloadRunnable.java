/*
 * When run, reads numberWord from the held activity and passes it to that activity's
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class SentenceReloadRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceReloadRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onAnswerSelected(activity.numberWord);
	}
}
