/*
 * Keeps just the activity reference and looks up possessivePronounForms on every run, so a list
 * assigned after construction is the one passed along.
 */
package com.eltelio.exercise_packs;

/**
 * Passes possessivePronounForms to showConflictChoices, same as RunPossessiveForms2Runnable.
 */
final class RunPossessiveForms2SecondRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    RunPossessiveForms2SecondRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IncludedSentencesActivity.showConflictChoices(activity, activity.possessivePronounForms);
    }
}
