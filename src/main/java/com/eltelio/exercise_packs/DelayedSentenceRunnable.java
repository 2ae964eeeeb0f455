package com.eltelio.exercise_packs;

/**
 * Posted task that completes the verb with the activity's pass3Answer.
 */
final class DelayedSentenceRunnable implements Runnable
{
    final IncludedSentencesActivity activity;
    
    DelayedSentenceRunnable(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.completeWord(activity.pass3Answer);
    }
}
