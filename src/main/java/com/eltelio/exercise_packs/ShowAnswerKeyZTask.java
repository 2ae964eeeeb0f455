/*
 * Calls onAnswerSelected with complementWord, read at run time; the effect is the same as
 * ShowComplementWordTask.
 */
package com.eltelio.exercise_packs;

final class ShowAnswerKeyZTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowAnswerKeyZTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.complementWord);
    }
}
