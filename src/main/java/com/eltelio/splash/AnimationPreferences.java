/*
 * Reads and writes the bubble animation flag under key turnAnimationOnOrOff in the
 * SpanishTTSharedPreferences file, which it shares with the sound and exercise stats flags. The
 * file is fetched anew on each call, and a flag never written reads as true.
 */
package com.eltelio.splash;

import android.content.Context;
import android.content.SharedPreferences;

public final class AnimationPreferences 
{	
	private SharedPreferences    prefs;
	private SharedPreferences.Editor prefsEditor;
	private Context              context;
	
	public AnimationPreferences(Context activityContext)
	{
		context = activityContext;
	}
	
	public final boolean isAnimationOn()
	{
		prefs = context.getSharedPreferences("SpanishTTSharedPreferences", Context.MODE_PRIVATE);
		return prefs.getBoolean("turnAnimationOnOrOff", true);
	}
	
	public final void setAnimationOn(boolean turnOnOrOff)
	{
		prefs       = context.getSharedPreferences("SpanishTTSharedPreferences", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		prefsEditor.putBoolean("turnAnimationOnOrOff", turnOnOrOff);
		prefsEditor.commit();
	}
}
