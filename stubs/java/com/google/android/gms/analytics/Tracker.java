package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics tracker: every hit it is sent goes to the log under the tag
 * "Tracker", with the screen name it holds.
 */
public class Tracker {

    public static final String TAG = "Tracker";

    private final boolean dryRun;
    private String screenName;

    Tracker(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<>();
        params.put("&cd", screenName);
        params.putAll(hit);
        Log.i(TAG, (dryRun ? "dry run " : "") + params);
    }
}
