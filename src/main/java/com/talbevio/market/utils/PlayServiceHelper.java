/*
 * Wraps the Play Services check and push registration for one activity. checkPlayServices decides
 * whether to go on. registerInBackground gets an id from GoogleCloudMessaging off the main thread
 * and stores it with the current version code. getRegistrationId later returns that id only while
 * the code still matches.
 */
package com.talbevio.market.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.R;
import com.talbevio.market.module.ForActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Checks for Play Services and keeps the push registration id. A stored id counts only for the app
 * version that registered it.
 */
public class PlayServiceHelper {
    private static final String TAG = PlayServiceHelper.class.getSimpleName();
    private static final String PREFS = "PushPrefs";
    private static final String PROPERTY_REG_ID = "registrationId";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    private final BaseActivity activity;

    @Inject
    public PlayServiceHelper(@ForActivity Context context) {
        // Throws ClassCastException unless the ForActivity context is a BaseActivity, whose
        // showMessageDialog this class needs.
        this.activity = (BaseActivity) context;
    }

    /**
     * With showError, a missing Play Services is told to the user.
     */
    public boolean checkPlayServices(boolean showError) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // Any code other than SUCCESS, even one the user could resolve, counts as unavailable.
        boolean available = resultCode == ConnectionResult.SUCCESS;
        if (!available && showError) {
            activity.showMessageDialog(activity.getString(R.string.play_services_title),
                    activity.getString(R.string.play_services_missing));
        }
        return available;
    }

    /**
     * Empty when no id is stored or the app was updated since it was.
     */
    public String getRegistrationId() {
        SharedPreferences prefs = getPrefs(activity);
        // With Integer.MIN_VALUE as the default, an unset version never equals a real version
        // code. For example, an id stored under version 12 reads as empty once the app is at 13.
        if (prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE) != getAppVersion()) {
            return "";
        }
        return getRegistrationIdUnchecked(activity);
    }

    /**
     * Static and without the version check, so it works from any Context.
     */
    public static String getRegistrationIdUnchecked(Context context) {
        return getPrefs(context).getString(PROPERTY_REG_ID, "");
    }

    public void registerInBackground() {
        // Everything the task needs is read here on the calling thread, and it keeps the
        // application context rather than the activity.
        final Context context = activity.getApplicationContext();
        final String senderId = activity.getString(R.string.push_sender_id);
        final int appVersion = getAppVersion();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String registrationId = GoogleCloudMessaging.getInstance(context).register(senderId);
                    // The id and the version go in one commit, so they are stored as a pair.
                    // commit blocks, which is acceptable off the main thread.
                    getPrefs(context).edit()
                            .putString(PROPERTY_REG_ID, registrationId)
                            .putInt(PROPERTY_APP_VERSION, appVersion)
                            .commit();
                } catch (IOException e) {
                    // Nothing is stored when registration fails, so getRegistrationId keeps
                    // returning an empty string.
                    Log.e(TAG, "Push registration failed", e);
                }
                return null;
            }
        }.execute();
    }

    private int getAppVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
