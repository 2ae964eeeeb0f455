/*
 * Keeps just the activity reference and looks up adjectiveForms on every run, so a list assigned
 * after construction is the one passed along.
 */
package com.eltelio.exercise_packs;

/**
 * Passes adjectiveForms to showConflictChoices, same as RunAdjectiveFormsRunnable.
 */
final class RunAdjectiveFormsSecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunAdjectiveFormsSecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.adjectiveForms);
    }
}
