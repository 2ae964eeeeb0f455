/*
 * Runnable that calls completeWord with the activity's pass3Answer, read at the moment run
 * executes.
 */
package com.eltelio.exercise_packs;

final class SentenceRunRunnable implements Runnable {

  final IncludedSentencesActivity activity;
  
  SentenceRunRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.completeWord(activity.pass3Answer);
	}
}
