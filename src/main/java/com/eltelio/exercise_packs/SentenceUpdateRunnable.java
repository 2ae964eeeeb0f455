/*
 * Runnable forwarding the activity's current interrogativeWord to onAnswerSelected each time run
 * is called.
 */
package com.eltelio.exercise_packs;

final class SentenceUpdateRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceUpdateRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onAnswerSelected(activity.interrogativeWord);
	}
}
