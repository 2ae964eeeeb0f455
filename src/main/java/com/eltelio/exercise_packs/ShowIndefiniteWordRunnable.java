/*
 * Reports the activity's indefiniteWord to onAnswerSelected, reading the field at run time so a
 * later reassignment is used.
 */
package com.eltelio.exercise_packs;

final class ShowIndefiniteWordRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowIndefiniteWordRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.indefiniteWord);
    }
}
