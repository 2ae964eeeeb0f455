/*
 * Stores only the activity; subjectPronoun is fetched when run, so a value assigned after this
 * object is built is the one reported.
 */
package com.eltelio.exercise_packs;

/**
 * Reports subjectPronoun to onAnswerSelected; ShowFirstAnswerKeySecondRunnable does the same.
 */
final class ShowFirstAnswerKeyRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowFirstAnswerKeyRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.subjectPronoun);
    }
}
