package com.talbevio.market.data.network.response;

import com.talbevio.market.data.entity.Theme;

import java.util.ArrayList;

/**
 * The themes of one list request.
 */
public class ThemesResponse {
    public ArrayList<Theme> themes;
}
