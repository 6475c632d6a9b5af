/*
 * Lets Dagger's linker build and fill a ThemeApplyDialog. attach looks up bindings for the two
 * injected field types by their key strings. getDependencies reports those bindings as
 * members-injection needs, and injectMembers copies each binding's current instance into the
 * dialog's package-visible fields. attach must run before get or injectMembers, because until then
 * both binding fields are null.
 */
package com.talbevio.market.ui.dialog;

import com.talbevio.market.utils.InstalledThemesManager;
import com.talbevio.market.utils.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThemeApplyDialog$$InjectAdapter extends Binding<ThemeApplyDialog> implements Provider<ThemeApplyDialog>, MembersInjector<ThemeApplyDialog> {
  private Binding<InstalledThemesManager> installedThemesManager;
  private Binding<TrackingHelper> trackingHelper;

  public ThemeApplyDialog$$InjectAdapter() {
    // The first key is the provided type and the second is the members key; the false flag marks
    // this binding as not a singleton.
    super("com.talbevio.market.ui.dialog.ThemeApplyDialog", "members/com.talbevio.market.ui.dialog.ThemeApplyDialog", false, ThemeApplyDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    installedThemesManager = (Binding<InstalledThemesManager>) linker.requestBinding("com.talbevio.market.utils.InstalledThemesManager", ThemeApplyDialog.class, getClass().getClassLoader());
    trackingHelper = (Binding<TrackingHelper>) linker.requestBinding("com.talbevio.market.utils.TrackingHelper", ThemeApplyDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(installedThemesManager);
    injectMembersBindings.add(trackingHelper);
  }

  @Override
  public ThemeApplyDialog get() {
    ThemeApplyDialog result = new ThemeApplyDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThemeApplyDialog object) {
    object.installedThemesManager = installedThemesManager.get();
    object.trackingHelper = trackingHelper.get();
  }
}
