package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the answer panel as soon as the animation starts, and calls showSentenceResults only once it
 * ends.
 */
final class HideAnimationListener implements Animation.AnimationListener {
   final NextAnimationRunnable owner;
   
   HideAnimationListener(final NextAnimationRunnable owner) {
      this.owner = owner;
   }
   
   public final void onAnimationStart(final Animation ani) {
      this.owner.activity.answerPanel.setVisibility(View.GONE);
   }
   public final void onAnimationRepeat(final Animation ani) {}
   public final void onAnimationEnd(final Animation ani) {
      this.owner.activity.showSentenceResults();
   }
}
