/*
 * Shows the settings screen: three toggles for exercise stats, sound effects and bubble
 * animations, and a button that asks before resetting scores. onCreate loads each toggle's checked
 * state from its preference class and then attaches one listener per toggle; each listener flips
 * the stored value when its button changes. The reset button opens a confirm dialog whose OK
 * handler, ResetConfirmListener, clears saved progress. runningTotalPrefs and exerciseStatsPrefs
 * are package-visible because those listeners reach into them.
 */
package com.eltelio.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ToggleButton;

import com.eltelio.exercise_packs.RunningTotalPreferences;
import com.eltelio.splash.AnimationPreferences;
import com.eltelio.splash.ExerciseStatsPreferences;
import com.eltelio.splash.R;
import com.eltelio.splash.SoundPreferences;

public class SettingsActivity extends Activity implements View.OnClickListener
{
	private Button                    resetScoresButton;
	private ToggleButton              soundsEffectsToggle, bubbleAnimationsToggle, displayExerciseStatsToggle;	
	/**
	 * Package-visible so ResetConfirmListener can set the running total to zero.
	 */
	RunningTotalPreferences           runningTotalPrefs;
	/**
	 * Package-visible so ExerciseStatsToggleListener can read and flip the stats setting.
	 */
	ExerciseStatsPreferences          exerciseStatsPrefs;
	private SoundPreferences          soundPrefs;
	private AnimationPreferences      animationPrefs;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The title and fullscreen setup comes before setContentView, because a window feature
        // must be requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        exerciseStatsPrefs    = new ExerciseStatsPreferences(this);
        soundPrefs            = new SoundPreferences(this);
        animationPrefs        = new AnimationPreferences(this);
        runningTotalPrefs     = new RunningTotalPreferences(this);
        
        
        resetScoresButton     = (Button)findViewById(R.id.resetScoresButton);
        resetScoresButton.setOnClickListener(this);      
        
        displayExerciseStatsToggle  = (ToggleButton)findViewById(R.id.displayExerciseStatsToggleButton);                
        soundsEffectsToggle         = (ToggleButton)findViewById(R.id.soundsEffectsToggleButton);
        bubbleAnimationsToggle      = (ToggleButton)findViewById(R.id.bubbleAnimationsToggleButton);
                
        // The states are set before any listener is attached, so these setChecked calls fire no
        // listener and the stored values are not flipped at startup.
        if (exerciseStatsPrefs.isExerciseStatsOn()) displayExerciseStatsToggle.setChecked(true); else displayExerciseStatsToggle.setChecked(false);
        if (soundPrefs.isSoundOn())                 soundsEffectsToggle.setChecked(true);        else soundsEffectsToggle.setChecked(false);
        if (animationPrefs.isAnimationOn())         bubbleAnimationsToggle.setChecked(true);     else bubbleAnimationsToggle.setChecked(false);
        
        // From here on every change of a toggle flips its stored value once; the listeners assume
        // button and stored value start equal.
        soundsEffectsToggle.setOnCheckedChangeListener(new SoundToggleListener(this));                                                                                                               
        displayExerciseStatsToggle.setOnCheckedChangeListener(new ExerciseStatsToggleListener(this));                                                          
        bubbleAnimationsToggle.setOnCheckedChangeListener(new AnimationToggleListener(this));                                                          
    }

	/**
	 * Only resetScoresButton registers this activity as its click listener, so every click here is
	 * a reset request.
	 */
	@Override
	public void onClick(View v)
	{
		// Nothing is cleared until OK is pressed; Cancel goes to a listener that does nothing.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("RESET WARNING");
		builder.setMessage("Clear all completed sentences and scores?");
		builder.setPositiveButton("OK", new ResetConfirmListener(this));
			
		builder.setNegativeButton("Cancel", new ResetCancelListener());	
				
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Flips the stored sound setting and is called by SoundToggleListener; a never-written setting
	 * reads as on, so the first call turns sound off.
	 */
	protected final void toggleSound()
	{
		if (soundPrefs.isSoundOn())
			soundPrefs.setSoundOn(false);
		else
			soundPrefs.setSoundOn(true);
	}
	
	/**
	 * Flips the stored animation setting for AnimationToggleListener; an unset value reads as on,
	 * so the first call turns it off.
	 */
	protected final void toggleAnimations()
	{
		if (animationPrefs.isAnimationOn())
			animationPrefs.setAnimationOn(false);
		else
            animationPrefs.setAnimationOn(true);		
	}
	
}
