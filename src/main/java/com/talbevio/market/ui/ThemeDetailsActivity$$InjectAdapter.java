/*
 * Builds and injects ThemeDetailsActivity for a Dagger 1 object graph. attach() looks up the
 * bindings for the title controller and for BaseActivity's members, and getDependencies() reports
 * both as member-injection dependencies. get() or injectMembers() then fill the activity from
 * those bindings. attach() has to run before get() or injectMembers(), because both dereference
 * the binding fields it sets.
 */
package com.talbevio.market.ui;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.utils.ActivityTitleController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThemeDetailsActivity$$InjectAdapter extends Binding<ThemeDetailsActivity> implements Provider<ThemeDetailsActivity>, MembersInjector<ThemeDetailsActivity> {
  private Binding<ActivityTitleController> titleController;
  private Binding<BaseActivity> supertype;

  public ThemeDetailsActivity$$InjectAdapter() {
    // The first key lets the graph provide new instances and the "members/" key lets it inject an
    // existing one; false marks the binding as not a singleton.
    super("com.talbevio.market.ui.ThemeDetailsActivity", "members/com.talbevio.market.ui.ThemeDetailsActivity", false, ThemeDetailsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    titleController = (Binding<ActivityTitleController>) linker.requestBinding("com.talbevio.market.utils.ActivityTitleController", ThemeDetailsActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.talbevio.market.BaseActivity", ThemeDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(titleController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ThemeDetailsActivity get() {
    ThemeDetailsActivity result = new ThemeDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThemeDetailsActivity object) {
    object.titleController = titleController.get();
    supertype.injectMembers(object);
  }

}
