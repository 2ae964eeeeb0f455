/*
 * Stores one answer string per caller-given key in the SpanishTTSharedPreferencesForAnswers file
 * and reads it back, returning an empty string for a key never saved. ResetConfirmListener clears
 * this whole file, so every saved answer is gone after a reset.
 */
package com.eltelio.splash;

import android.content.Context;
import android.content.SharedPreferences;

public final class AnswerPreferences 
{	
	private SharedPreferences    prefs;
	private SharedPreferences.Editor prefsEditor;
	private Context              context;
	
	public AnswerPreferences(Context activityContext)
	{
		context = activityContext;
	}
	
	public final String getAnswer(String key)
	{
		prefs = context.getSharedPreferences("SpanishTTSharedPreferencesForAnswers", Context.MODE_PRIVATE);
		return prefs.getString(key, "");
	}
	
	public final void saveAnswer(String key, String answer)
	{
		prefs       = context.getSharedPreferences("SpanishTTSharedPreferencesForAnswers", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		prefsEditor.putString(key, answer);
		prefsEditor.commit();
	}
}
