/*
 * Sets the three sliding and three after-slide verb buttons to invisible and loads answer key 0
 * and its Splash.verbs value into sliding button 1. It then shows both containers, sets animStage
 * to 1 and starts button 1's first slide with choicesListener attached. answerKeys must hold at
 * least one entry, or the first get throws.
 */
package com.eltelio.exercise_packs;

import android.view.View;

import com.eltelio.splash.Splash;

final class ResetSentenceViewsTask implements Runnable {
    final IncludedSentencesActivity activity;

    ResetSentenceViewsTask(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.slidingVerbButton1Layout.setVisibility(View.INVISIBLE);
        activity.slidingVerbButton2Layout.setVisibility(View.INVISIBLE);
        activity.slidingVerbButton3Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton1Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton2Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton3Layout.setVisibility(View.INVISIBLE);
        activity.slidingVerbButton1Text1.setText((CharSequence) activity.answerKeys.get(0));
        activity.slidingVerbButton1Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(0)));
        activity.slidingVerbLayout.setVisibility(View.VISIBLE);
        activity.afterSlidingVerbLayout.setVisibility(View.VISIBLE);
        activity.animStage = 1;
        // A hint of 20 or more characters uses noMoveAnimation instead of the short left slide;
        // both report to choicesListener.
        if (activity.answerHint1.getText().toString().length() >= 20) {
            // The threshold here is 20, lower than the 25 the slide-end listeners use, so a
            // 22-character hint uses noMoveAnimation here.
            activity.slidingVerbButton1Layout.startAnimation(activity.noMoveAnimation);
            // The listener is attached just after startAnimation; the animation only begins
            // running on a later frame, so its callbacks still reach choicesListener.
            activity.noMoveAnimation.setAnimationListener(activity.choicesListener);
        } else {
            activity.slidingVerbButton1Layout.startAnimation(activity.slideLeftShortAnimation);
            activity.slideLeftShortAnimation.setAnimationListener(activity.choicesListener);
        }
    }
}
