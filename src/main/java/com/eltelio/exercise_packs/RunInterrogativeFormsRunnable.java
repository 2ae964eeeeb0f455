package com.eltelio.exercise_packs;

/**
 * Passes interrogativeForms to the activity's access$18600 helper when run.
 */
final class RunInterrogativeFormsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunInterrogativeFormsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.interrogativeForms);
    }
}
