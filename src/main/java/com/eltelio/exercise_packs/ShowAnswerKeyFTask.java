/*
 * Defers an onAnswerSelected call; prepositionalPronoun is read from the activity only when run()
 * executes, not at construction.
 */
package com.eltelio.exercise_packs;

/**
 * Runnable that passes prepositionalPronoun to the activity's onAnswerSelected.
 */
final class ShowAnswerKeyFTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowAnswerKeyFTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.prepositionalPronoun);
    }
}
