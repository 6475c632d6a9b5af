package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Crashlytics crash reporter, which is not served here: it reports nothing and
 * only logs that it was started.
 */
public class Crashlytics {

    public static void start(Context context) {
        Log.i("Crashlytics", "Crash reporting stand-in started for " + context.getPackageName());
    }
}
