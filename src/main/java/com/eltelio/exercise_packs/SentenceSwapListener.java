/*
 * Moves the exercise from the pass-2 group choice to the second button row. On start it copies the
 * picked group's title and subtitle into the pass-3 left image. On end it recolours and hides the
 * picked group and slides the other two out with one shared animation, whose follow-up listener
 * depends on the slot. It then shuffles answerChoices and fills the three row-2 buttons from them.
 * Finally it attaches the three row-2 slide animations, and the bottom one hands off to the
 * activity's resetListener.
 */
package com.eltelio.exercise_packs;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.eltelio.splash.R;

import java.util.Collections;

final class SentenceSwapListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    SentenceSwapListener(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // pass2Slot tells which of the three groups was picked; the other two slide away
        if(activity.pass2Slot == 1) {
            // The title and subtitle swap to contrasting colours.
            activity.group1Title.setTextColor(Color.WHITE);
            activity.group1Subtitle.setTextColor(Color.BLACK);
            // INVISIBLE keeps the group's space, so the two sliding groups do not jump into
            // the gap.
            activity.group1Layout.setVisibility(View.INVISIBLE);
            // Both remaining groups run the single slideRightAnimation instance, so one listener
            // serves them both.
            activity.group2Layout.startAnimation(activity.slideRightAnimation);
            activity.group3Layout.startAnimation(activity.slideRightAnimation);
            // The listener is set after startAnimation and is still in place when the end callback
            // fires later. Each slot installs its own follow-up class, replacing any listener set
            // earlier on the shared animation.
            activity.slideRightAnimation.setAnimationListener(new SentenceSwapFollowUpListener1(this));
            // This repeats the copy made in onAnimationStart, so the left image holds the picked
            // group's text even if pass2Slot changed in between.
            activity.pass3ImageLeftText1.setText(activity.group1Title.getText());
            activity.pass3ImageLeftText2.setText(activity.group1Subtitle.getText());
            activity.pass3ImageLeftLayout.setVisibility(View.VISIBLE);
        }
        else if(activity.pass2Slot == 2) {
            activity.group2Title.setTextColor(Color.WHITE);
            activity.group2Subtitle.setTextColor(Color.BLACK);
            activity.group2Layout.setVisibility(View.INVISIBLE);
            activity.group1Layout.startAnimation(activity.slideRightAnimation);
            activity.group3Layout.startAnimation(activity.slideRightAnimation);
            activity.slideRightAnimation.setAnimationListener(new SentenceSwapFollowUpListener2(this));
            activity.pass3ImageLeftText1.setText(activity.group2Title.getText());
            activity.pass3ImageLeftText2.setText(activity.group2Subtitle.getText());
            activity.pass3ImageLeftLayout.setVisibility(View.VISIBLE);
        }
        else if(activity.pass2Slot == 3) {
            activity.group3Title.setTextColor(Color.WHITE);
            activity.group3Subtitle.setTextColor(Color.BLACK);
            activity.group3Layout.setVisibility(View.INVISIBLE);
            activity.group1Layout.startAnimation(activity.slideRightAnimation);
            activity.group2Layout.startAnimation(activity.slideRightAnimation);
            activity.slideRightAnimation.setAnimationListener(new SentenceSwapFollowUpListener3(this));
            activity.pass3ImageLeftText1.setText(activity.group3Title.getText());
            activity.pass3ImageLeftText2.setText(activity.group3Subtitle.getText());
            activity.pass3ImageLeftLayout.setVisibility(View.VISIBLE);
        }

        // This runs even when pass2Slot is not 1, 2 or 3; in that case no group is hidden and
        // the button row is still prepared.
        activity.row2Button3SlideAnimation = IncludedSentencesActivity.createMoveToBottomAnimation(activity);
        activity.row2Button2SlideAnimation = IncludedSentencesActivity.createMoveToMiddleAnimation(activity);
        activity.row2Button1SlideAnimation = IncludedSentencesActivity.createMoveToTopAnimation(activity);
        // Each slide lasts 400 ms, so all three buttons move with the same duration.
        activity.row2Button3SlideAnimation.setDuration(400);
        activity.row2Button2SlideAnimation.setDuration(400);
        activity.row2Button1SlideAnimation.setDuration(400);
        // Shuffling changes which choice lands on which button. answerChoices needs at least three
        // entries for the get(0), get(1) and get(2) calls below.
        Collections.shuffle(activity.answerChoices);
        activity.verbSplitButtonsRow2Button1Layout.setBackgroundResource(R.drawable.skinny_ylw_grn);
        // Each button shows conjugationMap's value for a choice in black above the choice itself
        // in white.
        activity.verbSplitButtonsRow2Button1Text1.setText((CharSequence) activity.conjugationMap.get(activity.answerChoices.get(0)));
        activity.verbSplitButtonsRow2Button1Text1.setTextColor(Color.BLACK);
        activity.verbSplitButtonsRow2Button1Text2.setText((CharSequence) activity.answerChoices.get(0));
        activity.verbSplitButtonsRow2Button1Text2.setTextColor(Color.WHITE);
        activity.verbSplitButtonsRow2Button2Layout.setBackgroundResource(R.drawable.skinny_ylw_grn);
        activity.verbSplitButtonsRow2Button2Text1.setText((CharSequence) activity.conjugationMap.get(activity.answerChoices.get(1)));
        activity.verbSplitButtonsRow2Button2Text1.setTextColor(Color.BLACK);
        activity.verbSplitButtonsRow2Button2Text2.setText((CharSequence) activity.answerChoices.get(1));
        activity.verbSplitButtonsRow2Button2Text2.setTextColor(Color.WHITE);
        activity.verbSplitButtonsRow2Button3Layout.setBackgroundResource(R.drawable.skinny_ylw_grn);
        activity.verbSplitButtonsRow2Button3Text1.setText((CharSequence) activity.conjugationMap.get(activity.answerChoices.get(2)));
        activity.verbSplitButtonsRow2Button3Text1.setTextColor(Color.BLACK);
        activity.verbSplitButtonsRow2Button3Text2.setText((CharSequence) activity.answerChoices.get(2));
        activity.verbSplitButtonsRow2Button3Text2.setTextColor(Color.WHITE);
        // The row is made visible before the animations are attached, so the buttons can be drawn
        // while they move.
        activity.verbButtonsMiddleThatSplits.setVisibility(View.VISIBLE);
        // setAnimation only attaches each animation. Unlike startAnimation, it neither starts the
        // animation nor requests a redraw itself.
        activity.verbSplitButtonsRow2Button1Layout.setAnimation(activity.row2Button1SlideAnimation);
        activity.verbSplitButtonsRow2Button3Layout.setAnimation(activity.row2Button3SlideAnimation);
        activity.verbSplitButtonsRow2Button2Layout.setAnimation(activity.row2Button2SlideAnimation);
        // Only the bottom button's animation gets a listener, so resetListener runs once, when
        // that slide ends, not once per button.
        activity.row2Button3SlideAnimation.setAnimationListener(activity.resetListener);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Filling the left image at start means it already shows the picked group when the swap
        // ends. For any other slot value, the texts are left as they were.
        if(activity.pass2Slot == 1) {
            activity.pass3ImageLeftText1.setText(activity.group1Title.getText());
            activity.pass3ImageLeftText2.setText(activity.group1Subtitle.getText());
        }
        else if(activity.pass2Slot == 2) {
            activity.pass3ImageLeftText1.setText(activity.group2Title.getText());
            activity.pass3ImageLeftText2.setText(activity.group2Subtitle.getText());
        }
        else if(activity.pass2Slot == 3) {
            activity.pass3ImageLeftText1.setText(activity.group3Title.getText());
            activity.pass3ImageLeftText2.setText(activity.group3Subtitle.getText());
        }
    }
}
