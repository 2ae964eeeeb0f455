/*
 * Defers a showConflictChoices call; matchingWords is read from the activity when run() executes,
 * not when the task is created.
 */
package com.eltelio.exercise_packs;

/**
 * Does the same as ReplayMatchingWordsTask: passes matchingWords to showConflictChoices.
 */
final class ReplayMatchingWordsAltTask implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayMatchingWordsAltTask(final IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(this.activity, this.activity.matchingWords);
    }
}
