/*
 * Loads one theme type's list from the REST service and keeps it, together with single-theme
 * details fetched on demand. loadThemes takes one of three paths: while a request is running it
 * only repeats the download-started event, after a successful load it replays the stored list
 * through handleLoadedData, and otherwise it starts a download. Subclasses can override
 * handleLoadedData to process the data before notifying; the base class only notifies. Detail
 * requests use a separate callback and merge each result into the list by id.
 */
package com.talbevio.market.data.model;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.network.ThemesRestService;
import com.talbevio.market.data.network.response.ThemesResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ThemesModel extends DataModel<ThemesDataListener> implements Callback<ThemesResponse> {
    private static final String TAG = ThemesModel.class.getSimpleName();

    /**
     * Qualifier names used with javax.inject.Named to tell the injected model of each type apart.
     */
    public static final String TYPE_MY_THEMES = "myThemes";
    public static final String TYPE_FEATURED_THEMES = "featuredThemes";
    public static final String TYPE_FREE_THEMES = "freeThemes";
    public static final String TYPE_PAID_THEMES = "paidThemes";
    public static final String TYPE_NEW_THEMES = "newThemes";
    public static final String TYPE_UPCOMING_THEMES = "upcomingThemes";


    final ThemesRestService restService;

    final ArrayList<Theme> themes = new ArrayList<Theme>();

    /**
     * Set only by a response that has a non-null list and never reset, so after one good load
     * loadThemes no longer downloads.
     */
    boolean loaded = false;
    /**
     * Set before the request and cleared on both success and failure.
     */
    boolean isDownloading;

    final ThemeType themeType;

    public ThemesModel(ThemeType themeType, ThemesRestService restService) {
        this.themeType = themeType;
        this.restService = restService;
    }

    public ArrayList<Theme> getThemes() {
        return themes;
    }

    /**
     * isDownloading is tested first, so a repeat call while a request is running starts no second
     * one.
     */
    public synchronized void loadThemes(Context c) {
        if (isDownloading){
            notifyListenersDownloadStarted();
        }else if (loaded) {
            handleLoadedData(themes);
        } else {
            downloadThemes(c);
        }
    }

    @Override
    void notifyListenerDataChanged(ThemesDataListener listener) {
        listener.onThemesDataUpdated();
    }

    /**
     * Does not check isDownloading: a direct call always sends a request, even if another is still
     * running.
     */
    public void downloadThemes(Context c) {
        Log.d(TAG, "Starting download "+themeType);
        isDownloading = true;
        notifyListenersDownloadStarted();
        restService.getThemesList(themeType.getRealName(), this);
    }

    @Override
    public void success(ThemesResponse themesResponse, Response response) {
        // Clears first, so a response without a list leaves the model empty; handleLoadedData then
        // gets null, and the base version still notifies listeners.
        themes.clear();

        ArrayList<Theme> loadedThemes = null;
        if (themesResponse != null && themesResponse.themes != null) {
            loaded = true;
            loadedThemes = themesResponse.themes;
            themes.addAll(loadedThemes);
        }
        isDownloading = false;

        handleLoadedData(loadedThemes);
    }

    @Override
    public void failure(RetrofitError error) {
        isDownloading = false;
        super.failure(error);
    }

    void handleLoadedData(@Nullable ArrayList<Theme> data) {
        notifyListeners();
    }

    /***** Single theme loading *****/
    @Nullable
    public Theme getTheme(long themeId) {
        for (Theme theme : themes) {
            if (theme.getId() == themeId) {
                return theme;
            }
        }

        return null;
    }

    /**
     * Loads theme into list.
     * @param themeId - theme id
     * @param langCode - lang code
     * @return true, if theme details exists already
     */
    public boolean loadTheme(long themeId, String langCode) {
        // Any theme already in the list counts as having details, even one that came from the list
        // request; then listeners are renotified and nothing is downloaded.
        boolean result = false;
        for (Theme theme : themes) {
            if (theme.getId() == themeId) {
                result = true;
                break;
            }
        }

        if (result) {
            notifyListeners();
        } else {
            downloadThemeDetails(themeId, langCode);
        }

        return result;
    }

    public void downloadThemeDetails(long themeId, String langCode) {
        restService.getThemeDetails(themeId, langCode, themeCallback);
    }

    /**
     * Detail failures reach the listeners like list failures, but leave isDownloading to the list
     * request. An empty body brings no theme and changes nothing.
     */
    Callback<Theme> themeCallback = new Callback<Theme>() {
        @Override
        public void success(Theme theme, Response response) {
            if (theme != null) {
                onThemeDownloaded(theme);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            ThemesModel.super.failure(error);
        }
    };

    void onThemeDownloaded(Theme theme) {
        // A matching id updates the existing object in place, so references callers already hold
        // see the new values; a theme with an unknown id is appended.
        for (Theme existingTheme : themes) {
            if (existingTheme.getId() == theme.getId()) {
                existingTheme.copyValuesFrom(theme);
                notifyListeners();
                return;
            }
        }

        themes.add(theme);
        notifyListeners();
    }
}
