/*
 * Holds only the activity; adjectiveForms is read each time run() executes, not at construction,
 * so a later reassignment of that field is used.
 */
package com.eltelio.exercise_packs;

/**
 * Passes adjectiveForms to the activity's showConflictChoices when run.
 */
final class RunAdjectiveFormsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunAdjectiveFormsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.adjectiveForms);
    }
}
