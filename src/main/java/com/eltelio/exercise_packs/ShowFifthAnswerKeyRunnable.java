/*
 * Stores only the activity; prepositionalPronoun is fetched when run, so a value assigned after
 * this object is built is the one reported.
 */
package com.eltelio.exercise_packs;

/**
 * Reports prepositionalPronoun to onAnswerSelected; ShowFifthAnswerKeySecondRunnable does the same.
 */
final class ShowFifthAnswerKeyRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowFifthAnswerKeyRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.prepositionalPronoun);
    }
}
