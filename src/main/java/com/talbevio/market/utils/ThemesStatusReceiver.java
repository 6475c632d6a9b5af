/*
 * Reacts to package install and removal broadcasts. It queues an install or uninstall event for
 * the package, tells status listeners, and then refreshes the my-themes model.
 */
package com.talbevio.market.utils;

import android.content.Context;
import android.content.Intent;

import com.talbevio.market.BaseReceiver;
import com.talbevio.market.data.model.ThemesModel;

import javax.inject.Inject;
import javax.inject.Named;

public class ThemesStatusReceiver extends BaseReceiver{

    private static final String TAG = ThemesStatusReceiver.class.getSimpleName();

    @Inject ThemeEventsHelper eventsHelper;
    @Inject @Named(ThemesModel.TYPE_MY_THEMES) ThemesModel themesModel;
    @Inject ThemesStatusNotifier statusNotifier;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        final String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                // The data URI has the form package:name, so removing the prefix leaves the bare
                // name; for example package:com.example.theme becomes com.example.theme.
                eventsHelper.registerInstalledTheme(
                        intent.getData().toString().replace("package:",""));
                statusNotifier.notifyStatusChanged();
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                eventsHelper.registerUninstallTheme(
                        intent.getData().toString().replace("package:", ""));
                statusNotifier.notifyStatusChanged();
                break;
            default:
                // Any other action throws, so the themes download below runs only for the two
                // package actions.
                throw new IllegalStateException("Don't know how to handle intent: " + intent);
        }
        themesModel.downloadThemes(context);
    }
}
