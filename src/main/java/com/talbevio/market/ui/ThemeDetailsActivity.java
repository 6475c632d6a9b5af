/*
 * Shows one theme's details in a fragment, given a theme id and a ThemeType name passed as intent
 * extras. onCreate() validates and reads the extras, then keeps the type for getModules(), which
 * adds an ActivityModule and a ThemeDetailsModule built with that type. It then sets up the title
 * bar and attaches a ThemeDetailsFragment once. The action bar's home item behaves as Back.
 */
package com.talbevio.market.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.module.ActivityModule;
import com.talbevio.market.module.ThemeDetailsModule;
import com.talbevio.market.ui.fragment.ThemeDetailsFragment;
import com.talbevio.market.utils.ActivityTitleController;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ThemeDetailsActivity extends BaseActivity {

    public static final String EXTRA_THEME_ID = "themeId";

    public static final String EXTRA_THEME_TYPE = "themeType";
    static final String FRAGMENT_THEME_DETAILS = "themeDetails";

    private ThemeType themeType;

    @Inject ActivityTitleController titleController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme type is needed by getModules(), so the extras are read before super.onCreate()
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_THEME_ID) ||
                !intent.hasExtra(EXTRA_THEME_TYPE)) {
            throw new IllegalArgumentException("Missing EXTRAS");
        }

        long themeId = intent.getLongExtra(EXTRA_THEME_ID, -1);
        // valueOf throws IllegalArgumentException when the string names no ThemeType constant, so
        // an unknown type ends the launch just as a missing extra does.
        themeType = ThemeType.valueOf(intent.getStringExtra(EXTRA_THEME_TYPE));

        super.onCreate(savedInstanceState);

        titleController.showDefaultWithBack();

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the tagged fragment, so a new
        // one is created and added only when none exists; this avoids two stacked detail
        // fragments.
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_THEME_DETAILS);
        if (fragment == null) {
            fragment = ThemeDetailsFragment.newInstance(themeId, themeType.name());
            fm.beginTransaction()
                    .add(android.R.id.content, fragment, FRAGMENT_THEME_DETAILS)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            // The Up arrow in the action bar acts like Back, and returning true marks the item as
            // handled.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;

    }

    @Override protected List<Object> getModules() {
        return Arrays.<Object>asList(
                new ActivityModule(this),
                new ThemeDetailsModule(themeType));
    }
}
