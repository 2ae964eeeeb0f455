/*
 * Hides the five conflict bubble images of the activity when the bounce animation ends; the start
 * and repeat callbacks do nothing, so the bubbles stay as they are while the animation runs.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

/**
 * When a praise bubble over the conflict buttons has bounced, the bubbles are hidden again.
 */
final class BounceListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    BounceListener(IncludedSentencesActivity activity) {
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
        // INVISIBLE keeps each bubble's layout space, so hiding it does not move the neighbouring
        // views.
        activity.bubbleConflictImage1.setVisibility(View.INVISIBLE);
        activity.bubbleConflictImage2.setVisibility(View.INVISIBLE);
        activity.bubbleConflictImage3.setVisibility(View.INVISIBLE);
        activity.bubbleConflictImage4.setVisibility(View.INVISIBLE);
        activity.bubbleConflictImage5.setVisibility(View.INVISIBLE);
    }
}
