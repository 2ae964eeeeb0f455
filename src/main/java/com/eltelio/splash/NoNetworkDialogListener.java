package com.eltelio.splash;

import android.content.DialogInterface;

/**
 * Handles OK on the no-internet dialog; the dialog closes itself.
 */
final class NoNetworkDialogListener implements DialogInterface.OnClickListener
{
	final Splash   splash;
	
	NoNetworkDialogListener(Splash act)
	{
		splash = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//nothing to do, the no internet connection dialog just closes
	}
}
