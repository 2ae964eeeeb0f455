/*
 * Runnable that, when run, passes the activity's conjunction field, read at that moment, to
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class SentenceSetRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceSetRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onAnswerSelected(activity.conjunction);
	}
}
