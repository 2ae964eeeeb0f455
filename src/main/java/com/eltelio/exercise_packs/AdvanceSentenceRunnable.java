/*
 * Posted step that moves wordIndex to the next entry and starts the arrow slide, then picks what
 * follows: the shared advanceListener for another word, or loading the entry directly when an "s"
 * entry is last in the list. On the sentence's last entry it finishes the sentence and attaches an
 * AdvanceSentenceEndListener.
 */
package com.eltelio.exercise_packs;

import android.view.View;

final class AdvanceSentenceRunnable implements Runnable
{
    final IncludedSentencesActivity activity;

    AdvanceSentenceRunnable(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.wordIndex++;
        activity.leftRightButtonsLayout.startAnimation(activity.arrowAnimation);

        if (!activity.lastEntry)
        {
            //if this is the last word of the last sentence, hide the answer panel
            if (activity.sentenceList.get(activity.wordIndex)[0].equals("s") && activity.wordIndex == activity.sentenceList.size()-1)
            {
                activity.answerPanel.setVisibility(View.GONE);
                activity.loadNextEntry();
                // Returning here sets no listener, so the arrow animation keeps whichever listener
                // it had before.
                return;
            } else
            {
                activity.arrowAnimation.setAnimationListener(activity.advanceListener);
            }
        } else
        {
            activity.finishSentence();
            // startAnimation only schedules the animation, so a listener set right after it is
            // still in place when the first frame calls onAnimationStart.
            activity.arrowAnimation.setAnimationListener(new AdvanceSentenceEndListener(this));
        }
    }
}
