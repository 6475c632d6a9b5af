package com.talbevio.market.utils;

import com.talbevio.market.data.PrefStorage;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ThemesAccountManager>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the ThemesAccountManager constructor {@code ThemesAccountManager(com.talbevio.market.utils.ActivityTasks, com.talbevio.market.data.PrefStorage)}</li></ul>
 *
 */
public final class ThemesAccountManager$$InjectAdapter extends Binding<ThemesAccountManager> implements Provider<ThemesAccountManager> {
  private Binding<ActivityTasks> activityTasks;
  private Binding<PrefStorage> prefStorage;

  public ThemesAccountManager$$InjectAdapter() {
    // false marks the binding as not a singleton, so a listener set on one instance is not seen by
    // another.
    super("com.talbevio.market.utils.ThemesAccountManager", "members/com.talbevio.market.utils.ThemesAccountManager", false, ThemesAccountManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both keys are unqualified, so any unqualified provider of ActivityTasks and PrefStorage
    // satisfies them.
    activityTasks = (Binding<ActivityTasks>) linker.requestBinding("com.talbevio.market.utils.ActivityTasks", ThemesAccountManager.class, getClass().getClassLoader());
    prefStorage = (Binding<PrefStorage>) linker.requestBinding("com.talbevio.market.data.PrefStorage", ThemesAccountManager.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(activityTasks);
    getBindings.add(prefStorage);
  }

  /**
   * Returns the fully-injected instance for this binding.
   */
  @Override
  public ThemesAccountManager get() {
    // Arguments must follow the constructor's parameter order.
    ThemesAccountManager result = new ThemesAccountManager(activityTasks.get(), prefStorage.get());
    return result;
  }

}
