/*
 * Runs the third sentence step. It hides all six sliding and after-sliding buttons, labels the
 * third sliding button with an answer key and its Splash.verbs value, and shows both sliding
 * layouts. It then sets animStage to 3 and animates the third button, passing the animation's end
 * to choicesListener.
 */
package com.eltelio.exercise_packs;

import android.view.View;

import com.eltelio.splash.Splash;

final class ShowSentenceThreeRunnable implements Runnable {
    final IncludedSentencesActivity activity;

    ShowSentenceThreeRunnable(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // INVISIBLE keeps each button's space, so the third button keeps its position while the
        // other buttons are hidden.
        activity.slidingVerbButton1Layout.setVisibility(View.INVISIBLE);
        activity.slidingVerbButton2Layout.setVisibility(View.INVISIBLE);
        activity.slidingVerbButton3Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton1Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton2Layout.setVisibility(View.INVISIBLE);
        activity.afterSlidingVerbButton3Layout.setVisibility(View.INVISIBLE);
        // The last key is used: index 1 when there are two keys, otherwise index 2. answerKeys
        // therefore needs at least two entries, and at least three when its size is not 2.
        if(activity.answerKeys.size() == 2) {
            activity.slidingVerbButton3Text1.setText((CharSequence) activity.answerKeys.get(1));
            activity.slidingVerbButton3Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(1)));
        }
        else {
            activity.slidingVerbButton3Text1.setText((CharSequence) activity.answerKeys.get(2));
            activity.slidingVerbButton3Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(2)));
        }
        activity.slidingVerbLayout.setVisibility(View.VISIBLE);
        activity.afterSlidingVerbLayout.setVisibility(View.VISIBLE);
        // animStage is set before the animation starts, so it already reads 3 by the time the
        // animation ends.
        activity.animStage = 3;
        // Long hints keep the button in place instead of sliding it
        if(activity.answerHint3.getText().toString().length() >= 20) {
            activity.slidingVerbButton3Layout.startAnimation(activity.noMoveAnimation);
            // Both paths end in choicesListener, so the sequence continues the same way whether or
            // not the button slides.
            activity.noMoveAnimation.setAnimationListener(activity.choicesListener);
        }
        else {
            activity.slidingVerbButton3Layout.startAnimation(activity.slideLeftShortAnimation);
            activity.slideLeftShortAnimation.setAnimationListener(activity.choicesListener);
        }
    }
}
