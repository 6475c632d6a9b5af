/*
 * Supplies ThemeDetailsFragment instances to Dagger's object graph and fills their injected
 * fields. attach resolves one binding per dependency by its key string through the Linker.
 * getDependencies reports those bindings so the graph can check and link them. injectMembers
 * copies each binding's value into the fragment's package-visible fields, then hands off to the
 * BaseFragment members binding. get builds a fragment with the no-argument constructor and injects
 * it. attach must therefore run before get or injectMembers, because both read fields that stay
 * null until then.
 */
package com.talbevio.market.ui.fragment;

import com.talbevio.market.BaseFragment;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.data.model.ThemesModel;
import com.talbevio.market.utils.ActivityTasks;
import com.talbevio.market.utils.ScrollingRegistrant;
import com.talbevio.market.utils.ThemeEventsHelper;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter implementation for
 * {@link com.talbevio.market.ui.fragment.ThemeDetailsFragment}.
 */
public final class ThemeDetailsFragment$$InjectAdapter extends Binding<ThemeDetailsFragment>
    implements Provider<ThemeDetailsFragment>, MembersInjector<ThemeDetailsFragment> {
  /**
   * Each field holds the binding for one injected dependency of the fragment, and all of them stay
   * null until attach assigns them.
   */
  private Binding<ThemesModel> themesModel;
  private Binding<MetadataModel> metadataModel;
  private Binding<PrefStorage> prefStorage;
  private Binding<ThemeStatusHelper> themeStatusHelper;
  private Binding<ActivityTasks> activityTasks;
  private Binding<TrackingHelper> trackingHelper;
  private Binding<ScrollingRegistrant> scrollingRegistrant;
  private Binding<ThemeEventsHelper> themeEventsHelper;
  /**
   * Members binding for BaseFragment, used so that fields declared on the parent class are
   * injected as well.
   */
  private Binding<BaseFragment> supertype;

  public ThemeDetailsFragment$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key. false marks the
    // binding as not singleton, and the class object is recorded as the requiring type.
    super("com.talbevio.market.ui.fragment.ThemeDetailsFragment", "members/com.talbevio.market.ui.fragment.ThemeDetailsFragment", false, ThemeDetailsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    themesModel = (Binding<ThemesModel>) linker.requestBinding("com.talbevio.market.data.model.ThemesModel", ThemeDetailsFragment.class, getClass().getClassLoader());
    metadataModel = (Binding<MetadataModel>) linker.requestBinding("com.talbevio.market.data.model.MetadataModel", ThemeDetailsFragment.class, getClass().getClassLoader());
    prefStorage = (Binding<PrefStorage>) linker.requestBinding("com.talbevio.market.data.PrefStorage", ThemeDetailsFragment.class, getClass().getClassLoader());
    themeStatusHelper = (Binding<ThemeStatusHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeStatusHelper", ThemeDetailsFragment.class, getClass().getClassLoader());
    activityTasks = (Binding<ActivityTasks>) linker.requestBinding("com.talbevio.market.utils.ActivityTasks", ThemeDetailsFragment.class, getClass().getClassLoader());
    trackingHelper = (Binding<TrackingHelper>) linker.requestBinding("com.talbevio.market.utils.TrackingHelper", ThemeDetailsFragment.class, getClass().getClassLoader());
    scrollingRegistrant = (Binding<ScrollingRegistrant>) linker.requestBinding("com.talbevio.market.utils.ScrollingRegistrant", ThemeDetailsFragment.class, getClass().getClassLoader());
    themeEventsHelper = (Binding<ThemeEventsHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeEventsHelper", ThemeDetailsFragment.class, getClass().getClassLoader());
    // The members/ prefix asks for BaseFragment's member injector rather than a provider of
    // BaseFragment. The trailing false allows linking to succeed even when the parent declares no
    // injectable members.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.talbevio.market.BaseFragment", ThemeDetailsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for members injections.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All nine bindings go into the members-injection set and none into getBindings. The fragment
    // is built with a plain constructor, so every dependency arrives through fields.
    injectMembersBindings.add(themesModel);
    injectMembersBindings.add(metadataModel);
    injectMembersBindings.add(prefStorage);
    injectMembersBindings.add(themeStatusHelper);
    injectMembersBindings.add(activityTasks);
    injectMembersBindings.add(trackingHelper);
    injectMembersBindings.add(scrollingRegistrant);
    injectMembersBindings.add(themeEventsHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to inject instances of the given type and its members.
   */
  @Override
  public ThemeDetailsFragment get() {
    // No constructor arguments are needed, since every dependency is set afterwards by
    // injectMembers.
    ThemeDetailsFragment result = new ThemeDetailsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject instances of the type's declared members.
   */
  @Override
  public void injectMembers(ThemeDetailsFragment object) {
    // Each get() call asks the linked binding for an instance; whether that instance is shared or
    // new depends on the binding's own scope.
    object.themesModel = themesModel.get();
    object.metadataModel = metadataModel.get();
    object.prefStorage = prefStorage.get();
    object.themeStatusHelper = themeStatusHelper.get();
    object.activityTasks = activityTasks.get();
    object.trackingHelper = trackingHelper.get();
    object.scrollingRegistrant = scrollingRegistrant.get();
    object.themeEventsHelper = themeEventsHelper.get();
    // Parent-class fields are injected last, after this class's own eight fields are assigned.
    supertype.injectMembers(object);
  }

}
