package com.talbevio.market.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Theme;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers shared by the screens, the data layer and the events upload.
 */
public final class TalbeVioUtils {

    private TalbeVioUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String streamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    public static List<String> collectDeviceInfo() {
        List<String> info = new ArrayList<>();
        info.add(Build.MANUFACTURER);
        info.add(Build.MODEL);
        info.add(Build.VERSION.RELEASE);
        info.add(String.valueOf(Build.VERSION.SDK_INT));
        return info;
    }

    /**
     * Joins the items with ";", e.g. [a, b] gives "a;b".
     */
    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * A price of 0 reads as free.
     */
    public static String formatPrice(float price, Context context) {
        return price > 0 ? context.getString(R.string.price, price) : context.getString(R.string.free);
    }

    /**
     * A theme not installed opens on its store page and is kept as the last installed app, so its
     * install is told apart as the market's own; an installed one is opened to be applied.
     */
    public static void downloadApplyTheme(ActivityTasks activityTasks, PrefStorage prefStorage,
                                          TrackingHelper trackingHelper, Theme theme, boolean isInstalled) {
        if (isInstalled) {
            trackingHelper.eventClickThemeApply(theme);
            activityTasks.openTheme(theme.getGooglePackageName());
        } else {
            trackingHelper.eventClickThemeInstall(theme);
            prefStorage.saveLastInstalledApp(theme.getGooglePackageName());
            activityTasks.openStorePage(theme.getGooglePackageName());
        }
    }
}
