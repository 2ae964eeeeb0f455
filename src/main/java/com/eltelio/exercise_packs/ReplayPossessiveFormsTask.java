package com.eltelio.exercise_packs;

/**
 * Runnable that passes the activity's possessiveForms list to showConflictChoices.
 */
final class ReplayPossessiveFormsTask implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayPossessiveFormsTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.possessiveForms);
    }
}
