package com.eltelio.exercise_packs;

/**
 * Runnable that passes the activity's demonstrativeForms list to showConflictChoices.
 */
final class ReplayDemonstrativeFormsTask implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayDemonstrativeFormsTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.demonstrativeForms);
    }
}
