/*
 * Caches one conjugation row: its tense title, five person columns and the row layout.
 */
package com.eltelio.references;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class VerbHolder {
	
	TextView formTitle;
	
	TextView yoText;
	
	TextView tuText;
	
	TextView udText;
	
	TextView nosotrosText;
	
	TextView ellasText;
	
	LinearLayout rowLayout;
}
