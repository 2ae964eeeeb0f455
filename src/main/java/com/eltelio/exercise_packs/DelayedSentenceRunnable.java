package com.eltelio.exercise_packs;

/**
 * Posted task that shows the fourth feedback for the activity's pass3Answer.
 */
final class DelayedSentenceRunnable implements Runnable
{
    final IncludedSentencesActivity activity;
    
    DelayedSentenceRunnable(IncludedSentencesActivity aactivity)
    {
        activity = aactivity;
    }

    @Override
    public final void run()
    {
        activity.showFourthFeedback(activity.pass3Answer);
    }
}
