package com.eltelio.exercise_packs;

/**
 * Runnable that passes expressionWord to the activity's onAnswerSelected.
 */
final class ShowAnswerKeyATask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowAnswerKeyATask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.expressionWord);
    }
}
