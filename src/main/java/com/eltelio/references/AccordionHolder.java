/*
 * Caches one accordion row's button, panel and two text views.
 */
package com.eltelio.references;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AccordionHolder {
	
	Button button;
	
	LinearLayout toggleLayout;
	
	TextView title;
	
	TextView subTitle;
}
