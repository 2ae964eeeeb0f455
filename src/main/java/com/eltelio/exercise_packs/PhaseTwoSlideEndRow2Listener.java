/*
 * Does what PhaseTwoSlideEndListener does, but chains fadeInListener onto slideInRow2. The
 * after-slide area is shown, a hint of fewer than 25 characters copies button 3's texts into a
 * grey button 1, a longer one makes bottomSlideAnimation keep its end state, and button 3 is
 * hidden.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

import com.eltelio.splash.R;

final class PhaseTwoSlideEndRow2Listener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    PhaseTwoSlideEndRow2Listener(IncludedSentencesActivity activity) {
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
        // animStage becomes 2 after the views are updated and before the listener is attached; no
        // step in between reads it.
        activity.animStage = 2;
        activity.slideInRow2.setAnimationListener(activity.fadeInListener);
    }
}
