/*
 * Stores only the activity; relativePronoun is fetched when run, so a value assigned after this
 * object is built is the one reported.
 */
package com.eltelio.exercise_packs;

/**
 * Reports relativePronoun to onAnswerSelected; ShowThirdAnswerKeySecondRunnable does the same.
 */
final class ShowThirdAnswerKeyRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowThirdAnswerKeyRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.relativePronoun);
    }
}
