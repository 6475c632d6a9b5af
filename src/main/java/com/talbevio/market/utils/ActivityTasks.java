package com.talbevio.market.utils;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.talbevio.market.module.ForActivity;

import javax.inject.Inject;

/**
 * Starts what the activity hands over to other apps: the account chooser, store pages and themes.
 */
public class ActivityTasks {
    private static final String TAG = ActivityTasks.class.getSimpleName();
    private static final String ACCOUNT_TYPE = "com.google";
    private static final String STORE_PAGE = "market://details?id=";

    private final Activity activity;

    @Inject
    public ActivityTasks(@ForActivity Context context) {
        // The @ForActivity context must be an Activity, or this cast throws.
        this.activity = (Activity) context;
    }

    /**
     * The picked account comes back to the activity's onActivityResult with this request code.
     */
    public void showAccountPicker(int requestCode) {
        Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{ACCOUNT_TYPE},
                false, null, null, null, null);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openStorePage(String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
    }

    /**
     * Opens the installed theme app, which applies its theme.
     */
    public void openTheme(String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            Log.e(TAG, "No launcher for " + packageName);
        }
    }
}
