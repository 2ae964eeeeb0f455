/*
 * Thread started after loading that keeps the splash up for at most 5 seconds, or until a touch
 * clears waiting, then closes Splash and opens HomeScreenActivity.
 */
package com.eltelio.splash;

import android.content.Intent;

import com.eltelio.homscreen.HomeScreenActivity;

final class SplashTimerThread extends Thread
{
	final LoadDataTask   loader;
	
	SplashTimerThread(LoadDataTask task)
	{
		loader = task;
	}
	
	@Override
	public final void run()
	{
		int elapsedTime = 0;    			
		
		try
		{
			//wait up to 5 seconds unless the screen is touched
			while (loader.splash.waiting && (elapsedTime < 5000))
			{      			 
			   sleep(100);
			   // Counts only while still waiting, so 50 sleeps of 100 ms reach 5000 and end the
			   // loop.
			   if (loader.splash.waiting) elapsedTime += 100;
			}
		} 
		catch (InterruptedException exception)
		{
			// The finally block still runs after this return, so an interrupt also leads to the
			// home screen.
			return;
		}
		finally
		{				
			if (loader.splash.noInternetDialog != null)
				loader.splash.noInternetDialog.dismiss();

			loader.splash.finish();
			
			Intent intent = new Intent(loader.splash, HomeScreenActivity.class);    			
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			loader.splash.startActivity(intent);
		}
	}
	
}
