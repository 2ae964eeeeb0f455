/*
 * Animation listener that, as the arrow slide starts, hides the left/right arrow layout and shows
 * the sentence results through the owning runnable's activity; the end and repeat callbacks do
 * nothing.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

final class AdvanceSentenceEndListener implements Animation.AnimationListener
{
    final AdvanceSentenceRunnable owner;

    AdvanceSentenceEndListener(AdvanceSentenceRunnable owner)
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
