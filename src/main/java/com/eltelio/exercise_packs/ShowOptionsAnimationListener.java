/*
 * When the sliding options animation ends, this listener replaces the five animated conflict
 * buttons with the static conflict table of five buttons, which look the same. It centres their
 * text and opens the table's split rows according to the activity's choiceCount. Its start and
 * repeat callbacks do nothing.
 */
package com.eltelio.exercise_packs;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

final class ShowOptionsAnimationListener implements Animation.AnimationListener {
   final IncludedSentencesActivity activity;
   
   ShowOptionsAnimationListener(final IncludedSentencesActivity activity) {
      this.activity = activity;
   }
   
   public final void onAnimationStart(final Animation animation) {}
   
   public final void onAnimationRepeat(final Animation animation) {}
   
   public final void onAnimationEnd(final Animation animation) {
      //Hides the animation buttons and shows the static buttons which look the same
      this.activity.artConflictAnimationButton1.setVisibility(View.GONE);
         this.activity.artConflictAnimationButton2.setVisibility(View.GONE);
         this.activity.artConflictAnimationButton3.setVisibility(View.GONE);
         this.activity.artConflictAnimationButton4.setVisibility(View.GONE);
         this.activity.artConflictAnimationButton5.setVisibility(View.GONE);
         this.activity.artConflictTable.setVisibility(View.VISIBLE);
         // Each button's text is set to its own current value, so what the user sees does not
         // change.
         this.activity.artConflictButton1.setText(this.activity.artConflictButton1.getText());
         this.activity.artConflictButton2.setText(this.activity.artConflictButton2.getText());
         this.activity.artConflictButton3.setText(this.activity.artConflictButton3.getText());
         this.activity.artConflictButton4.setText(this.activity.artConflictButton4.getText());
         this.activity.artConflictButton5.setText(this.activity.artConflictButton5.getText());
         this.activity.artConflictButton1.setGravity(Gravity.CENTER);
         this.activity.artConflictButton2.setGravity(Gravity.CENTER);
         this.activity.artConflictButton3.setGravity(Gravity.CENTER);
         this.activity.artConflictButton4.setGravity(Gravity.CENTER);
         this.activity.artConflictButton5.setGravity(Gravity.CENTER);
         // choiceCount picks the rows. A value of 2 shows only the second split row. A value of 3
         // hides buttons 4 and 5 and shows only the first split row. Any other value, including 0
         // or more than 3, shows both rows.
         if(this.activity.choiceCount == 2){
            this.activity.artConflictSecondSplitRow.setVisibility(View.VISIBLE);
         }
         else if(this.activity.choiceCount ==3){
            // With three choices, buttons 4 and 5 are removed from layout even though the table is
            // visible, so only buttons 1 to 3 of the five can show.
            this.activity.artConflictButton4.setVisibility(View.GONE);
            this.activity.artConflictButton5.setVisibility(View.GONE);
            this.activity.artConflictFirstSplitRow.setVisibility(View.VISIBLE);
         }
         else{
            this.activity.artConflictFirstSplitRow.setVisibility(View.VISIBLE);
            this.activity.artConflictSecondSplitRow.setVisibility(View.VISIBLE);
         }
   }
}
