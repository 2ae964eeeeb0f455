/*
 * Reports the activity's interrogativeWord to onAnswerSelected, reading the field at run time so a
 * later reassignment is used.
 */
package com.eltelio.exercise_packs;

final class ShowInterrogativeWordRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowInterrogativeWordRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.interrogativeWord);
    }
}
