/*
 * ButterKnife helper for PhotoGalleryActivity. inject finds the left, right and back arrow images
 * and the photo pager, stores each in the target's fields, and sets click listeners on the three
 * arrows that forward to the target's click methods. reset clears all four fields. A missing view
 * makes findRequiredView fail, and the quoted text names the field and method in that error.
 */
package com.talbevio.market.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talbevio.market.R;

public class PhotoGalleryActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it; each listener keeps a
     * reference to the activity for as long as its view does.
     */
    public static void inject(ButterKnife.Finder finder, final PhotoGalleryActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgScrollLeft, "field 'imgScrollLeft' and method 'onClickLeft'");
        target.imgScrollLeft = (ImageView) view;
        // Clicks forward to the package-private handlers, which is why those methods cannot be
        // private.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClickLeft();
            }
        });
        view = finder.findRequiredView(source, R.id.imgScrollRight, "field 'imgScrollRight' and method 'onClickRight'");
        target.imgScrollRight = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClickRight();
            }
        });
        view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClickBack'");
        target.imgBack = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClickBack();
            }
        });
        view = finder.findRequiredView(source, R.id.pagerPhotos, "field 'pagerPhotos'");
        target.pagerPhotos = (ViewPager) view;
    }

    /**
     * Only the fields are cleared; the click listeners set on the views stay in place.
     */
    public static void reset(PhotoGalleryActivity target) {
        target.imgScrollLeft = null;
        target.imgScrollRight = null;
        target.imgBack = null;
        target.pagerPhotos = null;
    }
}
