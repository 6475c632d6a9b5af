/*
 * Holds the store's metadata, fetched for the saved account and a language, or read back from
 * preferences. A non-null response is kept in memory and saved to preferences, and then listeners
 * are notified; later loadMeta calls only renotify. An isDownloading flag, cleared on both success
 * and failure, limits overlapping downloadMeta calls to one request.
 */
package com.talbevio.market.data.model;

import android.support.annotation.Nullable;
import android.util.Log;

import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Meta;
import com.talbevio.market.data.network.ThemesRestService;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MetadataModel extends DataModel<MetadataListener> implements Callback<Meta> {

    private static final String TAG = MetadataModel.class.getSimpleName();

    private final ThemesRestService restService;
    private final PrefStorage prefStorage;

    boolean loaded = false;
    boolean isDownloading;
    Meta meta;

    public MetadataModel(ThemesRestService restService, PrefStorage prefStorage) {
        this.restService = restService;
        this.prefStorage = prefStorage;
    }

    @Nullable
    public Meta getMeta() {
        return meta;
    }

    public void loadMeta(String langCode) {
        Log.v(TAG, "LoadMeta");
        if (loaded) {
            notifyListeners();
        } else {
            downloadMeta(langCode);
        }
    }

    /**
     * Reads preferences only and notifies no one; when nothing is stored it leaves loaded and meta
     * untouched and returns false.
     */
    boolean loadFromStorage() {
        boolean result = false;
        Meta metaFromStorage = prefStorage.getMeta();
        if (metaFromStorage != null) {
            meta = metaFromStorage;
            loaded = true;
            result = true;
        }
        return result;
    }

    public synchronized void downloadMeta(String langCode) {
        // Listeners hear download-started on every call, even when a request is already running
        // and no new one is sent.
        notifyListenersDownloadStarted();

        if (!isDownloading) {
            isDownloading = true;
            Log.v(TAG, "Starting download");
            restService.getMeta(prefStorage.getAccount(), langCode, this);
        }
    }

    @Override
    void notifyListenerDataChanged(MetadataListener listener) {
        listener.onMetadataUpdated();
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void success(Meta meta, Response response) {
        isDownloading = false;

        if (meta != null) {
            loaded = true;
            this.meta = meta;
            prefStorage.saveMeta(meta);
        }
        // A null body still notifies listeners, with meta unchanged.
        notifyListeners();
    }

    @Override
    public void failure(RetrofitError error) {
        isDownloading = false;
        super.failure(error);
    }
}
