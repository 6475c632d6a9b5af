/*
 * Gson passes the whole answer to deserialize, and the context maps each array item to a Theme by
 * its usual rules.
 */
package com.talbevio.market.data.network;

import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.network.response.ThemesResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The list request answers with a bare JSON array of themes; this wraps it in a ThemesResponse.
 */
public class ThemesDeserializer implements JsonDeserializer<ThemesResponse> {

    /**
     * Built once. The anonymous TypeToken subclass keeps the ArrayList<Theme> type argument, which
     * a plain class literal loses.
     */
    private static final Type THEME_LIST = new TypeToken<ArrayList<Theme>>() {}.getType();

    @Override
    public ThemesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        ThemesResponse response = new ThemesResponse();
        // The element has to be an array here; a JSON object would make the context throw.
        response.themes = context.deserialize(json, THEME_LIST);
        return response;
    }
}
