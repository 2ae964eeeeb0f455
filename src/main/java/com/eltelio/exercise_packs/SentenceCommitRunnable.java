/*
 * Runnable that, when run, passes the activity's preposition field, read at that moment, to
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class SentenceCommitRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceCommitRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onAnswerSelected(activity.preposition);
	}
}
