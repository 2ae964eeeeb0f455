/*
 * Animation listener that, as soon as its animation starts, stops any animation on the activity's
 * answer panel and removes that panel from layout. Its repeat and end callbacks do nothing.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

final class ClearAnimationListener implements Animation.AnimationListener {
	   final IncludedSentencesActivity activity;
	   
	   ClearAnimationListener(final IncludedSentencesActivity activity) {
	      this.activity = activity;
}
	 
	   public final void onAnimationStart(final Animation animation) {
		   this.activity.answerPanel.clearAnimation();
		      this.activity.answerPanel.setVisibility(View.GONE);
	   }
	   public final void onAnimationRepeat(final Animation animation) {}
	   public final void onAnimationEnd(final Animation animation) {
	   }
}
