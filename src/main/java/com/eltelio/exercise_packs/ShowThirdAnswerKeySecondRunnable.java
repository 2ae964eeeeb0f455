/*
 * Keeps no copy of relativePronoun; the field is read on each run, so whatever the activity holds
 * at that moment reaches onAnswerSelected.
 */
package com.eltelio.exercise_packs;

/**
 * Reports relativePronoun to onAnswerSelected; ShowThirdAnswerKeyRunnable does the same.
 */
final class ShowThirdAnswerKeySecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowThirdAnswerKeySecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.relativePronoun);
    }
}
