/*
 * Posted task that only calls advanceWord on its activity when run, with no state of its own.
 */
package com.eltelio.exercise_packs;

final class SentenceRetryRunnable implements Runnable
{
    final IncludedSentencesActivity activity;

    SentenceRetryRunnable(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.advanceWord();
    }
}
