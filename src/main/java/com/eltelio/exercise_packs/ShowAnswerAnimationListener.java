package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

import com.eltelio.splash.R;

final class ShowAnswerAnimationListener implements Animation.AnimationListener {
final IncludedSentencesActivity activity;

ShowAnswerAnimationListener(final IncludedSentencesActivity activity) {
         this.activity = activity;
}
public final void onAnimationStart(final Animation animation) {
}
public final void onAnimationRepeat(final Animation animation) {
}
public final void onAnimationEnd(final Animation animation) {
   this.activity.afterSlidingVerbLayout.setVisibility(View.VISIBLE);
   // If the hint is shorter than 25 characters, button 1 takes button 2's text and a skinny grey
   // background. Otherwise middleSlideAnimation keeps its end state. Button 2 is hidden in both cases.
   if (this.activity.answerHint2.getText().toString().length() < 25) {
       this.activity.afterSlidingVerbButton1Text1.setText(this.activity.afterSlidingVerbButton2Text1.getText());
       this.activity.afterSlidingVerbButton1Text2.setText(this.activity.afterSlidingVerbButton2Text2.getText());
       this.activity.afterSlidingVerbButton1Layout.setBackgroundResource(R.drawable.skinny_grey);
       this.activity.afterSlidingVerbButton1Layout.setVisibility(View.VISIBLE);
      }else{
         this.activity.middleSlideAnimation.setFillAfter(true);
         }
      //hide the second button
    this.activity.afterSlidingVerbButton2Layout.setVisibility(View.INVISIBLE);
    /*sets the fade-in listener on the first row*/
    this.activity.slideInRow1.setAnimationListener(
    	this.activity.fadeInListener
    );

}
}
