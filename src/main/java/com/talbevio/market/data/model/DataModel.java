/*
 * Keeps a model's listeners and sends them download-started, data-changed and error events; each
 * subclass decides what a data-changed event calls on a listener. Every notify method walks a copy
 * of the list, so a listener can add or remove itself while it is being notified without breaking
 * the loop.
 */
package com.talbevio.market.data.model;

import android.support.annotation.NonNull;

import com.talbevio.market.data.network.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public abstract class DataModel<T extends ResponseListener> {

    private final List<T> listeners = new ArrayList<T>();

    public void addListener(@NonNull T listener) {
        // Compares by identity, so adding the same instance twice leaves a single entry.
        for (T downloadListener : listeners) {
            if (downloadListener == listener) {
                return;
            }
        }

        listeners.add(listener);
    }

    public void removeListener(@NonNull T listener) {
        listeners.remove(listener);
    }

    void notifyListeners() {
        for (T listener : new ArrayList<T>(listeners)) {
            notifyListenerDataChanged(listener);
        }
    }

    abstract void notifyListenerDataChanged(T listener);

    void notifyListenersDownloadStarted() {
        for (T listener : new ArrayList<T>(listeners)) {
            listener.onDownloadStarted();
        }
    }

    void notifyListenersError(RetrofitError error) {
        for (T listener : new ArrayList<T>(listeners)) {
            listener.onResponseError(error);
        }
    }

    public void failure(RetrofitError error) {
        notifyListenersError(error);
    }
}
