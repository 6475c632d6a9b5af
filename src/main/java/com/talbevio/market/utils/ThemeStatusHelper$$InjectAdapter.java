package com.talbevio.market.utils;

import android.content.pm.PackageManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ThemeStatusHelper>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the ThemeStatusHelper constructor {@code ThemeStatusHelper(android.content.pm.PackageManager)}</li></ul>
 *
 */
public final class ThemeStatusHelper$$InjectAdapter extends Binding<ThemeStatusHelper> implements Provider<ThemeStatusHelper> {
  private Binding<PackageManager> packageManager;

  public ThemeStatusHelper$$InjectAdapter() {
    // true marks the binding as a singleton, matching @Singleton on the class, so there is one
    // instance and one cache.
    super("com.talbevio.market.utils.ThemeStatusHelper", "members/com.talbevio.market.utils.ThemeStatusHelper", true, ThemeStatusHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // PackageManager must be provided by a module. The helper does not obtain it itself.
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", ThemeStatusHelper.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(packageManager);
  }

  /**
   * Returns the fully-injected instance for this binding.
   */
  @Override
  public ThemeStatusHelper get() {
    ThemeStatusHelper result = new ThemeStatusHelper(packageManager.get());
    return result;
  }

}
