package com.eltelio.exercise_packs;

/**
 * Runnable that passes doubleObjectPronoun to the activity's onAnswerSelected.
 */
final class ShowAnswerKeyETask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowAnswerKeyETask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.doubleObjectPronoun);
    }
}
