/*
 * Passes the activity's nounInput, read at run time rather than at construction, to
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class ShowNounInputRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowNounInputRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.nounInput);
    }
}
