/*
 * Calls the activity's onAnswerSelected with numberWord, reading the field only when run()
 * executes.
 */
package com.eltelio.exercise_packs;

final class ShowNumberWordTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowNumberWordTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.numberWord);
    }
}
