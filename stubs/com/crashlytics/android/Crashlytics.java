// Stand-in for outside code: Crashlytics crash reporting (no registry serves the library).
// Nothing is sent anywhere; log lines go to android.util.Log.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {
	public static void start(Context context) {
		Log.i("Crashlytics", "Crash reporting stand-in started for " + context.getPackageName());
	}

	public static void log(int priority, String tag, String message) {
		Log.println(priority, tag, message);
	}
}
