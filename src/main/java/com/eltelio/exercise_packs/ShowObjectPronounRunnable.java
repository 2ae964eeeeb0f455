/*
 * Passes the activity's objectPronoun, read at run time rather than at construction, to
 * onAnswerSelected.
 */
package com.eltelio.exercise_packs;

final class ShowObjectPronounRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowObjectPronounRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.objectPronoun);
    }
}
