/*
 * Lets Dagger's linker build and fill a GridPreviewFragment. attach resolves bindings for the four
 * field types and for BaseFragment's members, and getDependencies lists all five as
 * members-injection needs. injectMembers sets the four fields, then hands the same object to the
 * BaseFragment binding so inherited fields are filled too. get uses the no-argument constructor
 * and injects at once, and attach must run before either.
 */
package com.talbevio.market.ui.fragment;

import com.talbevio.market.BaseFragment;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.utils.ActivityTasks;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GridPreviewFragment$$InjectAdapter extends Binding<GridPreviewFragment> implements Provider<GridPreviewFragment>, MembersInjector<GridPreviewFragment> {
  private Binding<ThemeStatusHelper> themeStatusHelper;
  private Binding<ActivityTasks> activityTasks;
  private Binding<PrefStorage> prefStorage;
  private Binding<TrackingHelper> trackingHelper;
  private Binding<BaseFragment> supertype;

  public GridPreviewFragment$$InjectAdapter() {
    super("com.talbevio.market.ui.fragment.GridPreviewFragment", "members/com.talbevio.market.ui.fragment.GridPreviewFragment", false, GridPreviewFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    themeStatusHelper = (Binding<ThemeStatusHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeStatusHelper", GridPreviewFragment.class, getClass().getClassLoader());
    activityTasks = (Binding<ActivityTasks>) linker.requestBinding("com.talbevio.market.utils.ActivityTasks", GridPreviewFragment.class, getClass().getClassLoader());
    prefStorage = (Binding<PrefStorage>) linker.requestBinding("com.talbevio.market.data.PrefStorage", GridPreviewFragment.class, getClass().getClassLoader());
    trackingHelper = (Binding<TrackingHelper>) linker.requestBinding("com.talbevio.market.utils.TrackingHelper", GridPreviewFragment.class, getClass().getClassLoader());
    // The members/ key targets BaseFragment's field injection rather than a provider for it. The
    // trailing false accepts a superclass that declares no injected fields, and the true marks
    // this as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.talbevio.market.BaseFragment", GridPreviewFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(themeStatusHelper);
    injectMembersBindings.add(activityTasks);
    injectMembersBindings.add(prefStorage);
    injectMembersBindings.add(trackingHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GridPreviewFragment get() {
    GridPreviewFragment result = new GridPreviewFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GridPreviewFragment object) {
    object.themeStatusHelper = themeStatusHelper.get();
    object.activityTasks = activityTasks.get();
    object.prefStorage = prefStorage.get();
    object.trackingHelper = trackingHelper.get();
    // Delegating to the supertype binding fills BaseFragment's own injected fields, which the
    // direct assignments above cannot reach.
    supertype.injectMembers(object);
  }
}
