package com.eltelio.exercise_packs;

/**
 * Runnable that passes the activity's interrogativeForms list to showConflictChoices.
 */
final class ReplayInterrogativeFormsTask implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayInterrogativeFormsTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.interrogativeForms);
    }
}
