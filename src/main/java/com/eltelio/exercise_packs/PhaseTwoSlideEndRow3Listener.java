/*
 * Same flow as PhaseTwoSlideEndRow2Listener with slideInRow3 as the next animation. It shows the
 * after-slide area, copies button 3 into a grey button 1 when answerHint3 is under 25 characters
 * (otherwise it keeps bottomSlideAnimation's end state), hides button 3 and sets animStage to 2.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

import com.eltelio.splash.R;

final class PhaseTwoSlideEndRow3Listener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    PhaseTwoSlideEndRow3Listener(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.afterSlidingVerbLayout.setVisibility(View.VISIBLE);
        if (activity.answerHint3.getText().toString().length() >= 25) {
            activity.bottomSlideAnimation.setFillAfter(true);
        } else {
            activity.afterSlidingVerbButton1Text1.setText(activity.afterSlidingVerbButton3Text1.getText());
            activity.afterSlidingVerbButton1Text2.setText(activity.afterSlidingVerbButton3Text2.getText());
            activity.afterSlidingVerbButton1Layout.setBackgroundResource(R.drawable.skinny_grey);
            activity.afterSlidingVerbButton1Layout.setVisibility(View.VISIBLE);
        }
        activity.afterSlidingVerbButton3Layout.setVisibility(View.INVISIBLE);
        activity.animStage = 2;
        // Only the listener is set here; slideInRow3 itself has to be started elsewhere for
        // fadeInListener to run.
        activity.slideInRow3.setAnimationListener(activity.fadeInListener);
    }
}
