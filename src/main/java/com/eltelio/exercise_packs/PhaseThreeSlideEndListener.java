/*
 * When a slide ends, shows the after-slide area and, for a hint shorter than 25 characters, copies
 * both texts of after-slide button 2 into button 1 on a grey background. Button 2 is then hidden
 * and fadeInListener is attached to slideInRow2; animStage is left unchanged.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

import com.eltelio.splash.R;

final class PhaseThreeSlideEndListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    PhaseThreeSlideEndListener(IncludedSentencesActivity activity) {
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
        // A hint of 25 or more characters leaves button 1 alone and makes middleSlideAnimation keep its end
        // state.
        if (activity.answerHint2.getText().toString().length() >= 25) {
            activity.middleSlideAnimation.setFillAfter(true);
        } else {
            // The copy takes the texts as they stand now, so button 2 must already be filled when
            // this end fires.
            activity.afterSlidingVerbButton1Text1.setText(activity.afterSlidingVerbButton2Text1.getText());
            activity.afterSlidingVerbButton1Text2.setText(activity.afterSlidingVerbButton2Text2.getText());
            activity.afterSlidingVerbButton1Layout.setBackgroundResource(R.drawable.skinny_grey);
            activity.afterSlidingVerbButton1Layout.setVisibility(View.VISIBLE);
        }
        activity.afterSlidingVerbButton2Layout.setVisibility(View.INVISIBLE);
        activity.slideInRow2.setAnimationListener(activity.fadeInListener);
    }
}
