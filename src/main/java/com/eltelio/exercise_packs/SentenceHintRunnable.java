package com.eltelio.exercise_packs;

/**
 * Same as SentenceResetRunnable: a posted call to advanceWord only.
 */
final class SentenceHintRunnable implements Runnable
{
    final IncludedSentencesActivity activity;

    SentenceHintRunnable(IncludedSentencesActivity aactivity)
    {
        activity = aactivity;
    }

    @Override
    public final void run()
    {
        activity.advanceWord();
    }
}
