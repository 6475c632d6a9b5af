/*
 * Supplies ThemeEventsHelper to the Dagger object graph. attach asks the Linker for four bindings
 * by key. getDependencies reports them as constructor dependencies so the graph can check them.
 * get builds a helper from their current values. attach must run before get, since the four
 * binding fields stay null until then.
 */
package com.talbevio.market.utils;

import android.content.Context;

import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.data.network.EventsRestService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ThemeEventsHelper>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the ThemeEventsHelper constructor {@code ThemeEventsHelper(com.talbevio.market.data.network.EventsRestService, com.talbevio.market.data.model.MetadataModel, com.talbevio.market.data.PrefStorage, android.content.Context)}</li></ul>
 *
 */
public final class ThemeEventsHelper$$InjectAdapter extends Binding<ThemeEventsHelper> implements Provider<ThemeEventsHelper> {
  private Binding<EventsRestService> restService;
  private Binding<MetadataModel> metadataModel;
  private Binding<PrefStorage> prefStorage;
  private Binding<Context> context;

  public ThemeEventsHelper$$InjectAdapter() {
    // Passes the provide key, the members key, false for the singleton flag, and ThemeEventsHelper
    // as the class named when a requested binding cannot be found.
    super("com.talbevio.market.utils.ThemeEventsHelper", "members/com.talbevio.market.utils.ThemeEventsHelper", false, ThemeEventsHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    restService = (Binding<EventsRestService>) linker.requestBinding("com.talbevio.market.data.network.EventsRestService", ThemeEventsHelper.class, getClass().getClassLoader());
    metadataModel = (Binding<MetadataModel>) linker.requestBinding("com.talbevio.market.data.model.MetadataModel", ThemeEventsHelper.class, getClass().getClassLoader());
    prefStorage = (Binding<PrefStorage>) linker.requestBinding("com.talbevio.market.data.PrefStorage", ThemeEventsHelper.class, getClass().getClassLoader());
    // The key carries the ForApplication qualifier, so only a Context bound with that qualifier
    // satisfies it; an unqualified Context binding would not match.
    context = (Binding<Context>) linker.requestBinding("@com.talbevio.market.module.ForApplication()/android.content.Context", ThemeEventsHelper.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into getBindings rather than injectMembersBindings because they feed the
    // constructor, not injected fields.
    getBindings.add(restService);
    getBindings.add(metadataModel);
    getBindings.add(prefStorage);
    getBindings.add(context);
  }

  /**
   * Returns the fully-injected instance for this binding.
   */
  @Override
  public ThemeEventsHelper get() {
    // Arguments follow the constructor's parameter order, and each call builds a new helper from
    // the bindings' get results.
    ThemeEventsHelper result = new ThemeEventsHelper(restService.get(), metadataModel.get(), prefStorage.get(), context.get());
    return result;
  }

}
