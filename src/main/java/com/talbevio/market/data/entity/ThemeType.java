/*
 * Lists the theme categories. Each one records whether it shows on the home screen, a string
 * resource key for its display name and a minimum item count. getTranslatedName looks that key up
 * among the app's string resources.
 */
package com.talbevio.market.data.entity;

import android.content.Context;
import android.content.res.Resources;

public enum ThemeType {
    MY_THEMES(false, "type_All"), // first item isn't visible on the home screen
    FEATURED(true, "type_Featured", 3),
    FREE(true, "type_Free", 4),
    PAID(true, "type_Paid", 4),
    NEW(true, "type_New", 4),
    UPCOMING(true, "type_Upcoming", ThemeType.HIDDEN_SEE_ALL);

    public static final int HIDDEN_SEE_ALL = -1;

    private final boolean isVisibleInHome;
    private final String realName;
    private final int minItemCount;

    public String getLabel( Context context, String name) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no string with that name exists. For example, a missing
        // type_Free resource makes FREE return its constant name, FREE, rather than the key passed
        // in.
        int resId = res.getIdentifier(name, "string",
                context.getPackageName());
        if ( resId != 0) {
            return res.getString( resId);
        } else {
            return name();
        }
    }

    ThemeType(boolean isVisibleInHome, String realName, int minItemCount) {
        this.isVisibleInHome = isVisibleInHome;
        this.realName = realName;
        this.minItemCount = minItemCount;
    }

    /**
     * Constants made with this constructor, here only MY_THEMES, get a minimum count of 0.
     */
    ThemeType(boolean isVisibleInHome, String realName) {
        this.isVisibleInHome = isVisibleInHome;
        this.realName = realName;
        this.minItemCount = 0;
    }

    public boolean isVisibleInHome() {
        return isVisibleInHome;
    }

    public String getRealName() {
        // Strips the prefix, so type_Featured becomes Featured, which matches the JSON key used in
        // HomeThemes.
        return realName.replace("type_","");
    }

    public String getTranslatedName(Context c) {
        return getLabel(c, realName);
    }

    public int getMinItemCount() {
        return minItemCount;
    }
}
