/*
 * Dagger binding that builds TrackingHelper by constructor injection: attach resolves the Tracker
 * binding through the linker, getDependencies reports it, and get creates a new helper from the
 * tracker that binding supplies, so attach must run before get.
 */
package com.talbevio.market.utils;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TrackingHelper>} that creates instances of {@code TrackingHelper}
 * with their {@code Tracker} dependency.
 */
public final class TrackingHelper$$InjectAdapter extends Binding<TrackingHelper> implements Provider<TrackingHelper> {
  private Binding<Tracker> googleTracker;

  public TrackingHelper$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get call returns a fresh
    // helper.
    super("com.talbevio.market.utils.TrackingHelper", "members/com.talbevio.market.utils.TrackingHelper", false, TrackingHelper.class);
  }
  
  @Override 
  public void attach(Linker linker) {
    googleTracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", TrackingHelper.class, getClass().getClassLoader());
  }
  
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(googleTracker);
  }
  
  @Override 
  public TrackingHelper get() {
    TrackingHelper result = new TrackingHelper(googleTracker.get());
    return result;
  }
  
}
