/*
 * Same action as ShowComplementWordRunnable: hands complementWord, read when run rather than when
 * built, to onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class ShowComplementWordSecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowComplementWordSecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.complementWord);
    }
}
