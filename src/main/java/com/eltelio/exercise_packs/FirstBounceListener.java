/*
 * Hides the three answer bubble images of the activity once the bounce animation ends; nothing is
 * done on start or repeat.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

/**
 * When a praise bubble over answer buttons 1 to 3 has bounced, the bubbles are hidden again.
 */
final class FirstBounceListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    FirstBounceListener(IncludedSentencesActivity activity) {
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
        // INVISIBLE keeps the bubbles' layout space, so the answer buttons around them do not
        // shift when they disappear.
        activity.answerImage1.setVisibility(View.INVISIBLE);
        activity.answerImage2.setVisibility(View.INVISIBLE);
        activity.answerImage3.setVisibility(View.INVISIBLE);
    }
}
