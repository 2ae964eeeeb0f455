/*
 * Forwards every check change of the animations toggle to SettingsActivity.toggleAnimations, which
 * flips the stored setting; isChecked is never read.
 */
package com.eltelio.settings;

import android.widget.CompoundButton;

//Listener for turning on or off animations
final class AnimationToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingsActivity   activity;
	
	AnimationToggleListener(SettingsActivity act)
	{
		activity = act;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.toggleAnimations();	
	}

}
