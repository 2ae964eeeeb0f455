/*
 * Runnable that, when run, passes the activity's objectPronoun field, read at that moment, to
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class SentenceApplyRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceApplyRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onAnswerSelected(activity.objectPronoun);
	}
}
