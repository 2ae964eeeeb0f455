/*
 * Holds only the activity; possessiveForms is read each time run() executes, not at construction,
 * so a later reassignment of that field is used.
 */
package com.eltelio.exercise_packs;

/**
 * Passes possessiveForms to the activity's showConflictChoices when run.
 */
final class RunPossessiveFormsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunPossessiveFormsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.possessiveForms);
    }
}
