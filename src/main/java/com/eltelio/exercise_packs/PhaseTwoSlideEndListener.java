/*
 * After a slide, sets animStage to 2 and shows the after-slide area. When answerHint3 is under 25
 * characters it copies after-slide button 3's texts into a grey button 1; otherwise
 * bottomSlideAnimation keeps its end state. Button 3 is hidden either way, and fadeInListener is
 * attached to slideInRow1.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

import com.eltelio.splash.R;

final class PhaseTwoSlideEndListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    PhaseTwoSlideEndListener(IncludedSentencesActivity activity) {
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
        activity.animStage = 2;
        activity.afterSlidingVerbLayout.setVisibility(View.VISIBLE);
        // A 24-character hint takes the copy branch and a 25-character hint does not.
        if (activity.answerHint3.getText().toString().length() >= 25) {
            activity.bottomSlideAnimation.setFillAfter(true);
        } else {
            activity.afterSlidingVerbButton1Text1.setText(activity.afterSlidingVerbButton3Text1.getText());
            activity.afterSlidingVerbButton1Text2.setText(activity.afterSlidingVerbButton3Text2.getText());
            activity.afterSlidingVerbButton1Layout.setBackgroundResource(R.drawable.skinny_grey);
            activity.afterSlidingVerbButton1Layout.setVisibility(View.VISIBLE);
        }
        activity.afterSlidingVerbButton3Layout.setVisibility(View.INVISIBLE);
        activity.slideInRow1.setAnimationListener(activity.fadeInListener);
    }
}
