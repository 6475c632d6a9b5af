package com.talbevio.market.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single instance, so the package cache is shared by all callers.
 */
@Singleton
public class ThemeStatusHelper {

    private static final String TAG = ThemeStatusHelper.class.getSimpleName();
    private final PackageManager packageManager;

    private final Object lock = new Object();
    private volatile List<ApplicationInfo> packagesCache;

    @Inject
    public ThemeStatusHelper(PackageManager packageManager){
        this.packageManager = packageManager;
        Log.v(TAG, "Creating ThemesStatusHelper instance");
    }

    /**
     * Queries the package manager on every call. The result is current, but the call is costly
     * when many packages are checked.
     */
    public boolean isPackageInstalled(@NonNull String packageName){
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        return isPackageInstalled(packageName, packages);
    }

    private boolean isPackageInstalled(@NonNull String packageName, @NonNull List<ApplicationInfo> packages) {
        boolean isInstalled = false;
        // An empty package name is never reported as installed.
        if (TextUtils.isEmpty(packageName)){
            return false;
        }
        for (ApplicationInfo packageInfo : packages){
            if (packageInfo.packageName.equals(packageName)){
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }

    /**
     * <b>Note:</b>Using this method can help reduce expensive calls to packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
     * when we need to check lots of packages, but it would be not precisely up to date, so it would be better just to reset cache
     * before complete checking of all packages.
     * Another option is reset cache in onResume when UI is active.
     * @param packageName Package Name of app to check
     * @return <b>true</b> if application installed, otherwise - <b>false</b>.
     */
    public boolean isPackageInstalledCache(@NonNull String packageName){
        // Read once into a local, so a resetCache from another thread cannot null the list in use.
        List<ApplicationInfo> packages = packagesCache;
        if (packages == null)
            synchronized (lock){
                // Checked again inside the lock so that concurrent first callers load the list
                // only once.
                packages = packagesCache;
                if (packages == null) {
                    packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                    packagesCache = packages;
                }
            }
        return isPackageInstalled(packageName, packages);
    }

    public void resetCache(){
        // The next isPackageInstalledCache call reloads the list.
        packagesCache = null;
    }
}
