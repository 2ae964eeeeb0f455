/*
 * Reads and writes a single running-total integer under a fixed key in a private SharedPreferences
 * file. An unsaved total reads as 0.
 */
package com.eltelio.exercise_packs;

import android.content.Context;
import android.content.SharedPreferences;

public final class RunningTotalPreferences {
    
  private SharedPreferences preferences;
  private SharedPreferences.Editor editor;
  private Context context;
    
  public RunningTotalPreferences(final Context context){
    this.context = context;
  }
    
  public final int getRunningTotal() {
    preferences = context.getSharedPreferences("SpanishTTSharedPreferences", Context.MODE_PRIVATE);
    return preferences.getInt("runningTotalCount", 0);
  }
    
  public final void setRunningTotal(final int total) {
    preferences = context.getSharedPreferences("SpanishTTSharedPreferences", Context.MODE_PRIVATE);
    editor = preferences.edit();
    editor.putInt("runningTotalCount", total);
    // commit writes synchronously before returning, so a following getRunningTotal sees the new
    // total.
    editor.commit();
  }
}
