/*
 * Tells Dagger that BroadcastModule members-injects only ThemesStatusReceiver and adds no bindings
 * of its own.
 */
package com.talbevio.market.module;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link BroadcastModule}, which has no {@code @Provides} methods.
 */
public final class BroadcastModule$$ModuleAdapter extends ModuleAdapter<BroadcastModule> {
  private static final String[] INJECTS = { "members/com.talbevio.market.utils.ThemesStatusReceiver" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BroadcastModule$$ModuleAdapter() {
    // Incomplete and a library, since the receiver's needs are met by the graph this module
    // extends.
    super(BroadcastModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
}
