/*
 * Dagger binding that creates EventsService with its no-argument constructor and fills its
 * injected field. attach looks up the ThemeEventsHelper binding and the members-only binding of
 * BaseIntentService, and getDependencies reports both as member-injection dependencies.
 * injectMembers sets eventsHelper first and then lets the supertype binding inject the
 * superclass's fields; get combines construction with injectMembers.
 */
package com.talbevio.market.utils;

import com.talbevio.market.BaseIntentService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EventsService$$InjectAdapter extends Binding<EventsService> implements Provider<EventsService>, MembersInjector<EventsService> {
  private Binding<ThemeEventsHelper> eventsHelper;
  private Binding<BaseIntentService> supertype;

  public EventsService$$InjectAdapter() {
    super("com.talbevio.market.utils.EventsService", "members/com.talbevio.market.utils.EventsService", false, EventsService.class);
  }

  @Override
  public void attach(Linker linker) {
    eventsHelper = (Binding<ThemeEventsHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeEventsHelper", EventsService.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection into BaseIntentService, not for a way to
    // construct one.
    supertype = (Binding<BaseIntentService>) linker.requestBinding("members/com.talbevio.market.BaseIntentService", EventsService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventsHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EventsService get() {
    EventsService result = new EventsService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EventsService object) {
    // Direct field assignment works because eventsHelper is package-private and this adapter sits
    // in the same package.
    object.eventsHelper = eventsHelper.get();
    supertype.injectMembers(object);
  }

}
