/*
 * Moves the sentence on once the answer panel should leave. Each branch replaces
 * activity.arrowAnimation with a new slide-out animation, so any later code that reads that field
 * sees this one. wordIndex advances only when more entries remain; on the last entry
 * finishSentence runs before the panel slides.
 */
package com.eltelio.exercise_packs;

import android.util.Log;

/**
 * Slides the answer panel out over 200 ms, with a listener chosen by case: a closing symbol next,
 * another word next, or the sentence's last entry done.
 */
final class NextAnimationRunnable implements Runnable
{
    final IncludedSentencesActivity activity;

    NextAnimationRunnable(IncludedSentencesActivity activity)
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
            Log.i("SpanishTT", "passCounter "+activity.wordIndex);
            
            // Example: with 6 entries, index 5 tagged "s" is the closing case; index 5 with
            // another tag, or index 4, falls through to the shared advanceListener.
            if (activity.sentenceList.get(activity.wordIndex)[0].equals("s") && activity.wordIndex == activity.sentenceList.size()-1)
            {
                activity.arrowAnimation = activity.createSlideOutLeftAnimation();
                activity.arrowAnimation.setDuration(200);
                activity.answerPanel.startAnimation(activity.arrowAnimation);
                activity.arrowAnimation.setAnimationListener(new LastSentenceAnimationListener(this));
                
            } else
            {
                activity.arrowAnimation = activity.createSlideOutLeftAnimation();
                activity.arrowAnimation.setDuration(200);
                activity.answerPanel.startAnimation(activity.arrowAnimation);
                activity.arrowAnimation.setAnimationListener(activity.advanceListener);
            }
        } else
        {
            activity.finishSentence();

            activity.arrowAnimation = activity.createSlideOutLeftAnimation();
            activity.arrowAnimation.setDuration(200);
            activity.answerPanel.startAnimation(activity.arrowAnimation);

            // The listener is set after startAnimation, which only schedules the animation, so the
            // first callback still reaches it.
            activity.arrowAnimation.setAnimationListener(new HideAnimationListener(this));
        }
    }

}
