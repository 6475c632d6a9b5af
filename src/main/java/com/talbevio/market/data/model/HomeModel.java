/*
 * Loads the home page's themes in one request and keeps them grouped into one category per theme
 * type that is visible in home. Listeners hear that the download started. On success, every
 * category is emptied and refilled from the matching list of the response, with a localized name,
 * and then all listeners get a data-updated call. Once a response has arrived, loadThemes skips
 * the network and only renotifies; failures reach listeners through the inherited error path.
 */
package com.talbevio.market.data.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talbevio.market.R;
import com.talbevio.market.data.entity.HomeThemes;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeCategory;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.network.ThemesRestService;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.client.Response;

public class HomeModel extends DataModel<HomeDataListener> implements Callback<HomeThemes> {

    private final ThemesRestService restService;
    /**
     * Filled once in the constructor, then refilled in place, so a category returned by
     * getThemesCategory stays current after a reload.
     */
    private final HashMap<ThemeType, ThemeCategory> themes = new HashMap<ThemeType, ThemeCategory>();

    /**
     * Set by the first non-null response and never reset here.
     */
    boolean loaded = false;

    private Context mContext;

    public HomeModel(Context c, ThemesRestService restService) {
        this.mContext = c;
        this.restService = restService;

        for (ThemeType themeType : ThemeType.values()) {
            if (themeType.isVisibleInHome()) {
                ThemeCategory themeCategory = new ThemeCategory();
                themeCategory.setThemeType(themeType);
                themes.put(themeType, themeCategory);
            }
        }
    }

    /**
     * Only the five home types are accepted and any other type throws, even if it has an entry; an
     * accepted type still gets null when it is not marked visible in home.
     */
    @NonNull
    public ThemeCategory getThemesCategory(@NonNull ThemeType themeType) {
        ThemeCategory result;
        switch (themeType) {
            case FEATURED:
            case FREE:
            case PAID:
            case NEW:
            case UPCOMING: {
                result = themes.get(themeType);
                break;
            }
            default: {
                throw new IllegalArgumentException("We don't support such type in home request: " + themeType);
            }
        }

        return result;
    }

    public void loadThemes(String langCode) {
        if (loaded) {
            notifyListeners();
        } else {
            downloadThemes(langCode);
        }
    }

    /**
     * Each call sends a new request, unlike loadThemes, which reuses a completed load.
     */
    void downloadThemes(String langCode) {
        notifyListenersDownloadStarted();

        restService.getHome(langCode, this);
    }

    @Override
    void notifyListenerDataChanged(HomeDataListener listener) {
        listener.onHomePageDataUpdated();
    }

    @Override
    public void success(HomeThemes homeThemes, Response response) {
        // Categories are cleared before the null check, so a null body leaves every category empty
        // and still notifies listeners.
        for (ThemeCategory themeCategory : themes.values()) {
            themeCategory.getThemes().clear();
        }

        if (homeThemes != null) {
            loaded = true;

            ArrayList<Theme> list;

            list = homeThemes.getFeaturedThemes();
            if (list != null) {
                // Requires FEATURED, and likewise each type below, to be visible in home, because
                // its category exists only then.
                ThemeCategory themeCategory = themes.get(ThemeType.FEATURED);
                themeCategory.setCategoryName(mContext.getString(R.string.type_Featured));
                themeCategory.getThemes().addAll(list);
            }

            list = homeThemes.getFreeThemes();
            if (list != null) {
                ThemeCategory themeCategory = themes.get(ThemeType.FREE);
                themeCategory.setCategoryName(mContext.getString(R.string.type_Free));
                themeCategory.getThemes().addAll(list);
            }

            list = homeThemes.getPaidThemes();
            if (list != null) {
                ThemeCategory themeCategory = themes.get(ThemeType.PAID);
                themeCategory.setCategoryName(mContext.getString(R.string.type_Paid));
                themeCategory.getThemes().addAll(list);
            }

            list = homeThemes.getNewThemes();
            if (list != null) {
                ThemeCategory themeCategory = themes.get(ThemeType.NEW);
                themeCategory.setCategoryName(mContext.getString(R.string.type_New));
                themeCategory.getThemes().addAll(list);
            }

            list = homeThemes.getUpcomingThemes();
            if (list != null) {
                ThemeCategory themeCategory = themes.get(ThemeType.UPCOMING);
                themeCategory.setCategoryName(mContext.getString(R.string.type_Upcoming));
                themeCategory.getThemes().addAll(list);
            }

        }

        notifyListeners();
    }
}
