/*
 * Holds only the activity; possessivePronounForms is read each time run() executes, not at
 * construction, so a later reassignment of that field is used.
 */
package com.eltelio.exercise_packs;

/**
 * Passes possessivePronounForms to the activity's showConflictChoices when run.
 */
final class RunPossessiveForms2Runnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunPossessiveForms2Runnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.possessivePronounForms);
    }
}
