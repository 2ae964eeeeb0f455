package com.eltelio.exercise_packs;

/**
 * Reports adverbWord to onAnswerSelected when posted or run directly.
 */
final class ShowVerbRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowVerbRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.adverbWord);
    }
}
