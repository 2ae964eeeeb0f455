package com.eltelio.exercise_packs;

/**
 * Does the same as DelayedSentenceRunnable: shows the fourth feedback for pass3Answer.
 */
final class DelayedSentenceRetryRunnable implements Runnable
{
    final IncludedSentencesActivity activity;

	DelayedSentenceRetryRunnable(IncludedSentencesActivity aactivity)
	{
		activity = aactivity;
	}

	@Override
	public final void run()
	{
        activity.showFourthFeedback(activity.pass3Answer);
	}
}
