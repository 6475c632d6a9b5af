/*
 * Lets the dependency graph build MyThemesModel.FilterTask: attach looks up the ThemeStatusHelper
 * binding, getDependencies reports it, and get builds a task around the helper that binding
 * supplies. get returns a new task on every call, which matters because an AsyncTask can be
 * executed only once.
 */
package com.talbevio.market.data.model;

import com.talbevio.market.utils.ThemeStatusHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyThemesModel$FilterTask$$InjectAdapter extends Binding<MyThemesModel.FilterTask> implements Provider<MyThemesModel.FilterTask> {
  private Binding<ThemeStatusHelper> themeStatusHelper;

  public MyThemesModel$FilterTask$$InjectAdapter() {
    super("com.talbevio.market.data.model.MyThemesModel$FilterTask", "members/com.talbevio.market.data.model.MyThemesModel$FilterTask", false, MyThemesModel.FilterTask.class);
  }

  @Override
  public void attach(Linker linker) {
    themeStatusHelper = (Binding<ThemeStatusHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeStatusHelper", MyThemesModel.FilterTask.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(themeStatusHelper);
  }

  @Override
  public MyThemesModel.FilterTask get() {
    MyThemesModel.FilterTask result = new MyThemesModel.FilterTask(themeStatusHelper.get());
    return result;
  }

}
