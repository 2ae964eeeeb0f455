/*
 * Plays a sound once the SoundPool reports that a load has finished. Both channels use the music
 * stream's current level as a fraction of its maximum. The volumes, the stream id and whether
 * loading succeeded are written to the log.
 */
package com.eltelio.exercise_packs;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

//plays the sound once it has loaded
final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
   final IncludedSentencesActivity activity;
   
   SoundLoadListener(final IncludedSentencesActivity activity) {
      this.activity = activity;
   } 
   
   /**
    * The sampleID that just finished loading is not used; activity.soundId is played whatever it
    * holds. Play is attempted for any status, and status 0, meaning success, is only logged.
    */
   public final void onLoadComplete(
      final SoundPool  sound,
            final int sampleID,
            final int status
   ) {
      //get the volume
     final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);         
     final float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      final float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);            
      // This is a ratio from 0 to 1; for example, level 6 of a maximum of 15 gives 0.4 on both
      // channels.
      final float volume = actualVolume / maxVolume;
      Log.i("SpanishTT", (new StringBuilder()).append("actual volume: ").append(actualVolume).append(" max volume: ").append(maxVolume).append(" and is loaded: ").append((status == 0)).toString());
      // Arguments after the volumes: priority 1, loop 0 to play once, rate 1.0 for normal speed.
      final int stream = sound.play(
         activity.soundId,      
         volume, volume,
         1,
         0,
         1.0f
      );     
      Log.i("SpanishTT", (new StringBuilder()).append("Stream Id: " + stream).toString());
      Log.e("Test", "Played sound");
      Log.i("SpanishTT", (new StringBuilder()).append("Loaded : " + (status == 0)).toString()); 
   } 
}
