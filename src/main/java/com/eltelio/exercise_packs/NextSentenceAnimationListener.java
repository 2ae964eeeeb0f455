package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

final class NextSentenceAnimationListener implements Animation.AnimationListener {
   final IncludedSentencesActivity activity;
   
   NextSentenceAnimationListener(final IncludedSentencesActivity activity) {
      this.activity = activity;
   }
   
   /**
    * Runs only after the animation ends, so the old sentence's views are cleared before the next
    * one is set up.
    */
   public final void onAnimationEnd(final Animation animation) {
      //tidy up last sentence options
      this.activity.pass3ExceptionLayout.removeView(this.activity.pass3ConnectorLines);
      // Turning fill-after off keeps the next run of these animations from holding their end
      // state.
      this.activity.middleSlideAnimation.setFillAfter(false);
      this.activity.bottomSlideAnimation.setFillAfter(false);
          /* Removes the following items */
            this.activity.afterSlidingVerbButton1Layout.setVisibility(View.INVISIBLE);
            this.activity.afterSlidingVerbButton2Layout.setVisibility(View.INVISIBLE);
            this.activity.afterSlidingVerbButton3Layout.setVisibility(View.INVISIBLE);
            this.activity.pass2ExceptionLayout.setVisibility(View.GONE);
            this.activity.pass3ExceptionLayout.setVisibility(View.GONE);
            this.activity.pass3ImageLeftLayout.setVisibility(View.GONE);
         
          //slide out current sentence
         if(!this.activity.lastEntry){
            // There are three outcomes. After the last entry, the sentence is finished. If the
            // current word is the last entry and its first field is "s", the panel is hidden and
            // the next entry is loaded without being started. Otherwise the panel slides, the
            // pass-3 choice buttons are re-enabled, and the next entry is loaded and started.
            if (activity.sentenceList.get(this.activity.wordIndex)[0].equals("s")
                   && this.activity.wordIndex==this.activity.sentenceList.size()-1){
                  this.activity.answerPanel.setVisibility(View.GONE);
               this.activity.loadNextEntry();

                }else{
                this.activity.answerPanel.startAnimation(this.activity.slideAnimation);
               this.activity.pass3ChoiceLayout1.setEnabled(true);
               this.activity.pass3ChoiceLayout2.setEnabled(true);
               this.activity.pass3ChoiceLayout3.setEnabled(true);
               this.activity.loadNextEntry();
               
                IncludedSentencesActivity.resetAnswerViews(this.activity);
                          
               }
              
            }else{
               this.activity.finishSentence();
               this.activity.answerPanel.setVisibility(View.GONE);
               this.activity.showSentenceResults();
               }

      }
   
   public final void onAnimationRepeat(final Animation animation) {
   }
   public final void onAnimationStart(final Animation animation) {
   }
}
