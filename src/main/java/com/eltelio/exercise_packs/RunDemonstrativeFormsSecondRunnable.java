/*
 * Keeps just the activity reference and looks up demonstrativeForms on every run, so a list
 * assigned after construction is the one passed along.
 */
package com.eltelio.exercise_packs;

/**
 * Passes demonstrativeForms to showConflictChoices, same as RunDemonstrativeFormsRunnable.
 */
final class RunDemonstrativeFormsSecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunDemonstrativeFormsSecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.demonstrativeForms);
    }
}
