/*
 * Hides the feedback images 4 to 6 of the activity once the bounce animation ends; nothing is done
 * on start or repeat.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

/**
 * When a praise bubble over the verb buttons has bounced, the bubbles are hidden again.
 */
final class SecondBounceListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    SecondBounceListener(IncludedSentencesActivity activity) {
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
        // INVISIBLE keeps the bubbles' layout space, so the verb buttons around them do not shift
        // when they disappear.
        activity.feedbackImage4.setVisibility(View.INVISIBLE);
        activity.feedbackImage5.setVisibility(View.INVISIBLE);
        activity.feedbackImage6.setVisibility(View.INVISIBLE);
    }
}
