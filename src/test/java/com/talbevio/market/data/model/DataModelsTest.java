/*
 * Drives the three data models and the Theme parcel round trip without a network. CountingService
 * only counts calls and never answers, so each test feeds results by calling the models' Retrofit
 * success and failure methods itself. A request therefore stays pending until the test answers it,
 * and the in-flight and caching rules can be checked by call counts.
 */
package com.talbevio.market.data.model;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;

import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.HomeThemes;
import com.talbevio.market.data.entity.Meta;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.network.ThemesRestService;
import com.talbevio.market.data.network.response.ThemesResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit.Callback;
import retrofit.RetrofitError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataModelsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CountingService service = new CountingService();
    private final Listener listener = new Listener();

    @Test
    public void homeModelFillsTheListedCategoriesAndServesThemFromMemory() {
        HomeModel model = new HomeModel(app, service);
        model.addListener(listener);
        HomeThemes homeThemes = new HomeThemes();
        homeThemes.setFeaturedThemes(new ArrayList<>(Arrays.asList(theme(1, "Aurora"))));

        // The raw Retrofit Response argument is null; the model works from the parsed body alone.
        model.success(homeThemes, null);

        assertEquals("Featured", model.getThemesCategory(ThemeType.FEATURED).getCategoryName());
        assertEquals(1, model.getThemesCategory(ThemeType.FEATURED).getThemes().size());
        // FREE was never set on HomeThemes, yet its category exists with an empty list rather than
        // null.
        assertTrue(model.getThemesCategory(ThemeType.FREE).getThemes().isEmpty());
        model.loadThemes("en");
        // With data already in memory, loadThemes sends no getHome, while the listener still sees
        // a second update.
        assertEquals(0, service.home);
        assertEquals(2, listener.updates);
    }

    @Test
    public void homeModelDownloadsAgainAfterAnEmptyAnswer() {
        HomeModel model = new HomeModel(app, service);
        // A null body counts as no data, so the next loadThemes must download again.
        model.success(null, null);

        model.loadThemes("en");

        assertEquals(1, service.home);
    }

    @Test
    public void metadataModelKeepsOneDownloadInFlight() {
        PrefStorage prefStorage = new PrefStorage(app.getSharedPreferences("test", Context.MODE_PRIVATE), new Gson());
        MetadataModel model = new MetadataModel(service, prefStorage);
        model.addListener(listener);

        model.downloadMeta("en");
        // The second call arrives while the first is unanswered. No second getMeta goes out, yet
        // onDownloadStarted fires for both calls.
        model.downloadMeta("en");
        assertEquals(1, service.meta);
        assertEquals(2, listener.started);

        // Success with a Meta holding only imgRepo marks the model loaded and stores the meta in
        // PrefStorage.
        model.success(new Gson().fromJson("{\"imgRepo\": \"http://img/\"}", Meta.class), null);
        assertTrue(model.isLoaded());
        assertNotNull(prefStorage.getMeta());
        // The download after success is the second getMeta. The failure reports one error and
        // clears the pending state, so the next download becomes the third getMeta.
        model.downloadMeta("en");
        model.failure(RetrofitError.unexpectedError("http://data.shop.example/meta", new RuntimeException()));
        model.downloadMeta("en");
        assertEquals(3, service.meta);
        assertEquals(1, listener.errors);
    }

    @Test
    public void themesModelServesAListedThemeAndAppendsADownloadedOne() {
        ThemesModel model = new ThemesModel(ThemeType.FREE, service);
        ThemesResponse response = new ThemesResponse();
        response.themes = new ArrayList<>(Arrays.asList(theme(1, "Aurora"), theme(3, "Coral")));
        model.success(response, null);
        Theme aurora = model.getTheme(1);

        // A listed theme is served at once with true and no request; unknown id 5 returns false
        // and sends one getThemeDetails.
        assertTrue(model.loadTheme(1, "en"));
        assertEquals(0, service.details);
        assertFalse(model.loadTheme(5, "en"));
        assertEquals(1, service.details);

        // Id 5 is new and is appended, giving three themes. Id 1 exists, so its data goes into the
        // same Theme object rather than a fourth entry.
        model.onThemeDownloaded(theme(5, "Ember"));
        model.onThemeDownloaded(theme(1, "Aurora 2"));
        assertEquals(3, model.getThemes().size());
        assertSame(aurora, model.getTheme(1));
        assertEquals("Aurora 2", aurora.getName());

        // A null downloaded theme changes nothing.
        model.themeCallback.success(null, null);
        assertEquals(3, model.getThemes().size());
    }

    @Test
    public void parceledThemeKeepsItsScreenshots() {
        Theme theme = theme(1, "Aurora");
        theme.setScreenshots(new ArrayList<>(Arrays.asList("aurora_1.png", "aurora_2.png")));
        Parcel parcel = Parcel.obtain();
        theme.writeToParcel(parcel, 0);
        // Rewinds so reading starts at the first written byte instead of the end.
        parcel.setDataPosition(0);

        assertEquals(theme, Theme.CREATOR.createFromParcel(parcel));
    }

    private static Theme theme(long id, String name) {
        Theme theme = new Theme();
        theme.setId(id);
        theme.setName(name);
        return theme;
    }

    /**
     * Home and metadata updates share one counter, so each test reads it only for the model it
     * registers with.
     */
    private static class Listener implements HomeDataListener, MetadataListener {
        int updates, started, errors;

        @Override public void onHomePageDataUpdated() { updates++; }
        @Override public void onMetadataUpdated() { updates++; }
        @Override public void onDownloadStarted() { started++; }
        @Override public void onResponseError(RetrofitError retrofitError) { errors++; }
    }

    /**
     * Each method only bumps its counter and drops the callback.
     */
    private static class CountingService implements ThemesRestService {
        int home, meta, lists, details;

        @Override public void getHome(String langCode, Callback<HomeThemes> callback) { home++; }
        @Override public void getMeta(String account, String langCode, Callback<Meta> callback) { meta++; }
        @Override public void getThemesList(String typeName, Callback<ThemesResponse> callback) { lists++; }
        @Override public void getThemeDetails(long themeId, String langCode, Callback<Theme> callback) { details++; }
    }
}
