/*
 * Callback that Splash passes to iabHelper.a. When its result's a() is true, it marks setup done,
 * takes the list returned by iabHelper.a(), unlocks content for each entry through contentStore,
 * and records restorationValue as true so Splash skips this step on later launches.
 */
package com.eltelio.splash;

import android.os.RemoteException;

final class PurchaseSetupListener implements com.c.a.a.a.f
{	
	final Splash   splash;
	
	PurchaseSetupListener(Splash act)
	{
		splash = act;
	}
	
	@Override
	public final void a(com.c.a.a.a.g result)
	{				
		if (result.a()) 							
		{
			System.out.println("iab helper  " + String.valueOf(splash.iabHelper) + " isSetupdone " + splash.setupDone);		
			splash.setupDone = true;
			
			try
			{
				splash.purchasedProducts = splash.iabHelper.a();
				
				// Each entry is cast to String and passed with the full productIds and
				// sharedPreferenceNames lists read in Splash.onCreate.
				for (int i = 0; i < splash.purchasedProducts.size(); i++)					
				    splash.contentStore.unlockProducts((String)splash.purchasedProducts.get(i), 
				    		splash.productIds, splash.sharedPreferenceNames);
				
				//remember that purchases have been restored
				RestorePreferences restorePrefs = splash.restorePrefs;
				// This write is skipped if RemoteException is thrown, so the restore is tried
				// again on the next online launch.
				restorePrefs.prefs  = restorePrefs.context.getSharedPreferences("SpanishTTSharedPreferencesRestoreValue", 0);
				restorePrefs.editor = restorePrefs.prefs.edit();
				restorePrefs.editor.putBoolean("restorationValue", true);
				restorePrefs.editor.commit();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
	}
}
