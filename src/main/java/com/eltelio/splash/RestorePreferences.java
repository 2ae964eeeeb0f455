/*
 * Holds the context, file handle and editor that Splash and PurchaseSetupListener use directly to
 * read and set restorationValue.
 */
package com.eltelio.splash;

import android.content.Context;
import android.content.SharedPreferences;

public final class RestorePreferences 
{	
	SharedPreferences    prefs;
	SharedPreferences.Editor editor;
	Context              context;
	
	public RestorePreferences(Context activityContext)
	{
		context = activityContext;
	}
}
