package com.eltelio.exercise_packs;

/**
 * Does the same as DelayedSentenceRunnable: completes the verb with pass3Answer.
 */
final class DelayedSentenceRetryRunnable implements Runnable
{
    final IncludedSentencesActivity activity;

	DelayedSentenceRetryRunnable(IncludedSentencesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
        activity.completeWord(activity.pass3Answer);
	}
}
