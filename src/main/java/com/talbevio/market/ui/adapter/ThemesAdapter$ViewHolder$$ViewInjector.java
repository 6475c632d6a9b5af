/*
 * Binds the five views of a theme row to the ThemesAdapter.ViewHolder fields, looking each one up
 * by id in the source and casting it to the field's type; reset() clears the same fields.
 */
package com.talbevio.market.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talbevio.market.R;

public class ThemesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talbevio.market.ui.adapter.ThemesAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name
    // appears in the error.
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgPicture, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txtLabelInstall, "field 'txtLabelInstall'");
    target.txtLabelInstall = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtLabelSoon, "field 'txtLabelSoon'");
    target.txtLabelSoon = (TextView) view;
  }

  public static void reset(com.talbevio.market.ui.adapter.ThemesAdapter.ViewHolder target) {
    target.txtName = null;
    target.txtPrice = null;
    target.imageView = null;
    target.txtLabelInstall = null;
    target.txtLabelSoon = null;
  }
}
