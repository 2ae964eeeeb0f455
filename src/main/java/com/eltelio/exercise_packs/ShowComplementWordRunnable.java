/*
 * Reports the activity's complementWord to onAnswerSelected, reading the field at run time so a
 * later reassignment is used.
 */
package com.eltelio.exercise_packs;

final class ShowComplementWordRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowComplementWordRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.complementWord);
    }
}
