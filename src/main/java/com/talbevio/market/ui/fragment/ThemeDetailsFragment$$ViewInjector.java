/*
 * Binds the views of a ThemeDetailsFragment layout to the fragment's fields and routes clicks on
 * the install label to the fragment. reset clears the same fields. The source passed to inject
 * must contain every listed id, since findRequiredView throws when a view is missing. reset
 * belongs with dropping the view hierarchy, so the fragment does not keep destroyed views.
 */
package com.talbevio.market.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talbevio.market.R;
import com.talbevio.market.ui.widget.StatusWidget;

public class ThemeDetailsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ThemeDetailsFragment target, Object source) {
    View view;
    // The description string names the field and method, so the exception for a missing view says
    // which binding failed.
    view = finder.findRequiredView(source, R.id.txtLabelInstall, "field 'txtInstall' and method 'onInstallClick'");
    target.txtInstall = (TextView) view;
    // The listener captures target and passes the clicked view cast to TextView, which matches
    // onInstallClick's parameter type.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onInstallClick(
            (android.widget.TextView) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.txtFlagSoon, "field 'txtFlagSoon'");
    target.txtFlagSoon = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtThemeName, "field 'txtThemeName'");
    target.txtThemeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rating, "field 'rating'");
    target.rating = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.pagerPhotos, "field 'pagerPhotos'");
    target.pagerPhotos = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.statusWidget, "field 'statusWidget'");
    target.statusWidget = (StatusWidget) view;
  }

  public static void reset(ThemeDetailsFragment target) {
    // Nulls exactly the nine fields that inject set; the click listener stays attached to the
    // detached view.
    target.txtInstall = null;
    target.txtFlagSoon = null;
    target.txtPrice = null;
    target.txtThemeName = null;
    target.rating = null;
    target.pagerPhotos = null;
    target.txtDescription = null;
    target.layoutContent = null;
    target.statusWidget = null;
  }
}
