package com.eltelio.exercise_packs;

/**
 * Runnable that passes the activity's matchingWords list to showConflictChoices.
 */
final class ReplayMatchingWordsTask implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayMatchingWordsTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.matchingWords);
    }
}
