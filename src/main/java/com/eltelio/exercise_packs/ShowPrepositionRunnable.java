/*
 * Passes the activity's preposition, read at run time rather than at construction, to
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class ShowPrepositionRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowPrepositionRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.preposition);
    }
}
