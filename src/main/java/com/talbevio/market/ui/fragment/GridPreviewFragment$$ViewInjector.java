/*
 * Binds GridPreviewFragment's three view fields to views found by id and wires taps on the
 * show-all text to onSeeAllClick. reset nulls the same fields once the view is torn down.
 */
package com.talbevio.market.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talbevio.market.R;

public class GridPreviewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GridPreviewFragment target, Object source) {
    View view;
    // findRequiredView fails with an error naming the described field if the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txtListName, "field 'txtListName'");
    target.txtListName = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtShowAll, "field 'txtShowAll' and method 'onSeeAllClick'");
    target.txtShowAll = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSeeAllClick();
        }
      });
  }

  public static void reset(GridPreviewFragment target) {
    target.layoutContent = null;
    target.txtListName = null;
    target.txtShowAll = null;
  }
}
