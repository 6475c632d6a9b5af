package com.talbevio.market.data.network;

import com.talbevio.market.data.entity.HomeThemes;
import com.talbevio.market.data.entity.Meta;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.network.response.ThemesResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The themes server's API. Every answer is JSON and comes back through the callback.
 */
public interface ThemesRestService {

    @GET("/home")
    void getHome(@Query("lang") String langCode, Callback<HomeThemes> callback);

    @GET("/meta")
    void getMeta(@Query("account") String account, @Query("lang") String langCode, Callback<Meta> callback);

    /**
     * typeName is the type's real name, such as "Featured"; "All" lists every theme.
     */
    @GET("/themes/{type}")
    void getThemesList(@Path("type") String typeName, Callback<ThemesResponse> callback);

    @GET("/theme/{id}")
    void getThemeDetails(@Path("id") long themeId, @Query("lang") String langCode, Callback<Theme> callback);
}
