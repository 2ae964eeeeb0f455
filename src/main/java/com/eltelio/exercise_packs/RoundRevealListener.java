/*
 * Finishes the reveal of the third round. When its animation ends, it collapses the middle split
 * row and labels the three pass-3 buttons from answerChoices. It then adds a new connector-lines
 * view, fades it in and shows the pass-3 layout.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

final class RoundRevealListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    RoundRevealListener(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE removes the split row from layout, not just from view.
        activity.verbButtonsMiddleThatSplits.setVisibility(View.GONE);
        // answerChoices needs at least three entries, and entry i labels button i+1. Each button
        // shows conjugationMap's value for a choice above the choice itself.
        activity.pass3ExceptionButton1Text1.setText((CharSequence) activity.conjugationMap.get(activity.answerChoices.get(0)));
        activity.pass3ExceptionButton2Text1.setText((CharSequence) activity.conjugationMap.get(activity.answerChoices.get(1)));
        activity.pass3ExceptionButton3Text1.setText((CharSequence) activity.conjugationMap.get(activity.answerChoices.get(2)));
        activity.pass3ExceptionButton1Text2.setText((CharSequence) activity.answerChoices.get(0));
        activity.pass3ExceptionButton2Text2.setText((CharSequence) activity.answerChoices.get(1));
        activity.pass3ExceptionButton3Text2.setText((CharSequence) activity.answerChoices.get(2));
        // A fresh lines view is created and added each time this callback runs.
        activity.pass3ConnectorLines = new VerbConnectorLinesAltView(activity, activity);
        activity.pass3ExceptionLayout.addView(activity.pass3ConnectorLines);
        activity.pass3ConnectorLines.startAnimation(activity.secondFadeInAnimation);
        activity.pass3ExceptionLayout.setVisibility(View.VISIBLE);
        // The lines view was added last and would draw over the buttons, so the button layout and
        // the bottom layout are raised above it.
        activity.pass3ExceptionLayout.bringChildToFront(activity.pass3ExceptionButtonsLayout);
        activity.bottomLayout.bringToFront();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
