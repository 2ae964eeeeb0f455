/*
 * Stores only the activity; expressionWord is fetched when run, so a value assigned after this
 * object is built is the one reported.
 */
package com.eltelio.exercise_packs;

/**
 * Reports expressionWord to onAnswerSelected; ShowSecondAnswerKeySecondRunnable does the same.
 */
final class ShowSecondAnswerKeyRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowSecondAnswerKeyRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.expressionWord);
    }
}
