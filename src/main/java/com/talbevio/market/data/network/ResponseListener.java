package com.talbevio.market.data.network;

import retrofit.RetrofitError;

/**
 * Receives the download-started and error events that every data model passes on.
 */
public interface ResponseListener {
    void onDownloadStarted();

    void onResponseError(RetrofitError retrofitError);
}
