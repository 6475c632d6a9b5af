/*
 * Holds one activity and provides it as the ForActivity Context for an activity graph added onto
 * the AndroidModule graph. Helpers injected from that graph, such as ActivityTasks, which casts
 * this Context to Activity, receive this activity.
 */
package com.talbevio.market.module;

import android.content.Context;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.ui.MainActivity;
import com.talbevio.market.ui.PhotoGalleryActivity;
import com.talbevio.market.ui.ThemeDetailsActivity;
import com.talbevio.market.ui.ThemesListActivity;
import com.talbevio.market.ui.dialog.ThemeApplyDialog;
import com.talbevio.market.ui.fragment.GridPreviewFragment;
import com.talbevio.market.ui.fragment.TalbeVioFragment;
import com.talbevio.market.ui.fragment.ThemeListFragment;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Adds the activity to the application graph, for the screens and the classes that act on it.
 */
@dagger.Module(
    injects = {
        MainActivity.class,
        ThemesListActivity.class,
        ThemeDetailsActivity.class,
        PhotoGalleryActivity.class,
        TalbeVioFragment.class,
        ThemeListFragment.class,
        GridPreviewFragment.class,
        ThemeApplyDialog.class
    },
    addsTo = AndroidModule.class,
    library = true)
public class ActivityModule {
  private final BaseActivity activity;

  public ActivityModule(BaseActivity activity) {
    this.activity = activity;
  }

  // A singleton within this graph, though the method returns the same field on every call anyway.
  @Provides @Singleton @ForActivity
  Context provideActivityContext() {
    return activity;
  }
}
