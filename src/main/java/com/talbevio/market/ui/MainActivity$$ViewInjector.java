/*
 * ButterKnife helper that finds the required tab host view in the given source, stores it in
 * MainActivity, and clears the field again in reset.
 */
package com.talbevio.market.ui;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
        View view;
        // If the view is missing, findRequiredView fails, and the quoted text names the field in
        // the error message.
        view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'");
        target.tabHost = (FragmentTabHost) view;
    }

    public static void reset(MainActivity target) {
        target.tabHost = null;
    }
}
