/*
 * Holds only the activity; tanForms is read when run() executes, not at construction, so a later
 * reassignment of the field is used.
 */
package com.eltelio.exercise_packs;

/**
 * Passes tanForms to the activity's showConflictChoices when run.
 */
final class RunTanFormsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunTanFormsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.tanForms);
    }
}
