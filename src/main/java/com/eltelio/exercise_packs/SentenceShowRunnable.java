package com.eltelio.exercise_packs;

/**
 * Calls onAnswerSelected with adverbWord, read when run, not when constructed.
 */
final class SentenceShowRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceShowRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		activity.onAnswerSelected(activity.adverbWord);
	}
}
