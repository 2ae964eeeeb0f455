package com.eltelio.exercise_packs;

/**
 * Passes interrogativeForms to the access$18600 helper, same as RunInterrogativeFormsRunnable.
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
