package com.eltelio.exercise_packs;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

/**
 * Clears the feedback after an answer, then either loads the next word or, after the sentence's
 * last entry, finishes the sentence.
 */
final class PassAnimationEndListener implements Animation.AnimationListener
{
    final IncludedSentencesActivity activity;

    PassAnimationEndListener(IncludedSentencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        activity.pass2ExceptionLayout.removeView(activity.pass2ConnectorLines);

        //after an answer has been selected
        //bring back the answer panel preparing for the next sentence
        activity.verbSlidingAnimation.setFillAfter(false);
        // Fill is switched off so the fade-out's end state is not kept on views after later runs.
        activity.verbSlidingAnimation.setFillEnabled(false);

        activity.afterSlidingVerbButton1Layout.setVisibility(View.GONE);
        activity.afterSlidingVerbButton2Layout.setVisibility(View.GONE);
        activity.afterSlidingVerbButton3Layout.setVisibility(View.GONE);
        activity.pass2ExceptionLayout.setVisibility(View.GONE);

        if (!activity.lastEntry)
        {
        	//advance to next sentence
        	activity.wordIndex++;
        	// After the increment, wordIndex must still index sentenceList, or the check below
        	// throws.
        	Log.i("SpanishTT", "passCounter " + activity.wordIndex);
        	//if this is the last word of the last sentence, hide the answer panel
        	if (activity.sentenceList.get(activity.wordIndex)[0].equals("s") && activity.wordIndex == activity.sentenceList.size()-1)
        	{
        	    activity.answerPanel.setVisibility(View.GONE);
        	    activity.loadNextEntry();
        	    return;
        	} else
        	{
        	    activity.loadNextEntry();
        	    IncludedSentencesActivity.resetAnswerViews(activity);
        	    activity.answerPanel.startAnimation(activity.slideAnimation);
        	    //enable the answer groups again
        	    activity.group1Layout.setEnabled(true);
        	    activity.group2Layout.setEnabled(true);
        	    activity.group3Layout.setEnabled(true);
        	}
        } else
        {
            activity.finishSentence();

            activity.answerPanel.setVisibility(View.GONE);

            // Unlike the Advance listeners, showSentenceResults runs directly here, after the answer
            // panel is hidden.
            activity.showSentenceResults();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public final void onAnimationStart(Animation animation)
    {

    }
}
