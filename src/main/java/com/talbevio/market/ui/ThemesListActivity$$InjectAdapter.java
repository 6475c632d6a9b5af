/*
 * Builds and injects ThemesListActivity for a Dagger 1 object graph. attach() resolves the title
 * controller binding and BaseActivity's member binding, and getDependencies() lists both for
 * member injection. get() creates an activity and fills it through injectMembers(). attach() must
 * run first, since get() and injectMembers() read the binding fields it sets.
 */
package com.talbevio.market.ui;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.utils.ActivityTitleController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThemesListActivity$$InjectAdapter extends Binding<ThemesListActivity> implements Provider<ThemesListActivity>, MembersInjector<ThemesListActivity> {
  private Binding<ActivityTitleController> titleController;
  private Binding<BaseActivity> supertype;

  public ThemesListActivity$$InjectAdapter() {
    super("com.talbevio.market.ui.ThemesListActivity", "members/com.talbevio.market.ui.ThemesListActivity", false, ThemesListActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    titleController = (Binding<ActivityTitleController>) linker.requestBinding("com.talbevio.market.utils.ActivityTitleController", ThemesListActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for BaseActivity's field injection, not for a way to construct
    // it, so injectMembers() can apply it to this subclass instance.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.talbevio.market.BaseActivity", ThemesListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(titleController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ThemesListActivity get() {
    ThemesListActivity result = new ThemesListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThemesListActivity object) {
    object.titleController = titleController.get();
    supertype.injectMembers(object);
  }

}
