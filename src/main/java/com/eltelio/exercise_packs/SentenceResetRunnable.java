/*
 * Posted task whose single step is the activity's advanceWord; it holds nothing but that activity.
 */
package com.eltelio.exercise_packs;

final class SentenceResetRunnable implements Runnable
{
    final IncludedSentencesActivity activity;

    SentenceResetRunnable(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.advanceWord();
    }
}
