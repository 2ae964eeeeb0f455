/*
 * Custom view that draws yellow connector lines from one of three verb button layouts to each of
 * three group layouts of IncludedSentencesActivity. The activity's animStage picks the button:
 * values 1, 2 and 3 each draw three lines from that button, and any other value draws none. Each
 * onDraw rereads the window positions and sizes, so the lines track layouts that move between
 * frames.
 */
package com.eltelio.exercise_packs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.eltelio.splash.R;

final class VerbConnectorLinesView extends View {
  
  final IncludedSentencesActivity activity;
  
	private Paint linePaint;
	private Canvas canvas;
	
	/**
	 * Six reused buffers, each holding x then y: the first three are for the verb buttons and the
	 * last three for the groups.
	 */
	private int[] firstLocation = new int[2];
	private int[] secondLocation = new int[2];
	private int[] thirdLocation = new int[2];
	private int[] fourthLocation = new int[2];
	private int[] fifthLocation = new int[2];
	private int[] sixthLocation = new int[2];

	public VerbConnectorLinesView(final IncludedSentencesActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
	/**
	 * Android calls onDraw only when the view is drawn or invalidated, so a change to animStage
	 * shows up only after this view redraws.
	 */
	protected final void onDraw(final Canvas currCanvas) {
		super.onDraw(canvas);
		canvas = currCanvas;

		
		// location of each element being connected by the lines
		activity.afterSlidingVerbButton1Layout.getLocationInWindow(firstLocation);
		// getLocationInWindow gives coordinates relative to the window, not to this view, and they
		// are drawn onto this view's canvas unchanged.
		activity.afterSlidingVerbButton2Layout.getLocationInWindow(secondLocation);
		activity.afterSlidingVerbButton3Layout.getLocationInWindow(thirdLocation);
		activity.group1Layout.getLocationInWindow(fourthLocation);
		activity.group2Layout.getLocationInWindow(fifthLocation);
		activity.group3Layout.getLocationInWindow(sixthLocation);
		
		// The paint is rebuilt on each frame. getDimension converts verbLineThickness to pixels,
		// and the black shadow has radius 5 and an offset of one pixel right and down.
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.YELLOW);
		linePaint.setStrokeWidth(this.getResources().getDimension(R.dimen.verbLineThickness));
		linePaint.setShadowLayer(5, 1, 1, Color.BLACK);


		// for the 1st button
		if(activity.animStage == 1) {
			// Lines join centres. With button 1 at (40, 300) sized 120 by 60 and group 1 at (400,
			// 100) sized 200 by 80, the line runs from (100, 330) to (500, 140).
			canvas.drawLine(firstLocation[0] + activity.afterSlidingVerbButton1Layout.getWidth()/2, firstLocation[1] + activity.afterSlidingVerbButton1Layout.getHeight()/2, fourthLocation[0] + activity.group1Layout.getWidth()/2, fourthLocation[1] + activity.group1Layout.getHeight()/2, linePaint);
			canvas.drawLine(firstLocation[0] + activity.afterSlidingVerbButton1Layout.getWidth()/2, firstLocation[1] + activity.afterSlidingVerbButton1Layout.getHeight()/2, fifthLocation[0] + activity.group2Layout.getWidth()/2, fifthLocation[1] + activity.group2Layout.getHeight()/2, linePaint);
			canvas.drawLine(firstLocation[0] + activity.afterSlidingVerbButton1Layout.getWidth()/2, firstLocation[1] + activity.afterSlidingVerbButton1Layout.getHeight()/2, sixthLocation[0] + activity.group3Layout.getWidth()/2, sixthLocation[1] + activity.group3Layout.getHeight()/2, linePaint);
		}
		// for the 2nd button
		else if(activity.animStage == 2) {
			// Stage 2 draws the same three group targets, now starting from the centre of button
			// 2.
			canvas.drawLine(secondLocation[0] + activity.afterSlidingVerbButton2Layout.getWidth()/2, secondLocation[1] + activity.afterSlidingVerbButton2Layout.getHeight()/2, fourthLocation[0] + activity.group1Layout.getWidth()/2, fourthLocation[1] + activity.group1Layout.getHeight()/2, linePaint);
			canvas.drawLine(secondLocation[0] + activity.afterSlidingVerbButton2Layout.getWidth()/2, secondLocation[1] + activity.afterSlidingVerbButton2Layout.getHeight()/2, fifthLocation[0] + activity.group2Layout.getWidth()/2, fifthLocation[1] + activity.group2Layout.getHeight()/2, linePaint);
			canvas.drawLine(secondLocation[0] + activity.afterSlidingVerbButton2Layout.getWidth()/2, secondLocation[1] + activity.afterSlidingVerbButton2Layout.getHeight()/2, sixthLocation[0] + activity.group3Layout.getWidth()/2, sixthLocation[1] + activity.group3Layout.getHeight()/2, linePaint);
		}
		// for the 3rd button
		else if(activity.animStage == 3) { 
			// Stage 3 uses the third button's centre as the shared start point of all three lines.
			canvas.drawLine(thirdLocation[0] + activity.afterSlidingVerbButton3Layout.getWidth()/2, thirdLocation[1] + activity.afterSlidingVerbButton3Layout.getHeight()/2, fourthLocation[0] + activity.group1Layout.getWidth()/2, fourthLocation[1] + activity.group1Layout.getHeight()/2, linePaint);
			canvas.drawLine(thirdLocation[0] + activity.afterSlidingVerbButton3Layout.getWidth()/2, thirdLocation[1] + activity.afterSlidingVerbButton3Layout.getHeight()/2, fifthLocation[0] + activity.group2Layout.getWidth()/2, fifthLocation[1] + activity.group2Layout.getHeight()/2, linePaint);
			canvas.drawLine(thirdLocation[0] + activity.afterSlidingVerbButton3Layout.getWidth()/2, thirdLocation[1] + activity.afterSlidingVerbButton3Layout.getHeight()/2, sixthLocation[0] + activity.group3Layout.getWidth()/2, sixthLocation[1] + activity.group3Layout.getHeight()/2, linePaint);
		}
	}

}
