/*
 * Extends an activity graph for the theme details screen. The theme type is fixed when the module
 * is built, and ThemesModel requests get the provider's model for that type.
 */
package com.talbevio.market.module;

import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.model.ThemeModelProvider;
import com.talbevio.market.data.model.ThemesModel;
import com.talbevio.market.ui.fragment.ThemeDetailsFragment;

import dagger.Provides;

/**
 * Gives the details screen the model of the theme's type.
 */
@dagger.Module(
    injects = ThemeDetailsFragment.class,
    addsTo = ActivityModule.class,
    library = true)
public class ThemeDetailsModule {
  private final ThemeType themeType;

  public ThemeDetailsModule(ThemeType themeType) {
    this.themeType = themeType;
  }

  @Provides
  ThemesModel provideThemesModel(ThemeModelProvider themeModelProvider) {
    return themeModelProvider.getThemeModel(themeType);
  }
}
