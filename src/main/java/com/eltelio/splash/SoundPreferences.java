/*
 * Reads and writes the sound effects flag under key turnSoundOnOrOffState in the
 * SpanishTTSharedPreferences file, shared with the animation and stats flags. The file is fetched
 * on each call, and a flag never written reads as true.
 */
package com.eltelio.splash;

import android.content.Context;
import android.content.SharedPreferences;

public final class SoundPreferences 
{	
	private SharedPreferences    prefs;
	private SharedPreferences.Editor prefsEditor;
	private Context              context;
	
	public SoundPreferences(Context activityContext)
	{
		context = activityContext;
	}
	
	public final boolean isSoundOn()
	{
		prefs = context.getSharedPreferences("SpanishTTSharedPreferences", Context.MODE_PRIVATE);
		return prefs.getBoolean("turnSoundOnOrOffState", true);
	}
	
	public final void setSoundOn(boolean turnOnOrOff)
	{
		prefs       = context.getSharedPreferences("SpanishTTSharedPreferences", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		prefsEditor.putBoolean("turnSoundOnOrOffState", turnOnOrOff);
		prefsEditor.commit();
	}
}
