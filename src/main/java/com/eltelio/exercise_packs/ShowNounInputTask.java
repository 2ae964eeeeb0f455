/*
 * Calls the activity's onAnswerSelected with nounInput, reading the field only when run()
 * executes.
 */
package com.eltelio.exercise_packs;

final class ShowNounInputTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowNounInputTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.nounInput);
    }
}
