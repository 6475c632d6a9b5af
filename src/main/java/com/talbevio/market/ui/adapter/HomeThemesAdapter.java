/*
 * Home-screen variant of ThemesAdapter that picks a wide (horizontal) or tall (vertical) header
 * image for each position so that rows are filled. The base getView() calls loadImage() for each
 * row. When loadImage() picks a horizontal image, it also sets the image view to the horizontal
 * height.
 */
package com.talbevio.market.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.utils.ActivityTasks;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.TrackingHelper;

import java.util.List;

public class HomeThemesAdapter extends ThemesAdapter {

    /**
     * When true, the first and last items use the horizontal header; when false, only an odd last
     * item does.
     */
    private boolean showFirstHorizontal;

    public HomeThemesAdapter(Context context, List<Theme> objects,
            ThemeStatusHelper themeStatusHelper, boolean firstHorizontal,
            ActivityTasks activityTasks, PrefStorage prefStorage, TrackingHelper trackingHelper) {
        super(context, objects, themeStatusHelper, activityTasks, prefStorage, trackingHelper);
        showFirstHorizontal = firstHorizontal;
    }

    @Override String loadImage(int position, ViewHolder viewHolder, Theme item) {
        String url;
        // Example: with 5 items and showFirstHorizontal true, positions 0 and 4 are horizontal.
        // With it false, only position 4 is horizontal, and with 4 items no position is.
        if (showFirstHorizontal &&
                (position == 0 || position == super.getCount() - 1)) {
            url = imgUrl + item.getHeaderH();
            changeViewHeight(viewHolder);
        } else if (!showFirstHorizontal && getCount() % 2 == 1 &&
                position == getCount() - 1) {
            // an odd last item fills the whole row
            url = imgUrl + item.getHeaderH();
            changeViewHeight(viewHolder);
        } else {
            url = imgUrl + item.getHeaderV();
        }
        return url;
    }

    public void setShowFirstHorizontal(boolean showFirstHorizontal) {
        this.showFirstHorizontal = showFirstHorizontal;
    }

    private void changeViewHeight(ViewHolder viewHolder) {
        int height = getContext().getResources()
                .getDimensionPixelOffset(R.dimen.theme_list_photo_height_horizontal);
        ViewGroup.LayoutParams params = viewHolder.imageView.getLayoutParams();
        // A view not yet attached to a parent may have no layout params, so new ones are created
        // with the target height.
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;

        viewHolder.imageView.setLayoutParams(params);
    }
}
