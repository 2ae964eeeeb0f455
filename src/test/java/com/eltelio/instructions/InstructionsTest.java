/*
 * Opens the instructions screen and reads its text. The text must begin with step 1 and hold steps
 * 2 to 4, each after a blank line. The contains checks do not fix the order of steps 2 to 4.
 */
package com.eltelio.instructions;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.eltelio.splash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

	@Test
	public void showsTheFourNumberedSteps() {
		InstructionsActivity a = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
		String text = ((TextView) a.findViewById(R.id.instructionText)).getText().toString();
		assertTrue(text.startsWith("1. A sentence is presented in English"));
		// Each later step is matched together with its leading blank line, so a step run onto the
		// previous line fails.
		assertTrue(text.contains("\n\n2. A yellow cursor"));
		assertTrue(text.contains("\n\n3. Pick one of the 3 Spanish buttons"));
		assertTrue(text.contains("\n\n4. Repeat this until the whole sentence is complete."));
	}
}
