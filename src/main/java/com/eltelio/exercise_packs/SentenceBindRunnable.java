/*
 * Runnable forwarding the activity's current pass2Answer to onCorrectAnswer each time run is
 * called.
 */
package com.eltelio.exercise_packs;

final class SentenceBindRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceBindRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onCorrectAnswer(activity.pass2Answer);
	}
}
