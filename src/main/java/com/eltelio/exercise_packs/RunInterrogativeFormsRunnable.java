/*
 * Holds only the activity; interrogativeForms is read each time run() executes, not at
 * construction, so a later reassignment of that field is used.
 */
package com.eltelio.exercise_packs;

/**
 * Passes interrogativeForms to the activity's showConflictChoices when run.
 */
final class RunInterrogativeFormsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunInterrogativeFormsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.interrogativeForms);
    }
}
