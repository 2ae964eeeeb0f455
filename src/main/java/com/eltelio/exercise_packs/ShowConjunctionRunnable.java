/*
 * Passes the activity's conjunction, read at run time rather than at construction, to
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class ShowConjunctionRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowConjunctionRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.conjunction);
    }
}
