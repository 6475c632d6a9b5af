/*
 * Registers each provider method of AndroidModule with Dagger's object graph as a string-keyed
 * binding, so other classes can ask for a type, optionally qualified by @ForApplication or @Named,
 * without calling the module themselves. getBindings hands the graph one adapter per key. The
 * linker then calls attach on each adapter to resolve the bindings it depends on, getDependencies
 * reports those for graph validation, and get calls the matching module method with the resolved
 * values. Each adapter shares the one AndroidModule instance given to getBindings, and attach must
 * run before get because the dependency fields stay null until then.
 */
package com.talbevio.market.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.model.HomeModel;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.data.model.MyThemesModel;
import com.talbevio.market.data.model.ThemesModel;
import com.talbevio.market.data.network.EventsRestService;
import com.talbevio.market.data.network.ThemesRestService;
import com.talbevio.market.utils.ThemesStatusNotifier;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link AndroidModule}.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  /**
   * No entry-point types are listed, so this module declares nothing the graph must inject and
   * only supplies bindings.
   */
  private static final String[] INJECTS = { };
  /**
   * No class receives static-field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * No other modules are included, so keys needed here but not provided here, such as PrefStorage
   * and MyThemesModel.FilterTask, must resolve elsewhere in the graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public AndroidModule$$ModuleAdapter() {
    // Arguments in order: the module class, the three arrays, overrides=false so these bindings
    // cannot replace bindings from other modules, complete=true so validation requires every
    // dependency to resolve, and library=true so bindings nobody injects are not reported.
    super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Each adapter keeps the module passed here, so every get below runs on that same object and its
   * application field. A key is the type name, prefixed by the qualifier annotation and a slash
   * when one is present. A consumer's requested key must match the string exactly.
   */
  @Override public void getBindings(BindingsGroup bindings, AndroidModule module) {
    bindings.contributeProvidesBinding("@com.talbevio.market.module.ForApplication()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.location.LocationManager", new ProvideLocationManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.talbevio.market.data.network.ThemesRestService", new ProvideThemesRestServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.talbevio.market.data.network.EventsRestService", new ProvideEventsRestServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.talbevio.market.data.model.HomeModel", new ProvideHomeModelProvidesAdapter(module));
    // The six ThemesModel bindings share one type and differ only in the @Named value inside the
    // key, so among these keys a bare ThemesModel key matches none of them.
    bindings.contributeProvidesBinding("@javax.inject.Named(value=myThemes)/com.talbevio.market.data.model.ThemesModel", new ProvideMyThemesModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=featuredThemes)/com.talbevio.market.data.model.ThemesModel", new ProvideFeaturedThemesModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=freeThemes)/com.talbevio.market.data.model.ThemesModel", new ProvideFreeThemesModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=paidThemes)/com.talbevio.market.data.model.ThemesModel", new ProvidePaidThemesModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=newThemes)/com.talbevio.market.data.model.ThemesModel", new ProvideNewThemesModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=upcomingThemes)/com.talbevio.market.data.model.ThemesModel", new ProvideUpcomingThemesModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.talbevio.market.data.model.MetadataModel", new ProvideMetadataModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.content.pm.PackageManager", new ProvidePackageManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.google.android.gms.analytics.Tracker", new ProvideGoogleTrackerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.talbevio.market.utils.ThemesStatusNotifier", new ProvideThemesStatusNotifierProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideThemesStatusNotifierProvidesAdapter extends ProvidesBinding<ThemesStatusNotifier>
      implements Provider<ThemesStatusNotifier> {
    private final AndroidModule module;

    public ProvideThemesStatusNotifierProvidesAdapter(AndroidModule module) {
      // The second argument marks the binding singleton-scoped, mirroring @Singleton on the module
      // method. The last two name the module class and method for error reporting.
      super("com.talbevio.market.utils.ThemesStatusNotifier", true, "com.talbevio.market.module.AndroidModule", "provideThemesStatusNotifier");
      this.module = module;
      // Library flag: the graph does not flag this binding when nothing injects it.
      setLibrary(true);
    }

    /**
     * There are no dependencies, so this adapter needs no attach or getDependencies and calls the
     * module method directly.
     */
    @Override public ThemesStatusNotifier get() {
      return module.provideThemesStatusNotifier();
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideGoogleTrackerProvidesAdapter extends ProvidesBinding<Tracker>
      implements Provider<Tracker> {
    private final AndroidModule module;

    public ProvideGoogleTrackerProvidesAdapter(AndroidModule module) {
      // Singleton flag is true, so one analytics tracker built by the module method is shared
      // across injections.
      super("com.google.android.gms.analytics.Tracker", true, "com.talbevio.market.module.AndroidModule", "provideGoogleTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override public Tracker get() {
      // Each call reaches the module. Keeping a single instance is left to the graph's singleton
      // handling, not to this method.
      return module.provideGoogleTracker();
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvidePackageManagerProvidesAdapter extends ProvidesBinding<PackageManager>
      implements Provider<PackageManager> {
    private final AndroidModule module;
    private Binding<Context> context;

    public ProvidePackageManagerProvidesAdapter(AndroidModule module) {
      // False because providePackageManager has no @Singleton, so the module method runs on every
      // injection.
      super("android.content.pm.PackageManager", false, "com.talbevio.market.module.AndroidModule", "providePackageManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Uses the exact key contributed for the application Context in getBindings. The requesting
      // module class is passed for error messages and the class loader for loading the key's type.
      context = (Binding<Context>) linker.requestBinding("@com.talbevio.market.module.ForApplication()/android.content.Context", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the context binding lets validation confirm it exists and record this dependency
      // edge.
      getBindings.add(context);
    }

    @Override public PackageManager get() {
      // context.get() yields the module's application object, because that is what the Context
      // binding returns.
      return module.providePackageManager(context.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences>
      implements Provider<SharedPreferences> {
    private final AndroidModule module;
    private Binding<Context> context;

    public ProvideSharedPreferencesProvidesAdapter(AndroidModule module) {
      // Not singleton, matching the unscoped module method, so each injection calls
      // provideSharedPreferences again.
      super("android.content.SharedPreferences", false, "com.talbevio.market.module.AndroidModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Same ForApplication Context key as the package manager adapter, so both resolve to the one
      // singleton Context binding.
      context = (Binding<Context>) linker.requestBinding("@com.talbevio.market.module.ForApplication()/android.content.Context", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public SharedPreferences get() {
      // The resolved Context is fetched at call time, after attach has filled the field.
      return module.provideSharedPreferences(context.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideMetadataModelProvidesAdapter extends ProvidesBinding<MetadataModel>
      implements Provider<MetadataModel> {
    private final AndroidModule module;
    private Binding<ThemesRestService> service;
    private Binding<PrefStorage> prefStorage;

    public ProvideMetadataModelProvidesAdapter(AndroidModule module) {
      // Singleton, with two dependencies, the themes service and PrefStorage.
      super("com.talbevio.market.data.model.MetadataModel", true, "com.talbevio.market.module.AndroidModule", "provideMetadataModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      service = (Binding<ThemesRestService>) linker.requestBinding("com.talbevio.market.data.network.ThemesRestService", AndroidModule.class, getClass().getClassLoader());
      // PrefStorage has no provider in this module, so the linker must find its binding elsewhere
      // in the graph or linking of this adapter fails.
      prefStorage = (Binding<PrefStorage>) linker.requestBinding("com.talbevio.market.data.PrefStorage", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
      // Both bindings are reported so validation checks each of them.
      getBindings.add(prefStorage);
    }

    @Override public MetadataModel get() {
      // Argument order matches provideMetadataModel(service, prefStorage). The service resolves to
      // the singleton ThemesRestService binding.
      return module.provideMetadataModel(service.get(), prefStorage.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideUpcomingThemesModelProvidesAdapter extends ProvidesBinding<ThemesModel>
      implements Provider<ThemesModel> {
    private final AndroidModule module;
    private Binding<ThemesRestService> service;

    public ProvideUpcomingThemesModelProvidesAdapter(AndroidModule module) {
      // The key carries @Named(value=upcomingThemes) and must equal the string contributed in
      // getBindings for consumers asking under that name.
      super("@javax.inject.Named(value=upcomingThemes)/com.talbevio.market.data.model.ThemesModel", true, "com.talbevio.market.module.AndroidModule", "provideUpcomingThemesModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Each named ThemesModel adapter and the HomeModel adapter request this same
      // ThemesRestService key, so they share one service instance once that singleton is built.
      service = (Binding<ThemesRestService>) linker.requestBinding("com.talbevio.market.data.network.ThemesRestService", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override public ThemesModel get() {
      // The theme category is fixed by the module method, which passes ThemeType.UPCOMING, not by
      // this adapter.
      return module.provideUpcomingThemesModel(service.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideNewThemesModelProvidesAdapter extends ProvidesBinding<ThemesModel>
      implements Provider<ThemesModel> {
    private final AndroidModule module;
    private Binding<ThemesRestService> service;

    public ProvideNewThemesModelProvidesAdapter(AndroidModule module) {
      // Only the @Named value and the module method differ from the other ThemesModel adapters.
      super("@javax.inject.Named(value=newThemes)/com.talbevio.market.data.model.ThemesModel", true, "com.talbevio.market.module.AndroidModule", "provideNewThemesModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      service = (Binding<ThemesRestService>) linker.requestBinding("com.talbevio.market.data.network.ThemesRestService", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override public ThemesModel get() {
      // Builds a ThemesModel for ThemeType.NEW around the shared service.
      return module.provideNewThemesModel(service.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvidePaidThemesModelProvidesAdapter extends ProvidesBinding<ThemesModel>
      implements Provider<ThemesModel> {
    private final AndroidModule module;
    private Binding<ThemesRestService> service;

    public ProvidePaidThemesModelProvidesAdapter(AndroidModule module) {
      // Keyed by the paidThemes name. The singleton flag means one paid-themes model for the whole
      // graph.
      super("@javax.inject.Named(value=paidThemes)/com.talbevio.market.data.model.ThemesModel", true, "com.talbevio.market.module.AndroidModule", "providePaidThemesModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      service = (Binding<ThemesRestService>) linker.requestBinding("com.talbevio.market.data.network.ThemesRestService", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override public ThemesModel get() {
      // Builds the ThemeType.PAID model.
      return module.providePaidThemesModel(service.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideFreeThemesModelProvidesAdapter extends ProvidesBinding<ThemesModel>
      implements Provider<ThemesModel> {
    private final AndroidModule module;
    private Binding<ThemesRestService> service;

    public ProvideFreeThemesModelProvidesAdapter(AndroidModule module) {
      // Keyed by the freeThemes name and singleton-scoped like its siblings.
      super("@javax.inject.Named(value=freeThemes)/com.talbevio.market.data.model.ThemesModel", true, "com.talbevio.market.module.AndroidModule", "provideFreeThemesModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      service = (Binding<ThemesRestService>) linker.requestBinding("com.talbevio.market.data.network.ThemesRestService", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override public ThemesModel get() {
      // Builds the ThemeType.FREE model.
      return module.provideFreeThemesModel(service.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideFeaturedThemesModelProvidesAdapter extends ProvidesBinding<ThemesModel>
      implements Provider<ThemesModel> {
    private final AndroidModule module;
    private Binding<ThemesRestService> service;

    public ProvideFeaturedThemesModelProvidesAdapter(AndroidModule module) {
      // Keyed by the featuredThemes name and singleton-scoped.
      super("@javax.inject.Named(value=featuredThemes)/com.talbevio.market.data.model.ThemesModel", true, "com.talbevio.market.module.AndroidModule", "provideFeaturedThemesModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      service = (Binding<ThemesRestService>) linker.requestBinding("com.talbevio.market.data.network.ThemesRestService", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override public ThemesModel get() {
      // Builds the ThemeType.FEATURED model.
      return module.provideFeaturedThemesModel(service.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideMyThemesModelProvidesAdapter extends ProvidesBinding<ThemesModel>
      implements Provider<ThemesModel> {
    private final AndroidModule module;
    private Binding<ThemesRestService> service;
    /**
     * The bound value is itself a Provider of FilterTask, not a task.
     */
    private Binding<Provider<MyThemesModel.FilterTask>> provider;

    public ProvideMyThemesModelProvidesAdapter(AndroidModule module) {
      super("@javax.inject.Named(value=myThemes)/com.talbevio.market.data.model.ThemesModel", true, "com.talbevio.market.module.AndroidModule", "provideMyThemesModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      service = (Binding<ThemesRestService>) linker.requestBinding("com.talbevio.market.data.network.ThemesRestService", AndroidModule.class, getClass().getClassLoader());
      // The key wraps FilterTask in javax.inject.Provider, so the linker supplies a provider
      // backed by FilterTask's own binding. MyThemesModel can then obtain tasks on demand instead
      // of receiving one when it is constructed.
      provider = (Binding<Provider<MyThemesModel.FilterTask>>) linker.requestBinding("javax.inject.Provider<com.talbevio.market.data.model.MyThemesModel$FilterTask>", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
      getBindings.add(provider);
    }

    @Override public ThemesModel get() {
      // provider.get() returns the Provider object itself, so no FilterTask is built at this
      // point.
      return module.provideMyThemesModel(service.get(), provider.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideHomeModelProvidesAdapter extends ProvidesBinding<HomeModel>
      implements Provider<HomeModel> {
    private final AndroidModule module;
    private Binding<ThemesRestService> service;

    public ProvideHomeModelProvidesAdapter(AndroidModule module) {
      // Singleton with the themes service as its only dependency.
      super("com.talbevio.market.data.model.HomeModel", true, "com.talbevio.market.module.AndroidModule", "provideHomeModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      service = (Binding<ThemesRestService>) linker.requestBinding("com.talbevio.market.data.network.ThemesRestService", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override public HomeModel get() {
      // The module adds the application context itself, so only the service is resolved here.
      return module.provideHomeModel(service.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideEventsRestServiceProvidesAdapter extends ProvidesBinding<EventsRestService>
      implements Provider<EventsRestService> {
    private final AndroidModule module;

    public ProvideEventsRestServiceProvidesAdapter(AndroidModule module) {
      // Singleton with no dependencies, because the module builds the events client without the
      // shared Gson.
      super("com.talbevio.market.data.network.EventsRestService", true, "com.talbevio.market.module.AndroidModule", "provideEventsRestService");
      this.module = module;
      setLibrary(true);
    }

    @Override public EventsRestService get() {
      // Each call delegates to the module, and singleton handling keeps the first result.
      return module.provideEventsRestService();
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideThemesRestServiceProvidesAdapter extends ProvidesBinding<ThemesRestService>
      implements Provider<ThemesRestService> {
    private final AndroidModule module;
    private Binding<Gson> gson;

    public ProvideThemesRestServiceProvidesAdapter(AndroidModule module) {
      // Singleton, so the HTTP client, disk cache and Retrofit proxy are built once for the graph.
      super("com.talbevio.market.data.network.ThemesRestService", true, "com.talbevio.market.module.AndroidModule", "provideThemesRestService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves to the unscoped Gson binding. Because this binding is singleton, the module
      // method receives a Gson only on the one call that builds the service.
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", AndroidModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gson);
    }

    @Override public ThemesRestService get() {
      // The Gson passed in becomes the Retrofit converter inside the module method.
      return module.provideThemesRestService(gson.get());
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
    private final AndroidModule module;

    public ProvideGsonProvidesAdapter(AndroidModule module) {
      // False: every get builds a fresh Gson with the custom deserializer registered.
      super("com.google.gson.Gson", false, "com.talbevio.market.module.AndroidModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gson get() {
      // Each call returns a new instance, so consumers must not rely on sharing state through it.
      return module.provideGson();
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideLocationManagerProvidesAdapter extends ProvidesBinding<LocationManager>
      implements Provider<LocationManager> {
    private final AndroidModule module;

    public ProvideLocationManagerProvidesAdapter(AndroidModule module) {
      // Singleton: the manager comes from the application's system services once.
      super("android.location.LocationManager", true, "com.talbevio.market.module.AndroidModule", "provideLocationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public LocationManager get() {
      return module.provideLocationManager();
    }
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final AndroidModule module;

    public ProvideApplicationContextProvidesAdapter(AndroidModule module) {
      // Has no dependencies of its own. The SharedPreferences and PackageManager adapters depend
      // on it.
      super("@com.talbevio.market.module.ForApplication()/android.content.Context", true, "com.talbevio.market.module.AndroidModule", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // Returns the TalbeVioApp given to the module's constructor.
      return module.provideApplicationContext();
    }
  }
}
