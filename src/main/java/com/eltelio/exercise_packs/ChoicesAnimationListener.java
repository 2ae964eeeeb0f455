/*
 * Handles the step that follows each verb slide in the activity's exercise. onAnimationStart hides
 * the answer panel and raises the three after-slide layouts. onAnimationEnd reads animStage,
 * answerKeys, Splash.verbs, personOptions and formLabels, fills one after-slide slot and one row
 * of split buttons, then replaces the activity's three button slide animations and starts them on
 * that row. All state lives on the activity, so animStage, answerKeys and personOptions must hold
 * the stage's values before the watched animation ends. The shuffle of personOptions happens in
 * place, and every other reader of that list sees the new order.
 */
package com.eltelio.exercise_packs;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelio.splash.R;
import com.eltelio.splash.Splash;

import java.util.Collections;

/**
 * When a verb slide ends, this shows the matching answer key in the after-slide button for the
 * current animStage. It then fills that stage's row of three split buttons from shuffled
 * personOptions and slides them in.
 */
final class ChoicesAnimationListener implements Animation.AnimationListener {
    /**
     * The activity whose views and fields every callback reads and writes; the listener keeps no
     * state of its own, so one instance can serve every stage.
     */
    final IncludedSentencesActivity activity;

    ChoicesAnimationListener(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // GONE, unlike INVISIBLE, removes the answer panel from layout, so it takes no space while
        // the verb slides and stays gone until other code shows it again.
        activity.answerPanel.setVisibility(View.GONE);
        // bringToFront moves each after-slide layout to the top of its parent's drawing order, so
        // the slot that onAnimationEnd is about to fill is not drawn under its siblings.
        activity.afterSlidingVerbButton1Layout.bringToFront();
        activity.afterSlidingVerbButton2Layout.bringToFront();
        activity.afterSlidingVerbButton3Layout.bringToFront();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * answerKeys must be long enough for the chosen slot. Stage 1 reads index 0. Stage 2 reads
     * index 0 with exactly two entries and index 1 otherwise. Stage 3 reads index 1 with exactly
     * two entries and index 2 otherwise. For stages 1 to 3, personOptions must hold at least three
     * String entries; a shorter list throws IndexOutOfBoundsException and a non-String entry fails
     * the cast.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // animStage 1, 2 or 3 picks the slot. Any other value skips the slot and the row, but the
        // animations are still rebuilt and transitionListener is still attached.
        if (activity.animStage == 1) {
            // The moving copy is hidden now that its slide has ended, and the after-slide layout
            // shown below takes its place with the answer key filled in.
            activity.slidingVerbButton1Layout.setVisibility(View.INVISIBLE);
            // Text1 shows the answer key itself and Text2 shows the value Splash.verbs returns for
            // that key; both casts to CharSequence fail unless the values are character sequences.
            activity.afterSlidingVerbButton1Text1.setText((CharSequence) activity.answerKeys.get(0));
            activity.afterSlidingVerbButton1Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(0)));
            activity.afterSlidingVerbButton1Layout.setVisibility(View.VISIBLE);
            // Only a Text2 of 25 or more characters makes this slot run verbSlidingAnimation,
            // through animateLongText.
            animateLongText(activity.afterSlidingVerbButton1Layout, activity.afterSlidingVerbButton1Text2);
        } else if (activity.animStage == 2) {
            activity.slidingVerbButton2Layout.setVisibility(View.INVISIBLE);
            // With exactly two keys the three slots show keys 0, 0 and 1, because stage 2 reuses
            // key 0; with three or more they show keys 0, 1 and 2. For keys [a, b], stage 2 shows
            // a and stage 3 shows b.
            if (activity.answerKeys.size() == 2) {
                activity.afterSlidingVerbButton2Text1.setText((CharSequence) activity.answerKeys.get(0));
                activity.afterSlidingVerbButton2Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(0)));
            } else {
                activity.afterSlidingVerbButton2Text1.setText((CharSequence) activity.answerKeys.get(1));
                activity.afterSlidingVerbButton2Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(1)));
            }
            activity.afterSlidingVerbButton2Layout.setVisibility(View.VISIBLE);
            animateLongText(activity.afterSlidingVerbButton2Layout, activity.afterSlidingVerbButton2Text2);
        } else if (activity.animStage == 3) {
            activity.slidingVerbButton3Layout.setVisibility(View.INVISIBLE);
            // Same two-key rule as stage 2: with keys [a, b] this slot shows b, and with [a, b, c]
            // it shows c.
            if (activity.answerKeys.size() == 2) {
                activity.afterSlidingVerbButton3Text1.setText((CharSequence) activity.answerKeys.get(1));
                activity.afterSlidingVerbButton3Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(1)));
            } else {
                activity.afterSlidingVerbButton3Text1.setText((CharSequence) activity.answerKeys.get(2));
                activity.afterSlidingVerbButton3Text2.setText((CharSequence) Splash.verbs.get(activity.answerKeys.get(2)));
            }
            activity.afterSlidingVerbButton3Layout.setVisibility(View.VISIBLE);
            animateLongText(activity.afterSlidingVerbButton3Layout, activity.afterSlidingVerbButton3Text2);
        }
        // New slide animations are made on every end, each lasting 400 ms. The transitionListener set below
        // therefore belongs only to the new button3SlideAnimation.
        activity.button3SlideAnimation = IncludedSentencesActivity.createMoveToBottomAnimation(activity);
        activity.button2SlideAnimation = IncludedSentencesActivity.createMoveToMiddleAnimation(activity);
        activity.button1SlideAnimation = IncludedSentencesActivity.createMoveToTopAnimation(activity);
        activity.button3SlideAnimation.setDuration(400L);
        activity.button2SlideAnimation.setDuration(400L);
        activity.button1SlideAnimation.setDuration(400L);
        // The shuffle reorders the activity's own list, so whatever entries now sit first become
        // buttons 1 to 3 of the row; entries past index 2 are not shown by this listener.
        Collections.shuffle(activity.personOptions);
        if (activity.animStage == 1) {
            // An option ending in ",.." has those three characters cut off before it is used as a
            // formLabels key: for "abc,.." the key is "abc" (length 6 minus 3). The full option,
            // suffix included, still goes to Text2 below.
            if (((String) activity.personOptions.get(0)).endsWith(",..")) {
                activity.verbSplitButtonsRow1Button1Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(0)).substring(0, ((String) activity.personOptions.get(0)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow1Button1Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(0)));
            }
            if (((String) activity.personOptions.get(1)).endsWith(",..")) {
                activity.verbSplitButtonsRow1Button2Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(1)).substring(0, ((String) activity.personOptions.get(1)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow1Button2Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(1)));
            }
            if (((String) activity.personOptions.get(2)).endsWith(",..")) {
                activity.verbSplitButtonsRow1Button3Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(2)).substring(0, ((String) activity.personOptions.get(2)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow1Button3Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(2)));
            }
            // Text2 always shows the raw option, so a ",.." suffix stays visible on the button
            // even though its label lookup dropped it.
            activity.verbSplitButtonsRow1Button1Text2.setText((CharSequence) activity.personOptions.get(0));
            activity.verbSplitButtonsRow1Button2Text2.setText((CharSequence) activity.personOptions.get(1));
            activity.verbSplitButtonsRow1Button3Text2.setText((CharSequence) activity.personOptions.get(2));
            // The row container is made visible before its buttons' animations start, so the row
            // can be drawn while they slide in.
            activity.verbButtonsTopThatSplits.setVisibility(View.VISIBLE);
            // The background and both text colours are set on every pass, overwriting whatever an
            // earlier round left on these buttons.
            activity.verbSplitButtonsRow1Button1Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow1Button2Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow1Button3Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow1Button1Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow1Button1Text2.setTextColor(Color.BLACK);
            activity.verbSplitButtonsRow1Button2Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow1Button2Text2.setTextColor(Color.BLACK);
            activity.verbSplitButtonsRow1Button3Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow1Button3Text2.setTextColor(Color.BLACK);
            // Button 1 gets the move-to-top slide, button 2 the move-to-middle slide and button 3
            // the move-to-bottom slide created above. Each row starts them in a different order,
            // but all three start within this one callback.
            activity.verbSplitButtonsRow1Button3Layout.startAnimation(activity.button3SlideAnimation);
            activity.verbSplitButtonsRow1Button1Layout.startAnimation(activity.button1SlideAnimation);
            activity.verbSplitButtonsRow1Button2Layout.startAnimation(activity.button2SlideAnimation);
        } else if (activity.animStage == 2) {
            if (((String) activity.personOptions.get(0)).endsWith(",..")) {
                activity.verbSplitButtonsRow2Button1Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(0)).substring(0, ((String) activity.personOptions.get(0)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow2Button1Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(0)));
            }
            if (((String) activity.personOptions.get(1)).endsWith(",..")) {
                activity.verbSplitButtonsRow2Button2Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(1)).substring(0, ((String) activity.personOptions.get(1)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow2Button2Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(1)));
            }
            if (((String) activity.personOptions.get(2)).endsWith(",..")) {
                activity.verbSplitButtonsRow2Button3Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(2)).substring(0, ((String) activity.personOptions.get(2)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow2Button3Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(2)));
            }
            activity.verbSplitButtonsRow2Button1Text2.setText((CharSequence) activity.personOptions.get(0));
            activity.verbSplitButtonsRow2Button2Text2.setText((CharSequence) activity.personOptions.get(1));
            activity.verbSplitButtonsRow2Button3Text2.setText((CharSequence) activity.personOptions.get(2));
            activity.verbButtonsMiddleThatSplits.setVisibility(View.VISIBLE);
            activity.verbSplitButtonsRow2Button1Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow2Button2Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow2Button3Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow2Button1Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow2Button1Text2.setTextColor(Color.BLACK);
            activity.verbSplitButtonsRow2Button2Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow2Button2Text2.setTextColor(Color.BLACK);
            activity.verbSplitButtonsRow2Button3Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow2Button3Text2.setTextColor(Color.BLACK);
            activity.verbSplitButtonsRow2Button1Layout.startAnimation(activity.button1SlideAnimation);
            activity.verbSplitButtonsRow2Button3Layout.startAnimation(activity.button3SlideAnimation);
            activity.verbSplitButtonsRow2Button2Layout.startAnimation(activity.button2SlideAnimation);
        } else if (activity.animStage == 3) {
            if (((String) activity.personOptions.get(0)).endsWith(",..")) {
                activity.verbSplitButtonsRow3Button1Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(0)).substring(0, ((String) activity.personOptions.get(0)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow3Button1Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(0)));
            }
            if (((String) activity.personOptions.get(1)).endsWith(",..")) {
                activity.verbSplitButtonsRow3Button2Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(1)).substring(0, ((String) activity.personOptions.get(1)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow3Button2Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(1)));
            }
            if (((String) activity.personOptions.get(2)).endsWith(",..")) {
                activity.verbSplitButtonsRow3Button3Text1.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(2)).substring(0, ((String) activity.personOptions.get(2)).length() - 3)));
            } else {
                activity.verbSplitButtonsRow3Button3Text1.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(2)));
            }
            activity.verbSplitButtonsRow3Button1Text2.setText((CharSequence) activity.personOptions.get(0));
            activity.verbSplitButtonsRow3Button2Text2.setText((CharSequence) activity.personOptions.get(1));
            activity.verbSplitButtonsRow3Button3Text2.setText((CharSequence) activity.personOptions.get(2));
            activity.verbButtonsBottomThatSplits.setVisibility(View.VISIBLE);
            activity.verbSplitButtonsRow3Button1Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow3Button2Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow3Button3Layout.setBackgroundResource(R.drawable.skinny_grn_ylw);
            activity.verbSplitButtonsRow3Button1Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow3Button1Text2.setTextColor(Color.BLACK);
            activity.verbSplitButtonsRow3Button2Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow3Button2Text2.setTextColor(Color.BLACK);
            activity.verbSplitButtonsRow3Button3Text1.setTextColor(Color.WHITE);
            activity.verbSplitButtonsRow3Button3Text2.setTextColor(Color.BLACK);
            activity.verbSplitButtonsRow3Button1Layout.startAnimation(activity.button1SlideAnimation);
            activity.verbSplitButtonsRow3Button2Layout.startAnimation(activity.button2SlideAnimation);
            activity.verbSplitButtonsRow3Button3Layout.startAnimation(activity.button3SlideAnimation);
        }
        // Only button 3's slide reports its end to transitionListener. Buttons 1 and 2 have no listener set
        // here.
        activity.button3SlideAnimation.setAnimationListener(activity.transitionListener);
    }

    /**
     * Starts the shared verbSlidingAnimation on the slot's layout only when its text has 25 or
     * more characters, so a 24-character text stays still. It then sets fillAfter so the layout
     * keeps the animation's end position instead of snapping back. All three slots share this one
     * Animation object.
     */
    private void animateLongText(LinearLayout layout, TextView text) {
        if (text.getText().toString().length() >= 25) {
            layout.startAnimation(activity.verbSlidingAnimation);
            activity.verbSlidingAnimation.setFillAfter(true);
        }
    }
}
