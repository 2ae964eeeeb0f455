package com.eltelio.exercise_packs;

/**
 * Runnable that passes subjectPronoun to the activity's onAnswerSelected.
 */
final class ShowSentenceTextLTask implements Runnable {
    final IncludedSentencesActivity activity;

    ShowSentenceTextLTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAnswerSelected(activity.subjectPronoun);
    }
}
