/*
 * Each install makes a new service object and registers, for its package, a launcher activity and
 * the IRemoteService intent. Binding to that intent hands back the returned object, whose public
 * counters the tests read.
 */
package com.talbevio.stubs;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.talbevio.service.IRemoteService;

import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a theme app, which is another program: installed on the Robolectric device, it has
 * a launcher screen and serves IRemoteService the way a theme app does, saying whether its setup
 * is still needed and counting the calls it gets.
 */
public class ThemeAppStandIn extends IRemoteService.Stub {

    public static final String ACTION = "com.talbevio.service.IRemoteService";

    public final boolean setupNeeded;
    public int continueSetupCalls;
    public int cancelSetupCalls;

    private ThemeAppStandIn(boolean setupNeeded) {
        this.setupNeeded = setupNeeded;
    }

    public static ThemeAppStandIn install(Application app, String packageName, boolean setupNeeded) {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageManager.installPackage(packageInfo);

        ComponentName launcher = new ComponentName(packageName, packageName + ".ApplyActivity");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);

        ThemeAppStandIn service = new ThemeAppStandIn(setupNeeded);
        Intent intent = new Intent(ACTION).setPackage(packageName);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = packageName;
        resolveInfo.serviceInfo.name = packageName + ".ThemeService";
        packageManager.addResolveInfoForIntent(intent, resolveInfo);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(packageName, resolveInfo.serviceInfo.name), service);
        return service;
    }

    @Override
    public boolean isSetupNeeded() {
        return setupNeeded;
    }

    @Override
    public void continueSetup() {
        continueSetupCalls++;
    }

    @Override
    public void cancelSetup() {
        cancelSetupCalls++;
    }
}
