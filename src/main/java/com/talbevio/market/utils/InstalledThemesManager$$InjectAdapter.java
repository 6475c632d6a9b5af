/*
 * Dagger binding that builds InstalledThemesManager through its injected constructor. attach
 * resolves a ThemeModelProvider and a Context qualified with ForActivity, and getDependencies
 * lists both as constructor dependencies. Each get call fetches them and constructs a new manager;
 * with no injected fields, the class implements Provider only.
 */
package com.talbevio.market.utils;

import android.content.Context;

import com.talbevio.market.data.model.ThemeModelProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class InstalledThemesManager$$InjectAdapter extends Binding<InstalledThemesManager> implements Provider<InstalledThemesManager> {
  private Binding<ThemeModelProvider> themeModelProvider;
  private Binding<Context> context;

  public InstalledThemesManager$$InjectAdapter() {
    super("com.talbevio.market.utils.InstalledThemesManager", "members/com.talbevio.market.utils.InstalledThemesManager", false, InstalledThemesManager.class);
  }

  @Override
  public void attach(Linker linker) {
    themeModelProvider = (Binding<ThemeModelProvider>) linker.requestBinding("com.talbevio.market.data.model.ThemeModelProvider", InstalledThemesManager.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so the Context comes from the binding marked for
    // the activity, which the manager's constructor then casts to Activity.
    context = (Binding<Context>) linker.requestBinding("@com.talbevio.market.module.ForActivity()/android.content.Context", InstalledThemesManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into getBindings rather than injectMembersBindings because they are constructor
    // arguments.
    getBindings.add(themeModelProvider);
    getBindings.add(context);
  }

  @Override
  public InstalledThemesManager get() {
    InstalledThemesManager result = new InstalledThemesManager(themeModelProvider.get(), context.get());
    return result;
  }

}
