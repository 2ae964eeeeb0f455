package com.eltelio.exercise_packs;

/**
 * Passes possessiveForms to the activity's access$18600 helper when run.
 */
final class RunPossessiveFormsRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunPossessiveFormsRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.possessiveForms);
    }
}
