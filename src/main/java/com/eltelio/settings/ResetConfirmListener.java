/*
 * Carries out a confirmed reset: it zeroes the running total and empties the image status and
 * answer preference files, leaving the sound, animation, stats and lock settings alone.
 */
package com.eltelio.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ResetConfirmListener implements DialogInterface.OnClickListener
{	
	final SettingsActivity   activity;
	
	ResetConfirmListener(SettingsActivity act)
	{
		activity = act;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{		
		activity.runningTotalPrefs.setRunningTotal(0);		

		//clear all answers and image statuses from shared preferences
		SharedPreferences.Editor editor;
		
		SharedPreferences prefs = activity.getSharedPreferences("SpanishTTSharedPreferencesImageStatus", Context.MODE_PRIVATE);
		editor = prefs.edit();
		// commit writes synchronously, so the data is gone before this handler returns.
		editor.clear().commit();
		
		// This is the file AnswerPreferences reads, so every later getAnswer returns an empty
		// string until answers are saved again.
		prefs = activity.getSharedPreferences("SpanishTTSharedPreferencesForAnswers", Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.clear().commit();
	}
}
