/*
 * Runs the second sentence step. It hides all six sliding and after-sliding buttons, labels the
 * second sliding button with an answer key and its Splash.verbs value, and shows both sliding
 * layouts. It then sets animStage to 2 and animates the second button, passing the animation's end
 * to choicesListener.
 */
package com.eltelio.exercise_packs;

import android.view.View;

import com.eltelio.splash.Splash;

final class ShowSentenceTwoRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowSentenceTwoRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // INVISIBLE keeps each button's space, so the second button keeps its position while the
        // other buttons are hidden.
        activity.slidingVerbButton1Layout.setVisibility(View.INVISIBLE);
        activity.slidingVerbButton2Layout.setVisibility(View.INVISIBLE);
        activity.slidingVerbButton3Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton1Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton2Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton3Layout.setVisibility(View.INVISIBLE);
        // With two keys the first key, at index 0, is used; otherwise the middle key, at index 1,
        // is used. Example: size 3 labels this button from get(1).
        if(activity.answerKeys.size() == 2) {
            activity.slidingVerbButton2Text1.setText((CharSequence) activity.answerKeys.get(0));
            activity.slidingVerbButton2Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(0)));
        }
        else {
            activity.slidingVerbButton2Text1.setText((CharSequence) activity.answerKeys.get(1));
            activity.slidingVerbButton2Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(1)));
        }
        activity.slidingVerbLayout.setVisibility(View.VISIBLE);
        activity.afterSlidingVerbLayout.setVisibility(View.VISIBLE);
        // animStage is set before the animation starts, so it already reads 2 by the time the
        // animation ends.
        activity.animStage = 2;
        // Long hints keep the button in place instead of sliding it
        if(activity.answerHint2.getText().toString().length() >= 20) {
            activity.slidingVerbButton2Layout.startAnimation(activity.noMoveAnimation);
            // Both paths end in choicesListener, so the sequence continues the same way whether or
            // not the button slides.
            activity.noMoveAnimation.setAnimationListener(activity.choicesListener);
        }
        else {
            activity.slidingVerbButton2Layout.startAnimation(activity.slideLeftShortAnimation);
            activity.slideLeftShortAnimation.setAnimationListener(activity.choicesListener);
        }
    }
}
