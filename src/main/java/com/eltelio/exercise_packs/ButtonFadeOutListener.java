/*
 * Reveals the activity's answer panel when the watched animation ends and slides it in with the
 * activity's slideAnimation; the start and repeat callbacks do nothing.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

final class ButtonFadeOutListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    ButtonFadeOutListener(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The panel is made visible first, because an animation started on a hidden view is not
        // seen.
        activity.answerPanel.setVisibility(View.VISIBLE);
        activity.answerPanel.startAnimation(activity.slideAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
