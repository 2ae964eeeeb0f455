/*
 * Shows a full-screen page whose single TextView holds the four numbered game instructions.
 */
package com.eltelio.instructions;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltelio.splash.R;

public class InstructionsActivity extends Activity {
	
	private String instructionsText; 
	private TextView instructionText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before any content is set, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      	
      	super.onCreate(savedInstanceState);
	    setContentView(R.layout.instructions);
		// The text is built here in code rather than read from resources, with a blank line
		// between the steps; changing the wording means editing this literal.
		instructionsText = "1. A sentence is presented in English and it is your task to translate it into Spanish.\n\n" +
				   		   "2. A yellow cursor will highlight the current part of the English sentence which needs translation.\n\n"+
				   		   "3. Pick one of the 3 Spanish buttons which most closely matches the highlighted English text.\n\n" +
				   		   "4. Repeat this until the whole sentence is complete. It is then unlocked and you can hear a recording of it.";
		instructionText = (TextView) findViewById(R.id.instructionText);
		instructionText.setText(instructionsText);
	}

	
	
}
