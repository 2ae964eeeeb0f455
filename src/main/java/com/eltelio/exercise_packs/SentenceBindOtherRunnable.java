/*
 * When run, reads pass2Answer from the held activity and passes it to that activity's
 * onCorrectAnswer.
 */
package com.eltelio.exercise_packs;

final class SentenceBindOtherRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceBindOtherRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }

	public final void run() {
		activity.onCorrectAnswer(activity.pass2Answer);
	}
}
