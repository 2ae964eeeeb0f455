/*
 * Keeps just the activity reference and looks up possessiveForms on every run, so a list assigned
 * after construction is the one passed along.
 */
package com.eltelio.exercise_packs;

/**
 * Passes possessiveForms to showConflictChoices, same as RunPossessiveFormsRunnable.
 */
final class RunPossessiveFormsSecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunPossessiveFormsSecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.possessiveForms);
    }
}
