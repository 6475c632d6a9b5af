/*
 * Maps a theme type to its list model, each held behind a lazy handle injected under a name from
 * ThemesModel, so only the models that are asked for get created. Six types are supported; any
 * other type throws IllegalArgumentException.
 */
package com.talbevio.market.data.model;

import com.talbevio.market.data.entity.ThemeType;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Provides the theme model according to its type.
 */
public class ThemeModelProvider {

    /**
     * Field injection needs at least package-private access; these fields are set after the empty
     * constructor runs.
     */
    @Inject
    @Named(ThemesModel.TYPE_MY_THEMES)
    Lazy<ThemesModel> myThemesModel;

    @Inject
    @Named(ThemesModel.TYPE_FEATURED_THEMES)
    Lazy<ThemesModel> featuredThemesModel;

    @Inject
    @Named(ThemesModel.TYPE_FREE_THEMES)
    Lazy<ThemesModel> freeThemesModel;

    @Inject
    @Named(ThemesModel.TYPE_PAID_THEMES)
    Lazy<ThemesModel> paidThemesModel;

    @Inject
    @Named(ThemesModel.TYPE_NEW_THEMES)
    Lazy<ThemesModel> newThemesModel;

    @Inject
    @Named(ThemesModel.TYPE_UPCOMING_THEMES)
    Lazy<ThemesModel> upcomingThemeModel;

    @Inject
    public ThemeModelProvider() {
    }

    /**
     * A Lazy returns the same instance on every get, so repeated calls for one type share a single
     * model, with its listeners and loaded list.
     */
    public ThemesModel getThemeModel(ThemeType themeType) {
        ThemesModel model;

        switch (themeType) {
            case MY_THEMES: {
                model = myThemesModel.get();
                break;
            }
            case FEATURED: {
                model = featuredThemesModel.get();
                break;
            }
            case FREE: {
                model = freeThemesModel.get();
                break;
            }
            case PAID: {
                model = paidThemesModel.get();
                break;
            }
            case NEW: {
                model = newThemesModel.get();
                break;
            }
            case UPCOMING: {
                model = upcomingThemeModel.get();
                break;
            }
            default: {
                throw new IllegalArgumentException("Unsupported theme type: " + themeType);
            }
        }
        return model;
    }

}
