/*
 * Drives the step that follows the sentence fade-in. On start it adds a new connector-lines view
 * to the pass-2 layout, fades it in and raises the layouts that must sit above it. On end it hides
 * the three split button rows and fills three groups. Each group gets a subtitle from
 * personOptions and a title looked up in formLabels. It then shows the groups and the pass-2
 * layout.
 */
package com.eltelio.exercise_packs;

import android.view.View;
import android.view.animation.Animation;

final class SentenceFadeInListener implements Animation.AnimationListener {
    final IncludedSentencesActivity activity;

    SentenceFadeInListener(IncludedSentencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE on all three rows frees their layout space before the groups appear.
        activity.verbButtonsTopThatSplits.setVisibility(View.GONE);
        activity.verbButtonsMiddleThatSplits.setVisibility(View.GONE);
        activity.verbButtonsBottomThatSplits.setVisibility(View.GONE);
        // personOptions needs at least three entries, one for each group.
        activity.group1Subtitle.setText((CharSequence) activity.personOptions.get(0));
        activity.group2Subtitle.setText((CharSequence) activity.personOptions.get(1));
        activity.group3Subtitle.setText((CharSequence) activity.personOptions.get(2));
        // Options ending in ",.." are looked up without that three-character suffix
        if(((String) activity.personOptions.get(0)).endsWith(",..")) {
            // Example: an option "ab,.." has length 5, so substring(0, 2) yields "ab" as the
            // formLabels key, while the subtitle above still shows "ab,.." in full.
            activity.group1Title.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(0)).substring(0, ((String) activity.personOptions.get(0)).length() - 3)));
        }
        else {
            // Without the suffix, the option itself is the formLabels key.
            activity.group1Title.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(0)));
        }

        if(((String) activity.personOptions.get(1)).endsWith(",..")) {
            activity.group2Title.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(1)).substring(0, ((String) activity.personOptions.get(1)).length() - 3)));
        }
        else {
            activity.group2Title.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(1)));
        }

        if(((String) activity.personOptions.get(2)).endsWith(",..")) {
            activity.group3Title.setText((CharSequence) activity.formLabels.get(((String) activity.personOptions.get(2)).substring(0, ((String) activity.personOptions.get(2)).length() - 3)));
        }
        else {
            activity.group3Title.setText((CharSequence) activity.formLabels.get(activity.personOptions.get(2)));
        }

        activity.group1Layout.setVisibility(View.VISIBLE);
        activity.group2Layout.setVisibility(View.VISIBLE);
        activity.group3Layout.setVisibility(View.VISIBLE);
        activity.pass2ExceptionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // A new lines view is created and added on every start, so the pass-2 layout gains one
        // child each time this runs.
        activity.pass2ConnectorLines = new VerbConnectorLinesView(activity, activity);
        activity.pass2ExceptionLayout.addView(activity.pass2ConnectorLines);
        activity.pass2ConnectorLines.startAnimation(activity.secondFadeInAnimation);
        // These are raised after the lines view is added, so the sliding layout and the panel draw
        // above it.
        activity.afterSlidingVerbLayout.bringToFront();
        activity.panelLayout.bringToFront();
    }
}
