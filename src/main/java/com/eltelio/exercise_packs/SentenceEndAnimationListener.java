/*
 * Resets the answer screen when an animation ends; only onAnimationEnd does any work. It clears
 * the padding on the conflict views and, if the conflict layout was showing, hides it and re-arms
 * its five buttons. It then loads the next entry and resets the answer views. Last, it either
 * hides the answer panel for a closing last entry or slides the panel back in.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

import com.eltelio.splash.R;

final class SentenceEndAnimationListener implements Animation.AnimationListener
{
    final IncludedSentencesActivity activity;

    SentenceEndAnimationListener(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }
        
    @Override
    public final void onAnimationStart(Animation animation)
    {
        
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
		//after an answer has been selected
		//bring back the answer panel preparing for the next sentence
		activity.artConflictLayout.setPadding(0, 0, 0, 0);
        activity.artConflictTable.setPadding(0, 0, 0, 0);
        activity.artConflictButtonLayout.setPadding(0, 0, 0, 0);
        activity.bubbleConflictLayout.setPadding(0, 0, 0, 0);

       	// The buttons are reset only if the conflict layout was visible: each goes back to the
       	// yellow background and is enabled, so a fresh choice can be made.
       	if (activity.artConflictLayout.getVisibility() == View.VISIBLE)
       	{
       	    activity.artConflictLayout.setVisibility(View.GONE);
       	    activity.artConflictButton1.setBackgroundResource(R.drawable.conflict_skinny_ylw);
       	    activity.artConflictButton2.setBackgroundResource(R.drawable.conflict_skinny_ylw);
       	    activity.artConflictButton3.setBackgroundResource(R.drawable.conflict_skinny_ylw);
       	    activity.artConflictButton4.setBackgroundResource(R.drawable.conflict_skinny_ylw);
       	    activity.artConflictButton5.setBackgroundResource(R.drawable.conflict_skinny_ylw);
       	    activity.artConflictButton1.setEnabled(true);
       	    activity.artConflictButton2.setEnabled(true);
       	    activity.artConflictButton3.setEnabled(true);
       	    activity.artConflictButton4.setEnabled(true);
       	    activity.artConflictButton5.setEnabled(true);
       	}
       	// The next entry loads before the end check, which reads the entry at
       	// wordIndex.
       	activity.loadNextEntry();
       	IncludedSentencesActivity.resetAnswerViews(activity);
        //if this is the last word of the last sentence, hide the answer panel
        if (activity.sentenceList.get(activity.wordIndex)[0].equals("s") && activity.wordIndex == activity.sentenceList.size()-1)
        {
            // Closing case: the entry at wordIndex is tagged "s" and is the last one, for example
            // index 9 of 10 items, so the panel stays hidden.
            activity.answerPanel.setVisibility(View.GONE);
            return;
        } else
        {
            // Any other entry brings the panel back with the shared slideAnimation; unlike the
            // closing case, its visibility is not changed here.
            activity.answerPanel.startAnimation(activity.slideAnimation);
            return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {

    }
}
