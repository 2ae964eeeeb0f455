/*
 * Calls the activity's onAnswerSelected with conjunction, reading the field only when run()
 * executes.
 */
package com.eltelio.exercise_packs;

final class ShowConjunctionTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowConjunctionTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.conjunction);
    }
}
