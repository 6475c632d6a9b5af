/*
 * Declares the asynchronous GET calls that report market and theme installs, uninstalls and push
 * registrations. Retrofit turns each method into a request, and its answer arrives through the
 * callback as an unparsed Response.
 */
package com.talbevio.market.data.network;

import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * The events server's API. Each answer is read raw: its body is "1" when the event was taken.
 */
public interface EventsRestService {

    /**
     * Each entry of the params map becomes a query parameter, sent next to lang.
     */
    @GET("/market/install")
    void getMarketInstall(@QueryMap Map<String, String> params, @Query("lang") String langCode, Callback<Response> callback);

    @GET("/theme/install")
    void getThemeInstall(@QueryMap Map<String, String> params, @Query("lang") String langCode, Callback<Response> callback);

    @GET("/theme/uninstall")
    void getThemeUninstall(@QueryMap Map<String, String> params, @Query("lang") String langCode, Callback<Response> callback);

    /**
     * Registers the device's push id together with the account email and device id for the market;
     * the theme variant below also sends the theme's package name.
     */
    @GET("/market/pushid")
    void getMarketPushId(@Query("email") String email, @Query("did") String did, @Query("pushid") String pushId,
                         @Query("lang") String langCode, Callback<Response> callback);

    @GET("/theme/pushid")
    void getThemesPushId(@Query("email") String email, @Query("did") String did, @Query("pushid") String pushId,
                         @Query("packagename") String packageName, @Query("lang") String langCode, Callback<Response> callback);
}
