/*
 * Custom view that draws four yellow, shadowed lines from the centre of one activity layout to the
 * centres of four others: one verb button and three choice layouts. Each onDraw rereads the
 * current window positions and sizes, so the lines follow those layouts as they move. The points
 * are window coordinates drawn onto this view's canvas, so they line up only where this view's
 * origin is at the window origin.
 */
package com.eltelio.exercise_packs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.eltelio.splash.R;

final class VerbConnectorLinesAltView extends View {
  
  final IncludedSentencesActivity activity;
  
  private Paint linePaint;
  private Canvas canvas;
  
  /**
   * Each two-element buffer receives x then y from getLocationInWindow and is reused on every
   * draw.
   */
  private int[] verbButton1Location = new int[2];
  private int[] hintLocation = new int[2];
  private int[] verbButton3Location = new int[2];
  private int[] groupTwoFirstLocation = new int[2];
  private int[] groupTwoSecondLocation = new int[2];
  private int[] groupTwoThirdLocation = new int[2];

  public VerbConnectorLinesAltView(final IncludedSentencesActivity activity, final Context context) {
    super(context);
    this.activity = activity;
  }

  protected final void onDraw(final Canvas canvas) {
    super.onDraw(this.canvas);
    this.canvas = canvas;
    
    // location of each element being connected by the lines
    activity.afterSlidingVerbButton1Layout.getLocationInWindow(verbButton1Location);
    activity.pass3ImageLeftLayout.getLocationInWindow(hintLocation);
    activity.afterSlidingVerbButton3Layout.getLocationInWindow(verbButton3Location);
    activity.pass3ChoiceLayout1.getLocationInWindow(groupTwoFirstLocation);
    activity.pass3ChoiceLayout2.getLocationInWindow(groupTwoSecondLocation);
    activity.pass3ChoiceLayout3.getLocationInWindow(groupTwoThirdLocation);
    
    // The paint is rebuilt on each frame. Its width comes from the verbLineThickness dimension
    // resource in pixels, and it has a black shadow of radius 5 offset one pixel right and down.
    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setColor(Color.YELLOW);
    linePaint.setStrokeWidth(this.getResources().getDimension(R.dimen.verbLineThickness));
    linePaint.setShadowLayer(5, 1, 1, Color.BLACK);
    
    // Each line runs from centre to centre: x plus half the width, y plus half the height. For a
    // hint layout at (100, 200) sized 80 by 40, the start point is (140, 220).
    canvas.drawLine(hintLocation[0] + activity.pass3ImageLeftLayout.getWidth()/2, hintLocation[1] + activity.pass3ImageLeftLayout.getHeight()/2, verbButton1Location[0] + activity.afterSlidingVerbButton1Layout.getWidth()/2, verbButton1Location[1] + activity.afterSlidingVerbButton1Layout.getHeight()/2, linePaint);
    // This line and the next two share the hint's centre as their start point and end at the
    // centres of the three choice layouts.
    canvas.drawLine(hintLocation[0] + activity.pass3ImageLeftLayout.getWidth()/2, hintLocation[1] + activity.pass3ImageLeftLayout.getHeight()/2, groupTwoFirstLocation[0] + activity.pass3ChoiceLayout1.getWidth()/2, groupTwoFirstLocation[1] + activity.pass3ChoiceLayout1.getHeight()/2, linePaint);
    canvas.drawLine(hintLocation[0] + activity.pass3ImageLeftLayout.getWidth()/2, hintLocation[1] + activity.pass3ImageLeftLayout.getHeight()/2, groupTwoSecondLocation[0] + activity.pass3ChoiceLayout2.getWidth()/2, groupTwoSecondLocation[1] + activity.pass3ChoiceLayout2.getHeight()/2, linePaint);
    canvas.drawLine(hintLocation[0] + activity.pass3ImageLeftLayout.getWidth()/2, hintLocation[1] + activity.pass3ImageLeftLayout.getHeight()/2, groupTwoThirdLocation[0] + activity.pass3ChoiceLayout3.getWidth()/2, groupTwoThirdLocation[1] + activity.pass3ChoiceLayout3.getHeight()/2, linePaint);
  }
}
