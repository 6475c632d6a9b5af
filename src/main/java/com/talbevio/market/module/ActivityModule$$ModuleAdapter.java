/*
 * Lists for Dagger what ActivityModule injects and contributes its one binding, the activity
 * Context under the ForActivity qualifier. getBindings registers a
 * ProvideActivityContextProvidesAdapter, and its get calls back into the module instance, so each
 * activity graph serves its own activity.
 */
package com.talbevio.market.module;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityModule}.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Members-injection keys, one for each class in the module's injects list. Keep them in step
   * with that list.
   */
  private static final String[] INJECTS = {
      "members/com.talbevio.market.ui.MainActivity",
      "members/com.talbevio.market.ui.ThemesListActivity",
      "members/com.talbevio.market.ui.ThemeDetailsActivity",
      "members/com.talbevio.market.ui.PhotoGalleryActivity",
      "members/com.talbevio.market.ui.fragment.TalbeVioFragment",
      "members/com.talbevio.market.ui.fragment.ThemeListFragment",
      "members/com.talbevio.market.ui.fragment.GridPreviewFragment",
      "members/com.talbevio.market.ui.dialog.ThemeApplyDialog" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // Not overriding. It is incomplete because its other needs come from the graph it is added to,
    // and it is a library, so unused bindings are not reported.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup bindings, ActivityModule module) {
    bindings.contributeProvidesBinding("@com.talbevio.market.module.ForActivity()/android.content.Context", new ProvideActivityContextProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding from its module.
   */
  public static final class ProvideActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ActivityModule module;

    public ProvideActivityContextProvidesAdapter(ActivityModule module) {
      // The key joins the qualifier and the type. true makes the binding a singleton within its
      // graph.
      super("@com.talbevio.market.module.ForActivity()/android.content.Context", true, "com.talbevio.market.module.ActivityModule", "provideActivityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideActivityContext();
    }
  }
}
