/*
 * Passes the activity's numberWord, read at run time rather than at construction, to
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class ShowNumberWordRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowNumberWordRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.numberWord);
    }
}
