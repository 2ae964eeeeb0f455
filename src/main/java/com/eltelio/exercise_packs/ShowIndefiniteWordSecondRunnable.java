/*
 * Same action as ShowIndefiniteWordRunnable: hands indefiniteWord, read when run rather than when
 * built, to onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class ShowIndefiniteWordSecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowIndefiniteWordSecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.indefiniteWord);
    }
}
