/*
 * Dagger binding that returns a new ScrollingRegistrant from its no-argument constructor on every
 * get; with no dependencies or injected fields, it overrides neither attach nor getDependencies.
 */
package com.talbevio.market.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ScrollingRegistrant$$InjectAdapter extends Binding<ScrollingRegistrant> implements Provider<ScrollingRegistrant> {

  public ScrollingRegistrant$$InjectAdapter() {
    super("com.talbevio.market.utils.ScrollingRegistrant", "members/com.talbevio.market.utils.ScrollingRegistrant", false, ScrollingRegistrant.class);
  }

  @Override
  public ScrollingRegistrant get() {
    ScrollingRegistrant result = new ScrollingRegistrant();
    return result;
  }

}
