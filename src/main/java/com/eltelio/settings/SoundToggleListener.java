package com.eltelio.settings;

import android.widget.CompoundButton;

//Listener for turning on or off sound effects
final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingsActivity   activity;
	
	SoundToggleListener(SettingsActivity act)
	{
		activity = act;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Ignores isChecked and inverts the stored sound setting through the activity.
		activity.toggleSound();	
	}

}
