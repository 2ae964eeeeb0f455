package com.eltelio.exercise_packs;

/**
 * Runnable that passes the activity's adjectiveForms list to showConflictChoices.
 */
final class ReplayAdjectiveFormsTask implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayAdjectiveFormsTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.adjectiveForms);
    }
}
