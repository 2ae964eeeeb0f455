/*
 * Reads and writes the exercise stats display flag under key turnOnOrOffState in the
 * SpanishTTSharedPreferences file, shared with the sound and animation flags. Each call fetches
 * the file again, and a flag never written reads as true.
 */
package com.eltelio.splash;

import android.content.Context;
import android.content.SharedPreferences;

public final class ExerciseStatsPreferences 
{	
	private SharedPreferences    prefs;
	private SharedPreferences.Editor prefsEditor;
	private Context              context;
	
	public ExerciseStatsPreferences(Context activityContext)
	{
		context = activityContext;
	}
	
	public final boolean isExerciseStatsOn()
	{
		prefs = context.getSharedPreferences("SpanishTTSharedPreferences", Context.MODE_PRIVATE);
		return prefs.getBoolean("turnOnOrOffState", true);
	}
	
	public final void setExerciseStatsOn(boolean turnOnOrOff)
	{
		prefs       = context.getSharedPreferences("SpanishTTSharedPreferences", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		prefsEditor.putBoolean("turnOnOrOffState", turnOnOrOff);
		prefsEditor.commit();
	}
}
