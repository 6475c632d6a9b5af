/*
 * Builds the app's shared services for Dagger: an application Context, a Retrofit themes client
 * with an HTTP disk cache and connectivity-dependent cache headers, a plain Retrofit events
 * client, six ThemesModel variants told apart by @Named value, plus preferences, package manager,
 * analytics tracker and status notifier. Methods that need Android services read them from the one
 * TalbeVioApp held by the instance. Most methods are @Singleton, so a single object is shared
 * across the graph.
 */
package com.talbevio.market.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.Log;

import com.talbevio.market.TalbeVioApp;
import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.model.HomeModel;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.data.model.MyThemesModel;
import com.talbevio.market.data.model.ThemesModel;
import com.talbevio.market.data.network.EventsRestService;
import com.talbevio.market.data.network.ThemesDeserializer;
import com.talbevio.market.data.network.ThemesRestService;
import com.talbevio.market.data.network.response.ThemesResponse;
import com.talbevio.market.utils.TalbeVioUtils;
import com.talbevio.market.utils.ThemesStatusNotifier;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.io.File;
import java.io.IOException;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * library = true lets these bindings go unused without the graph reporting errors.
 */
@dagger.Module(library = true)
public class AndroidModule {
  private final TalbeVioApp application;

  public AndroidModule(TalbeVioApp application) {
    this.application = application;
  }

  @Provides @Singleton @ForApplication
  Context provideApplicationContext() {
    return application;
  }

  @Provides @Singleton
  LocationManager provideLocationManager()
  {
    return (LocationManager)application.getSystemService(Context.LOCATION_SERVICE);
  }

  @Provides
  Gson provideGson() {
    final GsonBuilder gsonBuilder = new GsonBuilder();

    // Only ThemesResponse goes through ThemesDeserializer; other types use Gson's default
    // reflective mapping.
    gsonBuilder.registerTypeAdapter(ThemesResponse.class, new ThemesDeserializer());

    return gsonBuilder.create();
  }

  @Provides @Singleton
  ThemesRestService provideThemesRestService(Gson gson) {
    File httpCacheDir = new File(application.getCacheDir(), "responses");
    // Stays null if creating the cache throws. setCache then receives null, and the client runs
    // with no response cache rather than failing the injection.
    Cache cache = null;

    try {
      // 100 * 1024 * 1024 = 104,857,600 bytes, stored under the responses folder of the app cache
      // directory.
      cache = new Cache(httpCacheDir, 100 * 1024 * 1024);// 100 MB
    } catch (IOException e) {
      Log.e("Retrofit", "Could not create http cache", e);
    }

    OkHttpClient okHttpClient = new OkHttpClient();
    okHttpClient.setCache(cache);

    RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://data.shop.example")
        .setLogLevel(RestAdapter.LogLevel.BASIC)
        .setConverter(new GsonConverter(gson))
        .setClient(new OkClient(okHttpClient))
        .setRequestInterceptor(new RequestInterceptor() {
          @Override
          public void intercept(RequestFacade request) {
            // Added to every request, ahead of the cache header.
            request.addHeader("Accept", "application/json;versions=1");

            // Checked on each request, so the cache policy follows connectivity at call time.
            if (TalbeVioUtils.isNetworkAvailable(application)) {
              // Online: a cached response up to 60 seconds old may be reused.
              int maxAge = 60;
              request.addHeader("Cache-Control", "public, max-age=" + maxAge);
            } else {
              // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
              int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
              // Offline: only-if-cached forbids the network, so the request succeeds only from a
              // cached entry no more than 28 days past expiry.
              request.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
            }
          }
        })
        .build();

    return adapter.create(ThemesRestService.class);
  }

  @Provides @Singleton
  EventsRestService provideEventsRestService() {
    // No converter, client or interceptor is set, so event calls use Retrofit's defaults and
    // bypass the custom Gson and the HTTP cache.
    RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://events.shop.example")
        .setLogLevel(RestAdapter.LogLevel.BASIC)
        .build();

    return adapter.create(EventsRestService.class);
  }

  @Provides @Singleton
  HomeModel provideHomeModel(ThemesRestService service) {
    return new HomeModel(application.getApplicationContext(), service);
  }

  @Provides @Singleton @Named(ThemesModel.TYPE_MY_THEMES)
  ThemesModel provideMyThemesModel(ThemesRestService service, Provider<MyThemesModel.FilterTask> provider) {
    // Returned under the ThemesModel type, so callers inject it by the myThemes name.
    return new MyThemesModel(service, provider);
  }

  @Provides @Singleton @Named(ThemesModel.TYPE_FEATURED_THEMES)
  ThemesModel provideFeaturedThemesModel(ThemesRestService service) {
    return new ThemesModel(ThemeType.FEATURED, service);
  }

  @Provides @Singleton @Named(ThemesModel.TYPE_FREE_THEMES)
  ThemesModel provideFreeThemesModel(ThemesRestService service) {
    return new ThemesModel(ThemeType.FREE, service);
  }

  @Provides @Singleton @Named(ThemesModel.TYPE_PAID_THEMES)
  ThemesModel providePaidThemesModel(ThemesRestService service) {
    return new ThemesModel(ThemeType.PAID, service);
  }

  @Provides @Singleton @Named(ThemesModel.TYPE_NEW_THEMES)
  ThemesModel provideNewThemesModel(ThemesRestService service) {
    return new ThemesModel(ThemeType.NEW, service);
  }

  @Provides @Singleton @Named(ThemesModel.TYPE_UPCOMING_THEMES)
  ThemesModel provideUpcomingThemesModel(ThemesRestService service) {
    return new ThemesModel(ThemeType.UPCOMING, service);
  }

  @Provides @Singleton
  MetadataModel provideMetadataModel(ThemesRestService service, PrefStorage prefStorage) {
    return new MetadataModel(service, prefStorage);
  }

  @Provides
  SharedPreferences provideSharedPreferences(@ForApplication Context context) {
    // Unscoped, so this lookup repeats on every injection.
    return context.getSharedPreferences("AirThemePrefs", Context.MODE_PRIVATE);
  }

  @Provides
  PackageManager providePackageManager(@ForApplication Context context) {
    return context.getPackageManager();
  }

  @Provides @Singleton
  Tracker provideGoogleTracker() {
    GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
    // Dry run is off, so tracked hits are dispatched rather than discarded.
    analytics.setDryRun(false);
    // Tracker settings come from the tracker_config XML resource.
    return analytics.newTracker(R.xml.tracker_config);
  }

  @Provides @Singleton
  ThemesStatusNotifier provideThemesStatusNotifier() {
    return new ThemesStatusNotifier();
  }
}
