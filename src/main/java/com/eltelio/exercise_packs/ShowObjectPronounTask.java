/*
 * Calls the activity's onAnswerSelected with objectPronoun, reading the field only when run()
 * executes.
 */
package com.eltelio.exercise_packs;

final class ShowObjectPronounTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowObjectPronounTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.objectPronoun);
    }
}
