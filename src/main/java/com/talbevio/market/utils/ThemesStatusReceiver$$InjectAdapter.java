package com.talbevio.market.utils;

import com.talbevio.market.BaseReceiver;
import com.talbevio.market.data.model.ThemesModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ThemesStatusReceiver>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the ThemesStatusReceiver constructor {@code ThemesStatusReceiver()}</li>
 * <li>Dependencies of the ThemesStatusReceiver's fields</li>
 * <li>Its supertypes' injectable members including supertype {@code com.talbevio.market.BaseReceiver}</li></ul>
 *
 */
public final class ThemesStatusReceiver$$InjectAdapter extends Binding<ThemesStatusReceiver> implements Provider<ThemesStatusReceiver>, MembersInjector<ThemesStatusReceiver> {
  private Binding<ThemeEventsHelper> eventsHelper;
  private Binding<ThemesModel> themesModel;
  private Binding<ThemesStatusNotifier> statusNotifier;
  private Binding<BaseReceiver> supertype;

  public ThemesStatusReceiver$$InjectAdapter() {
    super("com.talbevio.market.utils.ThemesStatusReceiver", "members/com.talbevio.market.utils.ThemesStatusReceiver", false, ThemesStatusReceiver.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    eventsHelper = (Binding<ThemeEventsHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeEventsHelper", ThemesStatusReceiver.class, getClass().getClassLoader());
    // The key includes @Named("myThemes"). It must match the module's qualifier exactly.
    themesModel = (Binding<ThemesModel>) linker.requestBinding("@javax.inject.Named(value=myThemes)/com.talbevio.market.data.model.ThemesModel", ThemesStatusReceiver.class, getClass().getClassLoader());
    statusNotifier = (Binding<ThemesStatusNotifier>) linker.requestBinding("com.talbevio.market.utils.ThemesStatusNotifier", ThemesStatusReceiver.class, getClass().getClassLoader());
    // The members key injects BaseReceiver's fields. The two flags let linking proceed even when
    // BaseReceiver has no injectable members of its own.
    supertype = (Binding<BaseReceiver>) linker.requestBinding("members/com.talbevio.market.BaseReceiver", ThemesStatusReceiver.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These are field dependencies, not constructor parameters, so they go into the members set.
    injectMembersBindings.add(eventsHelper);
    injectMembersBindings.add(themesModel);
    injectMembersBindings.add(statusNotifier);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected instance for this binding.
   */
  @Override
  public ThemesStatusReceiver get() {
    // get() constructs the receiver, then fills its fields through injectMembers.
    ThemesStatusReceiver result = new ThemesStatusReceiver();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any member fields on the given instance and
   * subclasses, as requested by Dagger's stored set of injection sites.
   */
  @Override
  public void injectMembers(ThemesStatusReceiver object) {
    // The fields are package-private so that this class, in the same package, can assign them. The
    // supertype's members are injected last.
    object.eventsHelper = eventsHelper.get();
    object.themesModel = themesModel.get();
    object.statusNotifier = statusNotifier.get();
    supertype.injectMembers(object);
  }

}
