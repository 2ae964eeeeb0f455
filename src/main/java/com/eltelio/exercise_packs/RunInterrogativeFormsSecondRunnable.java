/*
 * Keeps just the activity reference and looks up interrogativeForms on every run, so a list
 * assigned after construction is the one passed along.
 */
package com.eltelio.exercise_packs;

/**
 * Passes interrogativeForms to showConflictChoices, same as RunInterrogativeFormsRunnable.
 */
final class RunInterrogativeFormsSecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunInterrogativeFormsSecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.interrogativeForms);
    }
}
