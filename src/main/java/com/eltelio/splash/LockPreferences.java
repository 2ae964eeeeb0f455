/*
 * Keeps per-key boolean flags in the SpanishTTSharedPreferencesLockOrUnlock file, opened with mode
 * 0, which is Context.MODE_PRIVATE. LoadDataTask calls unlock for five keys on each launch.
 */
package com.eltelio.splash;

import android.content.Context;
import android.content.SharedPreferences;

public final class LockPreferences 
{	
	private SharedPreferences    prefs;
	private Context              context;
	
	public LockPreferences(Context activityContext)
	{
		context = activityContext;
	}
	
	public final boolean isLocked(String key)
	{		
		prefs = context.getSharedPreferences("SpanishTTSharedPreferencesLockOrUnlock", 0);
		
		// A key never written yields false; a written key yields its stored value, and unlock
		// stores true.
		return prefs.contains(key) ? prefs.getBoolean(key, true) : false;
	}	
	
	public final void unlock(String key)
	{		
		prefs = context.getSharedPreferences("SpanishTTSharedPreferencesLockOrUnlock", 0);
		
		SharedPreferences.Editor editor = prefs.edit();		
		editor.putBoolean(key, true);
		editor.commit();
	}
}
