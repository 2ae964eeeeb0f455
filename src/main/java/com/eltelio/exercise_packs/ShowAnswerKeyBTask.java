package com.eltelio.exercise_packs;

/**
 * Runnable that passes relativePronoun to the activity's onAnswerSelected.
 */
final class ShowAnswerKeyBTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowAnswerKeyBTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.relativePronoun);
    }
}
