package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

/**
 * After group 1 was picked, hides groups 2 and 3 once they have slid away; INVISIBLE keeps
 * their space like the picked group's.
 */
final class SentenceSwapFollowUpListener1 implements Animation.AnimationListener {
    final SentenceSwapListener owner;

    SentenceSwapFollowUpListener1(SentenceSwapListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.activity.group2Layout.setVisibility(View.INVISIBLE);
        owner.activity.group3Layout.setVisibility(View.INVISIBLE);
    }
}
