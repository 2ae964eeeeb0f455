package com.eltelio.exercise_packs;

/**
 * Reports doubleObjectPronoun to onAnswerSelected when posted or run directly.
 */
final class ShowFourthAnswerKeyRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowFourthAnswerKeyRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.doubleObjectPronoun);
    }
}
