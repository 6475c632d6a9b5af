/*
 * Supplies PrefStorage instances to the object graph. attach looks up the SharedPreferences and
 * Gson bindings by key, getDependencies reports both as needed for get, and get builds a
 * PrefStorage from their current values.
 */
package com.talbevio.market.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PrefStorage$$InjectAdapter extends Binding<PrefStorage> implements Provider<PrefStorage> {
  private Binding<SharedPreferences> prefs;
  private Binding<Gson> gson;

  public PrefStorage$$InjectAdapter() {
    // Keyed by class name, plus a members key; the false flag marks the binding as not a
    // singleton.
    super("com.talbevio.market.data.PrefStorage", "members/com.talbevio.market.data.PrefStorage", false, PrefStorage.class);
  }

  @Override
  public void attach(Linker linker) {
    prefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PrefStorage.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PrefStorage.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(prefs);
    getBindings.add(gson);
  }

  @Override
  public PrefStorage get() {
    // Each call constructs a new instance. attach must have run first, or the two bindings are
    // still null.
    PrefStorage result = new PrefStorage(prefs.get(), gson.get());
    return result;
  }

}
