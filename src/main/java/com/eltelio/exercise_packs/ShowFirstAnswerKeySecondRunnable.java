/*
 * Keeps no copy of subjectPronoun; the field is read on each run, so whatever the activity holds
 * then reaches onAnswerSelected.
 */
package com.eltelio.exercise_packs;

/**
 * Reports subjectPronoun to onAnswerSelected; ShowFirstAnswerKeyRunnable does the same.
 */
final class ShowFirstAnswerKeySecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowFirstAnswerKeySecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.subjectPronoun);
    }
}
