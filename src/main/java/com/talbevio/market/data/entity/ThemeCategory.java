/*
 * Pairs a theme type and a category name with a list of themes. The list is final and starts
 * empty, so getThemes never returns null and callers fill it in place.
 */
package com.talbevio.market.data.entity;

import java.util.ArrayList;

/**
 * The themes shown under one home category.
 */
public class ThemeCategory {

    ThemeType themeType;
    String categoryName;
    final ArrayList<Theme> themes = new ArrayList<>();

    public ThemeType getThemeType() {
        return themeType;
    }

    public void setThemeType(ThemeType themeType) {
        this.themeType = themeType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<Theme> getThemes() {
        return themes;
    }
}
