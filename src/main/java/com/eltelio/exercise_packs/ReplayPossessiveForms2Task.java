/*
 * Defers a showConflictChoices call; possessivePronounForms is read when run() executes, so any
 * change to that field made before then is what gets passed.
 */
package com.eltelio.exercise_packs;

/**
 * Runnable that passes the activity's possessivePronounForms list to showConflictChoices.
 */
final class ReplayPossessiveForms2Task implements Runnable {
    final IncludedSentencesActivity activity;

    ReplayPossessiveForms2Task(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.possessivePronounForms);
    }
}
