/*
 * Stores one integer status per sentence title in a private SharedPreferences file, with the title
 * string used directly as the key.
 */
package com.eltelio.exercise_packs;

import android.content.Context;
import android.content.SharedPreferences;

public final class ImageStatusPreferences {
  
  private Context context;
  private SharedPreferences preferences;

	/**
	 * The context is kept because each get and set reopens the preferences file from it, instead
	 * of opening it once here.
	 */
	ImageStatusPreferences(final Context context){
		this.context = context;
	}

  /**
   * An unknown sentenceTitle reads as 0, the same value getInt uses as its default.
   */
  public final int getImageStatus(final String sentenceTitle) {
    preferences = context.getSharedPreferences("SpanishTTSharedPreferencesImageStatus", Context.MODE_PRIVATE);
    if (preferences.contains(sentenceTitle)) {
      return preferences.getInt(sentenceTitle, 0);
    } else {
      return 0;
    }
  }
  
  public final void setImageStatus(final String sentenceTitle, final int status) {
    preferences = context.getSharedPreferences("SpanishTTSharedPreferencesImageStatus", Context.MODE_PRIVATE);
    final SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(sentenceTitle, status);
    // commit writes the change synchronously, so a getImageStatus call afterwards sees the new
    // status.
    editor.commit();
  }
}
