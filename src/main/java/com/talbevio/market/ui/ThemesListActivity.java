/*
 * Lists the themes of a single ThemeType, read from an intent extra, in a ThemeListFragment.
 * onCreate() runs the base setup first and shows a titled bar with Back. It then validates the
 * extra and adds the fragment only if the fragment manager holds none under its tag. The home item
 * acts as Back.
 */
package com.talbevio.market.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.ui.fragment.ThemeListFragment;
import com.talbevio.market.utils.ActivityTitleController;

import javax.inject.Inject;

public class ThemesListActivity extends BaseActivity {

    public static final String EXTRA_THEME_TYPE = "themeType";
    @SuppressWarnings("unused") private static final String TAG =
            ThemesListActivity.class.getSimpleName();
    static final String FRAGMENT_THEME_LIST = "fragment_theme_list";

    private ThemeType themeType;

    @Inject ActivityTitleController titleController;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleController.showTitledWithBack();

        Intent intent = getIntent();
        // A missing extra aborts with IllegalStateException, and an unknown type name makes
        // valueOf below throw IllegalArgumentException.
        if (!intent.hasExtra(EXTRA_THEME_TYPE)) {
            throw new IllegalStateException("Missing EXTRA_THEME_TYPE");
        }

        themeType = ThemeType.valueOf(intent.getStringExtra(EXTRA_THEME_TYPE));

        FragmentManager fm = getSupportFragmentManager();
        // On recreation the fragment manager restores the tagged fragment, so adding another one
        // would stack a second list.
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_THEME_LIST);
        if (fragment == null) {
            fragment = ThemeListFragment.newInstance(themeType);
            fm.beginTransaction()
                    .add(android.R.id.content, fragment, FRAGMENT_THEME_LIST)
                    .commit();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // Up in the action bar behaves as Back, and true reports the item as handled.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
