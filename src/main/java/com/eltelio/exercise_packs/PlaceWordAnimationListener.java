/*
 * When its animation starts, this listener hides the activity's answer panel and shows the
 * left/right placement buttons. It labels each button with the activity's objectPronoun and then
 * slides that row in with the activity's shared slideAnimation.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

final class PlaceWordAnimationListener implements Animation.AnimationListener {
   final IncludedSentencesActivity activity;
   
   PlaceWordAnimationListener(final IncludedSentencesActivity activity) {
      this.activity = activity;
   }
   
   public final void onAnimationStart(final Animation animation) {
      this.activity.answerPanel.setVisibility(View.GONE);
      this.activity.leftRightButtonsLayout.setVisibility(View.VISIBLE);
      // objectPronoun is read when the animation starts, so it must be set before then; if it is
      // "x", the labels read Place "x" Left and Place "x" Right.
      this.activity.leftButton.setText("Place \"" + this.activity.objectPronoun + "\" Left");
      this.activity.rightButton.setText("Place \"" + this.activity.objectPronoun + "\" Right");
      this.activity.leftRightButtonsLayout.startAnimation(this.activity.slideAnimation);
   }
   public final void onAnimationRepeat(final Animation animation) {}
   public final void onAnimationEnd(final Animation animation) {}
}
