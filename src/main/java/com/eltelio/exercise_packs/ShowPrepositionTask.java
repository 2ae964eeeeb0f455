/*
 * Calls the activity's onAnswerSelected with preposition, reading the field only when run()
 * executes.
 */
package com.eltelio.exercise_packs;

final class ShowPrepositionTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowPrepositionTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.preposition);
    }
}
