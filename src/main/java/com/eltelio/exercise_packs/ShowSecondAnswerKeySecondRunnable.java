/*
 * Keeps no copy of expressionWord; the field is read on each run, so whatever the activity holds
 * at that moment reaches onAnswerSelected.
 */
package com.eltelio.exercise_packs;

/**
 * Reports expressionWord to onAnswerSelected; ShowSecondAnswerKeyRunnable does the same.
 */
final class ShowSecondAnswerKeySecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowSecondAnswerKeySecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.expressionWord);
    }
}
