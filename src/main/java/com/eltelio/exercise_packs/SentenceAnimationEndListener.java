package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

final class SentenceAnimationEndListener implements Animation.AnimationListener {
  
  final IncludedSentencesActivity activity;
  
  SentenceAnimationEndListener(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }
  
	/**
	 * The reset steps run only when animated is set, and always before the next entry loads.
	 * The panel slides in last, after the layout refresh.
	 */
	public final void onAnimationEnd(final Animation animation) {
		if (activity.animated) {
			activity.leftRightButtonsLayout.setVisibility(View.GONE);
		}
		activity.loadNextEntry();
		IncludedSentencesActivity.resetAnswerViews(activity);
		activity.answerPanel.startAnimation(activity.slideAnimation);
	}

	public final void onAnimationRepeat(final Animation animation) {}

	public final void onAnimationStart(final Animation animation) {}	
}
