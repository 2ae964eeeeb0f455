/*
 * Holds only the activity; indefiniteForms is read each time run() executes, not at construction,
 * so a later reassignment of that field is used.
 */
package com.eltelio.exercise_packs;

/**
 * Passes indefiniteForms to the activity's showConflictChoices when run.
 */
final class RunIndefiniteFormsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunIndefiniteFormsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.indefiniteForms);
    }
}
