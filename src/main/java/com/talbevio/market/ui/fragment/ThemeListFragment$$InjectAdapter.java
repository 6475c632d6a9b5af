/*
 * Supplies ThemeListFragment instances and fills their injected fields through the Dagger 1
 * runtime. attach must run first: it asks the Linker for one binding per dependency plus the
 * members binding of BaseFragment, and keeps each one in a field. getDependencies reports all of
 * them as members-injection dependencies, so the graph can check and link them. injectMembers then
 * reads each binding's value into the matching fragment field and lets the BaseFragment binding
 * fill the inherited fields; get builds a new fragment and runs that same injection.
 */
package com.talbevio.market.ui.fragment;

import com.talbevio.market.BaseFragment;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.data.model.ThemeModelProvider;
import com.talbevio.market.utils.ActivityTasks;
import com.talbevio.market.utils.ActivityTitleController;
import com.talbevio.market.utils.ScrollingRegistrant;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the fields of {@link ThemeListFragment}.
 */
@SuppressWarnings("unused")
public final class ThemeListFragment$$InjectAdapter extends Binding<ThemeListFragment> implements Provider<ThemeListFragment>, MembersInjector<ThemeListFragment> {
  /**
   * Each binding field stays null until attach runs, so get and injectMembers throw a
   * NullPointerException if they are called before linking.
   */
  private Binding<ThemeStatusHelper> themeStatusHelper;
  private Binding<ThemeModelProvider> themeModelProvider;
  private Binding<MetadataModel> metadataModel;
  private Binding<ActivityTitleController> titleController;
  private Binding<TrackingHelper> trackingHelper;
  private Binding<ScrollingRegistrant> scrollingRegistrant;
  private Binding<ActivityTasks> activityTasks;
  private Binding<PrefStorage> prefStorage;
  private Binding<BaseFragment> supertype;

  public ThemeListFragment$$InjectAdapter() {
    // The first key is the provider key and the second, with the members/ prefix, is the
    // members-injection key. The false marks the binding as not a singleton, so each get call
    // yields a new fragment.
    super("com.talbevio.market.ui.fragment.ThemeListFragment", "members/com.talbevio.market.ui.fragment.ThemeListFragment", false, ThemeListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The fragment class is passed as the requester of each binding, and the adapter's own class
    // loader is used to resolve the bound types.
    themeStatusHelper = (Binding<ThemeStatusHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeStatusHelper", ThemeListFragment.class, getClass().getClassLoader());
    themeModelProvider = (Binding<ThemeModelProvider>) linker.requestBinding("com.talbevio.market.data.model.ThemeModelProvider", ThemeListFragment.class, getClass().getClassLoader());
    metadataModel = (Binding<MetadataModel>) linker.requestBinding("com.talbevio.market.data.model.MetadataModel", ThemeListFragment.class, getClass().getClassLoader());
    titleController = (Binding<ActivityTitleController>) linker.requestBinding("com.talbevio.market.utils.ActivityTitleController", ThemeListFragment.class, getClass().getClassLoader());
    trackingHelper = (Binding<TrackingHelper>) linker.requestBinding("com.talbevio.market.utils.TrackingHelper", ThemeListFragment.class, getClass().getClassLoader());
    scrollingRegistrant = (Binding<ScrollingRegistrant>) linker.requestBinding("com.talbevio.market.utils.ScrollingRegistrant", ThemeListFragment.class, getClass().getClassLoader());
    activityTasks = (Binding<ActivityTasks>) linker.requestBinding("com.talbevio.market.utils.ActivityTasks", ThemeListFragment.class, getClass().getClassLoader());
    prefStorage = (Binding<PrefStorage>) linker.requestBinding("com.talbevio.market.data.PrefStorage", ThemeListFragment.class, getClass().getClassLoader());
    // Requests the members binding of BaseFragment rather than a provider, because only its fields
    // are injected into the existing object and no BaseFragment is constructed.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.talbevio.market.BaseFragment", ThemeListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set and nothing into getBindings, because get uses only the
    // no-argument constructor and needs no bindings of its own.
    injectMembersBindings.add(themeStatusHelper);
    injectMembersBindings.add(themeModelProvider);
    injectMembersBindings.add(metadataModel);
    injectMembersBindings.add(titleController);
    injectMembersBindings.add(trackingHelper);
    injectMembersBindings.add(scrollingRegistrant);
    injectMembersBindings.add(activityTasks);
    injectMembersBindings.add(prefStorage);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ThemeListFragment get() {
    ThemeListFragment result = new ThemeListFragment();
    // Construction takes no arguments, so every dependency arrives through field injection right
    // after it.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThemeListFragment object) {
    object.themeStatusHelper = themeStatusHelper.get();
    object.themeModelProvider = themeModelProvider.get();
    object.metadataModel = metadataModel.get();
    object.titleController = titleController.get();
    object.trackingHelper = trackingHelper.get();
    object.scrollingRegistrant = scrollingRegistrant.get();
    object.activityTasks = activityTasks.get();
    object.prefStorage = prefStorage.get();
    // The parent's fields are filled last, after all of ThemeListFragment's own fields.
    supertype.injectMembers(object);
  }

}
