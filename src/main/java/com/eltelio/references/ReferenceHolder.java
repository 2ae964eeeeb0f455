/*
 * Caches one reference row's text view and background layout.
 */
package com.eltelio.references;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ReferenceHolder{
	
	TextView text;
	
	RelativeLayout layout;
}
