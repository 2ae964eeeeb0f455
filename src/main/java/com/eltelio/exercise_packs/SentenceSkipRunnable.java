/*
 * Posted task that, like the other sentence runnables, only calls advanceWord on its activity.
 */
package com.eltelio.exercise_packs;

final class SentenceSkipRunnable implements Runnable
{
    final IncludedSentencesActivity activity;

    SentenceSkipRunnable(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.advanceWord();
    }
}
