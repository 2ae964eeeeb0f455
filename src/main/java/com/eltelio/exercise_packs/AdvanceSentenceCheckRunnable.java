package com.eltelio.exercise_packs;

import android.view.View;

/**
 * Same steps as AdvanceSentenceRunnable, except that after the last entry the sentence finishes through
 * AdvanceSentenceCheckEndListener.
 */
final class AdvanceSentenceCheckRunnable implements Runnable
{
    final IncludedSentencesActivity activity;
    
    AdvanceSentenceCheckRunnable(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Incremented before the arrow slide starts, so the last-word check reads the new index,
        // which must be in range.
        activity.wordIndex++;
        activity.leftRightButtonsLayout.startAnimation(activity.arrowAnimation);

        if (!activity.lastEntry)
        {
            if (!activity.lastEntry)
            {
                //if this is the last word of the last sentence, hide the answer panel
                if (activity.sentenceList.get(activity.wordIndex)[0].equals("s") && activity.wordIndex == activity.sentenceList.size()-1)
                {
                    activity.answerPanel.setVisibility(View.GONE);
                    activity.loadNextEntry();
                    return;
                } else
                {
                    activity.arrowAnimation.setAnimationListener(activity.advanceListener);
                }
            }
        } else
        {
            activity.finishSentence();
            activity.arrowAnimation.setAnimationListener(new AdvanceSentenceCheckEndListener(this));
        }
    }
}
