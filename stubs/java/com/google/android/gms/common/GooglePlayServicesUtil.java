package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for the Play Services check, which is not served here: Play Services always counts as
 * available.
 */
public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
