/*
 * Binds the home screen's content container and status widget by id, failing with a message that
 * names the field if either id is absent. reset clears both references once the view is gone.
 */
package com.talbevio.market.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talbevio.market.R;
import com.talbevio.market.ui.widget.StatusWidget;

public class TalbeVioFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TalbeVioFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.statusWidget, "field 'statusWidget'");
    target.statusWidget = (StatusWidget) view;
  }

  public static void reset(TalbeVioFragment target) {
    target.layoutContent = null;
    target.statusWidget = null;
  }
}
