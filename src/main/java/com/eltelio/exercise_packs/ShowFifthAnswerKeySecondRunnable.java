/*
 * Keeps no copy of prepositionalPronoun; the field is read on each run, so whatever the activity
 * holds then reaches onAnswerSelected.
 */
package com.eltelio.exercise_packs;

/**
 * Reports prepositionalPronoun to onAnswerSelected; ShowFifthAnswerKeyRunnable does the same.
 */
final class ShowFifthAnswerKeySecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowFifthAnswerKeySecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.prepositionalPronoun);
    }
}
