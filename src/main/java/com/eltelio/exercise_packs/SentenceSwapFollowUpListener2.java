package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

/**
 * After group 2 was picked, hides groups 1 and 3 once they have slid away; INVISIBLE keeps
 * their space like the picked group's.
 */
final class SentenceSwapFollowUpListener2 implements Animation.AnimationListener {
    final SentenceSwapListener owner;

    SentenceSwapFollowUpListener2(SentenceSwapListener owner) {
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
        owner.activity.group1Layout.setVisibility(View.INVISIBLE);
        owner.activity.group3Layout.setVisibility(View.INVISIBLE);
    }
}
