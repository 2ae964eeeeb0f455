/*
 * Closes the reset dialog and leaves all stored data unchanged.
 */
package com.eltelio.settings;

import android.content.DialogInterface;

final class ResetCancelListener implements DialogInterface.OnClickListener
{		
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
			
	}
}
