/*
 * Holds only the activity; matchingWords is read each time run() executes, not at construction, so
 * a later reassignment of the field is used.
 */
package com.eltelio.exercise_packs;

/**
 * Passes matchingWords to the activity's showConflictChoices when run.
 */
final class RunMatchingWordsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunMatchingWordsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.matchingWords);
    }
}
