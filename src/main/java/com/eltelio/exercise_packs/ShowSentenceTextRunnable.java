package com.eltelio.exercise_packs;

/**
 * Reports prepositionPhrase to onAnswerSelected when posted or run directly.
 */
final class ShowSentenceTextRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowSentenceTextRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.prepositionPhrase);
    }
}
