package com.eltelio.exercise_packs;

/**
 * Runnable that passes adverbWord to the activity's onAnswerSelected.
 */
final class ShowVerbTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowVerbTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.adverbWord);
    }
}
