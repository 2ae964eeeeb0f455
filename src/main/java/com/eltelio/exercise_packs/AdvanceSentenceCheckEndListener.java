package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the arrows and runs showSentenceResults as the slide begins; the end and repeat callbacks do
 * nothing.
 */
final class AdvanceSentenceCheckEndListener implements Animation.AnimationListener
{
    final AdvanceSentenceCheckRunnable owner;

    AdvanceSentenceCheckEndListener(AdvanceSentenceCheckRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        owner.activity.leftRightButtonsLayout.setVisibility(View.GONE);
        owner.activity.showSentenceResults();
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {

    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {

    }
}
