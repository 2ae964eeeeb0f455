package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the last entry of a sentence is a symbol, the answer panel is hidden as it slides out and
 * the symbol entry is loaded once the slide ends.
 */
final class LastSentenceAnimationListener implements Animation.AnimationListener {
   final NextAnimationRunnable owner;

   LastSentenceAnimationListener(final NextAnimationRunnable owner) {
      this.owner = owner;
   }

   public final void onAnimationStart(final Animation ani) {
      this.owner.activity.answerPanel.setVisibility(View.GONE);
   }
   public final void onAnimationRepeat(final Animation ani) {}
   public final void onAnimationEnd(final Animation ani) {
      this.owner.activity.loadNextEntry();
   }
}
