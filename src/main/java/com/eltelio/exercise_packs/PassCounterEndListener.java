package com.eltelio.exercise_packs;

import android.view.animation.Animation;

/**
 * Ends a blank-ending sentence once the conflict choices have slid out.
 */
final class PassCounterEndListener implements Animation.AnimationListener {
   final PassCounterRunnable owner;

   PassCounterEndListener(final PassCounterRunnable owner) {
      this.owner = owner;
   }

   public final void onAnimationStart(final Animation ani) {}
   public final void onAnimationRepeat(final Animation ani) {}
   public final void onAnimationEnd(final Animation ani) {
      this.owner.activity.showSentenceResults();
   }
}
