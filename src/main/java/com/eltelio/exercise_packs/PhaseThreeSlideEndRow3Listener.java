/*
 * Matches PhaseThreeSlideEndListener except that fadeInListener goes to slideInRow3. After a
 * slide, the after-slide area is shown, a hint under 25 characters moves button 2's texts into a
 * grey button 1, and button 2 is hidden. animStage is not touched.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

import com.eltelio.splash.R;

final class PhaseThreeSlideEndRow3Listener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    PhaseThreeSlideEndRow3Listener(IncludedSentencesActivity activity) {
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
        // A hint of 25 or more characters skips the copy and makes middleSlideAnimation keep its end state.
        if (activity.answerHint2.getText().toString().length() >= 25) {
            activity.middleSlideAnimation.setFillAfter(true);
        } else {
            activity.afterSlidingVerbButton1Text1.setText(activity.afterSlidingVerbButton2Text1.getText());
            activity.afterSlidingVerbButton1Text2.setText(activity.afterSlidingVerbButton2Text2.getText());
            activity.afterSlidingVerbButton1Layout.setBackgroundResource(R.drawable.skinny_grey);
            activity.afterSlidingVerbButton1Layout.setVisibility(View.VISIBLE);
        }
        activity.afterSlidingVerbButton2Layout.setVisibility(View.INVISIBLE);
        // setAnimationListener only registers fadeInListener for slideInRow3's later callbacks; it
        // does not start that animation.
        activity.slideInRow3.setAnimationListener(activity.fadeInListener);
    }
}
