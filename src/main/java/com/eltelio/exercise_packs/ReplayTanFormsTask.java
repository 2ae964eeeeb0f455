package com.eltelio.exercise_packs;

/**
 * Runnable that passes the activity's tanForms list to showConflictChoices.
 */
final class ReplayTanFormsTask implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayTanFormsTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.tanForms);
    }
}
