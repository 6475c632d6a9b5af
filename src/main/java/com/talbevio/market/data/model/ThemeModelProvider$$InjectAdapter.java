/*
 * Wires ThemeModelProvider into the dependency graph through field injection. attach asks the
 * linker for six lazy ThemesModel bindings, each keyed by a javax.inject.Named qualifier that
 * matches a TYPE_ constant in ThemesModel. getDependencies lists them as member-injection
 * dependencies rather than constructor ones. get creates the provider with its empty constructor
 * and then calls injectMembers, which fills each package-private field from its binding.
 */
package com.talbevio.market.data.model;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThemeModelProvider$$InjectAdapter extends Binding<ThemeModelProvider> implements Provider<ThemeModelProvider>, MembersInjector<ThemeModelProvider> {
  private Binding<Lazy<ThemesModel>> myThemesModel;
  private Binding<Lazy<ThemesModel>> featuredThemesModel;
  private Binding<Lazy<ThemesModel>> freeThemesModel;
  private Binding<Lazy<ThemesModel>> paidThemesModel;
  private Binding<Lazy<ThemesModel>> newThemesModel;
  private Binding<Lazy<ThemesModel>> upcomingThemeModel;

  public ThemeModelProvider$$InjectAdapter() {
    super("com.talbevio.market.data.model.ThemeModelProvider", "members/com.talbevio.market.data.model.ThemeModelProvider", false, ThemeModelProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key must match the qualifier and type on the corresponding field of ThemeModelProvider;
    // the value strings are those of the TYPE_ constants in ThemesModel.
    myThemesModel = (Binding<Lazy<ThemesModel>>) linker.requestBinding("@javax.inject.Named(value=myThemes)/dagger.Lazy<com.talbevio.market.data.model.ThemesModel>", ThemeModelProvider.class, getClass().getClassLoader());
    featuredThemesModel = (Binding<Lazy<ThemesModel>>) linker.requestBinding("@javax.inject.Named(value=featuredThemes)/dagger.Lazy<com.talbevio.market.data.model.ThemesModel>", ThemeModelProvider.class, getClass().getClassLoader());
    freeThemesModel = (Binding<Lazy<ThemesModel>>) linker.requestBinding("@javax.inject.Named(value=freeThemes)/dagger.Lazy<com.talbevio.market.data.model.ThemesModel>", ThemeModelProvider.class, getClass().getClassLoader());
    paidThemesModel = (Binding<Lazy<ThemesModel>>) linker.requestBinding("@javax.inject.Named(value=paidThemes)/dagger.Lazy<com.talbevio.market.data.model.ThemesModel>", ThemeModelProvider.class, getClass().getClassLoader());
    newThemesModel = (Binding<Lazy<ThemesModel>>) linker.requestBinding("@javax.inject.Named(value=newThemes)/dagger.Lazy<com.talbevio.market.data.model.ThemesModel>", ThemeModelProvider.class, getClass().getClassLoader());
    upcomingThemeModel = (Binding<Lazy<ThemesModel>>) linker.requestBinding("@javax.inject.Named(value=upcomingThemes)/dagger.Lazy<com.talbevio.market.data.model.ThemesModel>", ThemeModelProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into injectMembersBindings because they fill fields, not constructor arguments;
    // getBindings stays empty since the constructor takes none.
    injectMembersBindings.add(myThemesModel);
    injectMembersBindings.add(featuredThemesModel);
    injectMembersBindings.add(freeThemesModel);
    injectMembersBindings.add(paidThemesModel);
    injectMembersBindings.add(newThemesModel);
    injectMembersBindings.add(upcomingThemeModel);
  }

  @Override
  public ThemeModelProvider get() {
    ThemeModelProvider result = new ThemeModelProvider();
    // Fields are set only after construction, so ThemeModelProvider's constructor must not read
    // them.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThemeModelProvider object) {
    // Each field receives a Lazy, so no ThemesModel is built here; a model is created on its first
    // get call in getThemeModel.
    object.myThemesModel = myThemesModel.get();
    object.featuredThemesModel = featuredThemesModel.get();
    object.freeThemesModel = freeThemesModel.get();
    object.paidThemesModel = paidThemesModel.get();
    object.newThemesModel = newThemesModel.get();
    object.upcomingThemeModel = upcomingThemeModel.get();
  }

}
