/*
 * Holds only the activity; demonstrativeForms is read each time run() executes, not at
 * construction, so a later reassignment of that field is used.
 */
package com.eltelio.exercise_packs;

/**
 * Passes demonstrativeForms to the activity's showConflictChoices when run.
 */
final class RunDemonstrativeFormsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunDemonstrativeFormsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.demonstrativeForms);
    }
}
