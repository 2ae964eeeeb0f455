package com.eltelio.exercise_packs;

import android.util.Log;

/**
 * Slides the conflict layout out. closeListener handles the next word, or PassCounterEndListener
 * takes over when the sentence's last entry is done.
 */
final class PassCounterRunnable implements Runnable
{
    final IncludedSentencesActivity activity;
    
    PassCounterRunnable(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        if (!activity.lastEntry)
        {
            //advance to next sentence
            activity.wordIndex++;

            Log.i("SpanishTT", "passCounter " + activity.wordIndex);

            activity.artConflictLayout.startAnimation(activity.arrowAnimation);
            activity.arrowAnimation.setAnimationListener(activity.closeListener);
        } else
        {
            // In this branch the slide starts before finishSentence runs.
            activity.artConflictLayout.startAnimation(activity.arrowAnimation);

            activity.finishSentence();

            activity.arrowAnimation.setAnimationListener(new PassCounterEndListener(this));
        }
    }
}
