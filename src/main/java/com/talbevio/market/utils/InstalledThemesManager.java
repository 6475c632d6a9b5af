/*
 * Checks the user's installed themes one at a time, asking each theme app's IRemoteService whether
 * its setup still needs to run, and can also tell a theme's service to continue or cancel that
 * setup. checkThemeStates registers for a load of the MY_THEMES model. When data arrives,
 * checkNext walks the list by the index checkedThemeN, binding to each theme's service.
 * MyConnection either reports the theme needing setup to the listener and stops there, or advances
 * the index and checks the next theme. Each connection unbinds itself once its single remote call
 * is done, and the injected context must be an Activity.
 */
package com.talbevio.market.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.util.Log;

import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.model.ThemeModelProvider;
import com.talbevio.market.data.model.ThemesDataListener;
import com.talbevio.market.data.model.ThemesModel;
import com.talbevio.market.module.ForActivity;
import com.talbevio.service.IRemoteService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class InstalledThemesManager implements ThemesDataListener {
    private static final String TAG = InstalledThemesManager.class.getSimpleName();
    private final ThemesModel myThemesModel;
    private ArrayList<Theme> themes;
    /**
     * Index into themes of the theme being checked; checkThemeStates resets it to 0, and it
     * advances past each theme that has no service or needs no setup.
     */
    private int checkedThemeN;
    private ThemesConnectionListener listener;
    private Activity activity;
    private ServiceConnection serviceConnection;
    /**
     * One shared connection for updateTheme: on connect it calls continueSetup once and unbinds
     * itself, whether or not the call threw.
     */
    private ServiceConnection serviceConnectionUpdate = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(TAG, "Connected to service for update");
            IRemoteService remoteService = IRemoteService.Stub.asInterface(service);
            try {
                remoteService.continueSetup();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
            }

            activity.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v(TAG, "Disconnected from service");
        }
    };
    private ServiceConnection serviceConnectionCancel = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(TAG, "Connected to service for cancel");
            IRemoteService remoteService = IRemoteService.Stub.asInterface(service);
            try {
                remoteService.cancelSetup();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
            }

            activity.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v(TAG, "Disconnected from service");
        }
    };

    @Inject
    public InstalledThemesManager(ThemeModelProvider themeModelProvider, @ForActivity Context context) {
        Log.v(TAG, "Creating InstalledThemesManager");

        myThemesModel = themeModelProvider.getThemeModel(ThemeType.MY_THEMES);
        // The cast throws ClassCastException if the injected context is not an Activity.
        this.activity = (Activity) context;
    }

    /**
     * Restarts the walk at the first theme; the listener gets at most one onThemeNeedsRestart per
     * run, because MyConnection stops at the first theme that needs setup.
     */
    public void checkThemeStates(@NonNull ThemesConnectionListener listener) {
        Log.v(TAG, "Starting themes check");
        this.listener = listener;
        checkedThemeN = 0;

        myThemesModel.addListener(this);
        myThemesModel.loadThemes(activity);
    }

    /**
     * A bind already in progress still connects and, if that theme needs no setup, keeps walking;
     * only the notification is suppressed.
     */
    public void stopChecking() {
        Log.v(TAG, "Stop themes check");
        listener = null;
        myThemesModel.removeListener(this);
    }

    @Override
    public void onThemesDataUpdated() {
        // Unregistering on the first update means a later reload of the model does not restart the
        // walk; only another checkThemeStates call does.
        myThemesModel.removeListener(this);
        themes = myThemesModel.getThemes();
        checkNext();
    }

    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onResponseError(RetrofitError themesError) {
        Log.e(TAG, themesError.toString());
    }

    /**
     * Runs until a theme with a service is found or the list ends. A theme without one is skipped
     * by a direct recursive call, so for themes [A, B] where A has no service, index 0 is skipped
     * and B's service is bound at index 1.
     */
    void checkNext() {
        if (themes.size() > checkedThemeN) {
            Log.v(TAG, "Checking next theme");
            Theme theme = themes.get(checkedThemeN);
            Intent intent = new Intent("com.talbevio.service.IRemoteService");
            // setPackage limits the intent to the theme's own package, so queryIntentServices
            // finds only that app's IRemoteService.
            intent.setPackage(theme.getGooglePackageName());
            final PackageManager packageManager = activity.getPackageManager();
            List<ResolveInfo> infos = packageManager.queryIntentServices(intent, 0);
            final boolean isIntentSafe = infos != null && infos.size() > 0;
            if (isIntentSafe) {
                serviceConnection = new MyConnection();
                activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                // This theme has no service to ask, so the walk goes on with the next one.
                Log.e(TAG, "Failed to find appropriate intent handler");
                checkedThemeN++;
                checkNext();
            }
        } else {
            Log.v(TAG, "No more themes to check");
        }
    }

    /**
     * Nothing is returned; a theme whose package has no matching service is only logged.
     */
    public void updateTheme(@NonNull Theme theme) {
        Intent intent = new Intent("com.talbevio.service.IRemoteService");
        intent.setPackage(theme.getGooglePackageName());
        final PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentServices(intent, 0);
        final boolean isIntentSafe = infos != null && infos.size() > 0;
        if (isIntentSafe) {
            activity.bindService(intent, serviceConnectionUpdate, Context.BIND_AUTO_CREATE);
        } else {
            Log.e(TAG, "Failed to find appropriate intent handler");
        }
    }

    public void dropUpdate(@NonNull Theme theme) {
        Intent intent = new Intent("com.talbevio.service.IRemoteService");
        intent.setPackage(theme.getGooglePackageName());
        final PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentServices(intent, 0);
        final boolean isIntentSafe = infos != null && infos.size() > 0;
        if (isIntentSafe) {
            activity.bindService(intent, serviceConnectionCancel, Context.BIND_AUTO_CREATE);
        } else {
            Log.e(TAG, "Failed to find appropriate intent handler");
        }
    }

    public interface ThemesConnectionListener {
        void onThemeNeedsRestart(Theme activeTheme);
    }

    public class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(TAG, "Connected to service");
            IRemoteService remoteService = IRemoteService.Stub.asInterface(service);
            try {
                if (remoteService.isSetupNeeded()) {
                    Log.v(TAG, "Theme will handle apply");
                    // The walk stops at this theme, and checkedThemeN keeps pointing at it. After
                    // stopChecking there is no listener left to tell.
                    if (listener != null) {
                        listener.onThemeNeedsRestart(themes.get(checkedThemeN));
                    }
                } else {
                    // The next theme's service is bound while this one is still bound; the unbind
                    // below runs after checkNext returns.
                    checkedThemeN++;
                    checkNext();
                }
            } catch (RemoteException e) {
                // After a RemoteException the walk stops here without notifying the listener.
                Log.e(TAG, "", e);
            }

            activity.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v(TAG, "Disconnected from service");
        }
    }
}
