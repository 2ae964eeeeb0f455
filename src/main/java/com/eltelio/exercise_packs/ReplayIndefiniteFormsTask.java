package com.eltelio.exercise_packs;

/**
 * Runnable that passes the activity's indefiniteForms list to showConflictChoices.
 */
final class ReplayIndefiniteFormsTask implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayIndefiniteFormsTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.indefiniteForms);
    }
}
