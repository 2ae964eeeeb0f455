/*
 * Keeps just the activity reference and looks up indefiniteForms on every run, so a list assigned
 * after construction is the one passed along.
 */
package com.eltelio.exercise_packs;

/**
 * Passes indefiniteForms to showConflictChoices, same as RunIndefiniteFormsRunnable.
 */
final class RunIndefiniteFormsSecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunIndefiniteFormsSecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.indefiniteForms);
    }
}
