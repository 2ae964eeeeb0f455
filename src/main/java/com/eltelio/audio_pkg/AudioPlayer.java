package com.eltelio.audio_pkg;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays a sentence's recording, the asset "audio/<name>.wav".
 */
public class AudioPlayer
{
	private static MediaPlayer player;

	/**
	 * When playedBefore is set, the recording still playing from an earlier press is stopped first.
	 */
	public void play(Context context, String name, boolean playedBefore)
	{
		if (playedBefore && player != null)
		{
			player.release();
			player = null;
		}
		try
		{
			AssetFileDescriptor descriptor = context.getAssets().openFd("audio/" + name + ".wav");
			player = new MediaPlayer();
			player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			player.prepare();
			player.start();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
