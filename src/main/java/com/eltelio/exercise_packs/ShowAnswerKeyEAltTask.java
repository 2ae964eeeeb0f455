package com.eltelio.exercise_packs;

/**
 * Does the same as ShowAnswerKeyETask: passes doubleObjectPronoun to onAnswerSelected.
 */
final class ShowAnswerKeyEAltTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowAnswerKeyEAltTask(final IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onAnswerSelected(this.activity.doubleObjectPronoun);
    }
}
