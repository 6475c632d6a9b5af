/*
 * Binds the four views that ThemeListFragment needs from an inflated layout to its fields, and
 * clears them again.
 */
package com.talbevio.market.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talbevio.market.R;
import com.talbevio.market.ui.widget.StatusWidget;

/**
 * Injects views into {@link ThemeListFragment}.
 */
public class ThemeListFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final com.talbevio.market.ui.fragment.ThemeListFragment target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and it uses the
        // quoted field name in that error. The cast that follows throws if the layout uses a
        // different view class.
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
        target.gridView = (GridView)view;
        view = finder.findRequiredView(source, R.id.txtEmptyList, "field 'txtEmptyList'");
        target.txtEmptyList = (TextView)view;
        view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
        target.layoutContent = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.statusWidget, "field 'statusWidget'");
        target.statusWidget = (StatusWidget)view;
    }

    public static void reset(ThemeListFragment target) {
        // Nulling the fields lets the fragment drop its view references once its view is
        // destroyed.
        target.gridView = null;
        target.txtEmptyList = null;
        target.layoutContent = null;
        target.statusWidget = null;
    }
}
