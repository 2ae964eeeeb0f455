/*
 * Calls the activity's onAnswerSelected with interrogativeWord, reading that field only when run()
 * executes.
 */
package com.eltelio.exercise_packs;

final class ShowInterrogativeWordTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowInterrogativeWordTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.interrogativeWord);
    }
}
