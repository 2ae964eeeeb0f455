/*
 * Calls the activity's onAnswerSelected with indefiniteWord, reading the field only when run()
 * executes.
 */
package com.eltelio.exercise_packs;

final class ShowIndefiniteWordTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowIndefiniteWordTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.indefiniteWord);
    }
}
