package com.eltelio.exercise_packs;

/**
 * Calls onAnswerSelected with subjectPronoun, read when run, not when constructed.
 */
final class SentenceLoadRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceLoadRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onAnswerSelected(activity.subjectPronoun);
	}
}
