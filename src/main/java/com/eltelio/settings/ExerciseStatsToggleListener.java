/*
 * Flips the stored exercise stats setting each time its toggle changes, reading and writing it
 * through the activity's exerciseStatsPrefs.
 */
package com.eltelio.settings;

import android.widget.CompoundButton;

//Listener for turning on or off the exercise stats display
final class ExerciseStatsToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingsActivity   activity;
	
	ExerciseStatsToggleListener(SettingsActivity act)
	{
		activity = act;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// The new value is the stored one inverted, not isChecked, so it matches the button only
		// because onCreate set the button from this same value.
		if (activity.exerciseStatsPrefs.isExerciseStatsOn())		
			activity.exerciseStatsPrefs.setExerciseStatsOn(false);
		else
			activity.exerciseStatsPrefs.setExerciseStatsOn(true);		
	}

}
