/*
 * Keeps a list of InstallStatusListener objects and calls each one, in the order added, when a
 * theme app's install status changes.
 */
package com.talbevio.market.utils;

import java.util.ArrayList;
import java.util.List;

public class ThemesStatusNotifier {

    private static final String TAG = ThemesStatusNotifier.class.getSimpleName();

    private final List<InstallStatusListener> listeners = new ArrayList<>();

    public ThemesStatusNotifier(){

    }

    public void notifyStatusChanged(){
        // Callbacks must not add or remove listeners, since changing the ArrayList during this
        // loop makes its iterator throw ConcurrentModificationException.
        for (InstallStatusListener listener : listeners){
            listener.onThemeAppStatusChanged();
        }
    }

    public void addListener(InstallStatusListener listener){
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(InstallStatusListener listener){
        listeners.remove(listener);
    }

    public interface InstallStatusListener{
        void onThemeAppStatusChanged();
    }
}
