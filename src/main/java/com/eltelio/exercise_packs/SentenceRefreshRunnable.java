package com.eltelio.exercise_packs;

/**
 * Calls showConflictChoices with tanForms, read when run, not when constructed.
 */
final class SentenceRefreshRunnable implements Runnable {
  
  final IncludedSentencesActivity activity;
  
  SentenceRefreshRunnable(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	public final void run() {
		IncludedSentencesActivity.showConflictChoices(activity, activity.tanForms);
	}
}
