package com.talbevio.market.module;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link ServiceModule}, which has no {@code @Provides} methods.
 */
public final class ServiceModule$$ModuleAdapter extends ModuleAdapter<ServiceModule> {
  private static final String[] INJECTS = { "members/com.talbevio.market.utils.EventsService" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ServiceModule$$ModuleAdapter() {
    super(ServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
}
