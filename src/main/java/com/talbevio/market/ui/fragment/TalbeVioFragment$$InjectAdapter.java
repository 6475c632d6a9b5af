/*
 * Lets Dagger's linker build and fill a TalbeVioFragment. attach resolves bindings for HomeModel,
 * MetadataModel, TrackingHelper, PrefStorage and BaseFragment's members, and getDependencies
 * reports all five as members-injection needs. injectMembers sets the four fields, then passes the
 * object to the supertype binding. get creates the fragment with its no-argument constructor and
 * injects it immediately; attach has to come first, or every binding field is null.
 */
package com.talbevio.market.ui.fragment;

import com.talbevio.market.BaseFragment;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.model.HomeModel;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.utils.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TalbeVioFragment$$InjectAdapter extends Binding<TalbeVioFragment> implements Provider<TalbeVioFragment>, MembersInjector<TalbeVioFragment> {
  private Binding<HomeModel> homeModel;
  private Binding<MetadataModel> metadataModel;
  private Binding<TrackingHelper> trackingHelper;
  private Binding<PrefStorage> prefStorage;
  private Binding<BaseFragment> supertype;

  public TalbeVioFragment$$InjectAdapter() {
    super("com.talbevio.market.ui.fragment.TalbeVioFragment", "members/com.talbevio.market.ui.fragment.TalbeVioFragment", false, TalbeVioFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    homeModel = (Binding<HomeModel>) linker.requestBinding("com.talbevio.market.data.model.HomeModel", TalbeVioFragment.class, getClass().getClassLoader());
    metadataModel = (Binding<MetadataModel>) linker.requestBinding("com.talbevio.market.data.model.MetadataModel", TalbeVioFragment.class, getClass().getClassLoader());
    trackingHelper = (Binding<TrackingHelper>) linker.requestBinding("com.talbevio.market.utils.TrackingHelper", TalbeVioFragment.class, getClass().getClassLoader());
    prefStorage = (Binding<PrefStorage>) linker.requestBinding("com.talbevio.market.data.PrefStorage", TalbeVioFragment.class, getClass().getClassLoader());
    // Requests BaseFragment's members binding as a library binding that need not declare injected
    // fields, so the superclass's injected state is filled through this adapter.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.talbevio.market.BaseFragment", TalbeVioFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(homeModel);
    injectMembersBindings.add(metadataModel);
    injectMembersBindings.add(trackingHelper);
    injectMembersBindings.add(prefStorage);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TalbeVioFragment get() {
    TalbeVioFragment result = new TalbeVioFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TalbeVioFragment object) {
    object.homeModel = homeModel.get();
    object.metadataModel = metadataModel.get();
    object.trackingHelper = trackingHelper.get();
    object.prefStorage = prefStorage.get();
    // Runs last, so a single injectMembers call covers both this class's fields and those
    // inherited from BaseFragment.
    supertype.injectMembers(object);
  }
}
