/*
 * Describes ThemeDetailsModule to Dagger and binds ThemesModel through it. When linked, the
 * binding asks the linker for ThemeModelProvider, which has to come from a parent graph. Each get
 * passes that provider's instance to the module's provideThemesModel.
 */
package com.talbevio.market.module;

import com.talbevio.market.data.model.ThemeModelProvider;
import com.talbevio.market.data.model.ThemesModel;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ThemeDetailsModule}.
 */
public final class ThemeDetailsModule$$ModuleAdapter extends ModuleAdapter<ThemeDetailsModule> {
  private static final String[] INJECTS = { "members/com.talbevio.market.ui.fragment.ThemeDetailsFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ThemeDetailsModule$$ModuleAdapter() {
    // Incomplete because ThemeModelProvider is not bound here. It is a library, so an unused
    // binding raises no error.
    super(ThemeDetailsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup bindings, ThemeDetailsModule module) {
    bindings.contributeProvidesBinding("com.talbevio.market.data.model.ThemesModel", new ProvideThemesModelProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideThemesModelProvidesAdapter extends ProvidesBinding<ThemesModel>
      implements Provider<ThemesModel> {
    private final ThemeDetailsModule module;
    private Binding<ThemeModelProvider> themeModelProvider;

    public ProvideThemesModelProvidesAdapter(ThemeDetailsModule module) {
      // false means not a singleton, so every request calls provideThemesModel again.
      super("com.talbevio.market.data.model.ThemesModel", false, "com.talbevio.market.module.ThemeDetailsModule", "provideThemesModel");
      this.module = module;
      setLibrary(true);
    }

    /**
     * attach has to run before get; until it does, themeModelProvider is null.
     */
    @Override public void attach(Linker linker) {
      themeModelProvider = (Binding<ThemeModelProvider>) linker.requestBinding("com.talbevio.market.data.model.ThemeModelProvider", ThemeDetailsModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting this dependency lets graph validation check that ThemeModelProvider is bound.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(themeModelProvider);
    }

    @Override public ThemesModel get() {
      // Resolves the provider again on each call and hands it to the module, which picks the model
      // by its stored type.
      return module.provideThemesModel(themeModelProvider.get());
    }
  }
}
