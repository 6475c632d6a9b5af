/*
 * Turns a list of Theme items into rows of the theme_item layout. Each row shows a header image
 * loaded by Picasso, the name, and either a price with an Install/Apply button or a coming-soon
 * label. getView() reuses recycled rows through a ViewHolder stored as the view tag and asks the
 * overridable loadImage() for the image URL. It wires the button to download or apply the theme
 * through the injected helpers. setImageServerUrl() must be called before rows are drawn, since
 * every URL starts with imgUrl.
 */
package com.talbevio.market.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.utils.ActivityTasks;
import com.talbevio.market.utils.TalbeVioUtils;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.TrackingHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ThemesAdapter extends ArrayAdapter<Theme> {
    /**
     * Base address prepended to each theme's header path; it is package-private so subclasses in
     * this package build URLs the same way.
     */
    String imgUrl;

    private final ThemeStatusHelper themeStatusHelper;
    private final ActivityTasks activityTasks;
    private final PrefStorage prefStorage;
    private final TrackingHelper trackingHelper;

    public ThemesAdapter(Context context, List<Theme> objects,
            ThemeStatusHelper themeStatusHelper, ActivityTasks activityTasks,
            PrefStorage prefStorage, TrackingHelper trackingHelper) {
        super(context, 0, objects);

        this.themeStatusHelper = themeStatusHelper;
        this.activityTasks = activityTasks;
        this.prefStorage = prefStorage;
        this.trackingHelper = trackingHelper;
    }

    public void setImageServerUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Only a freshly inflated row gets a new ViewHolder; a recycled convertView already
        // carries its holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.theme_item, parent, false);

            viewHolder = new ViewHolder();
            ButterKnife.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Theme item = getItem(position);

        // Called before the image load so that a subclass can also resize the image view for the
        // chosen image.
        String url = loadImage(position, viewHolder, item);

        Picasso.with(getContext())
                .load(url)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(viewHolder.imageView);

        viewHolder.txtName.setText(item.getName());
        // Every branch sets each label's visibility explicitly, because recycled rows keep the
        // state left by the item they showed before.
        if (item.isUpcoming()) {
            viewHolder.txtLabelInstall.setVisibility(View.INVISIBLE);
            viewHolder.txtLabelSoon.setVisibility(View.VISIBLE);
            viewHolder.txtPrice.setVisibility(View.GONE);
        } else {
            viewHolder.txtLabelInstall.setVisibility(View.VISIBLE);
            // isInstalled is captured when the row is bound, so the click handler uses the state
            // seen when the row was drawn, not the state at the time of the click.
            final boolean isInstalled =
                    themeStatusHelper.isPackageInstalledCache(item.getGooglePackageName());
            viewHolder.txtLabelInstall
                    .setText(isInstalled ?
                            R.string.apply :
                            R.string.install);
            viewHolder.txtLabelSoon.setVisibility(View.INVISIBLE);
            viewHolder.txtPrice.setVisibility(View.VISIBLE);
            viewHolder.txtPrice.setText(TalbeVioUtils.formatPrice(item.getPrice(), getContext()));

            viewHolder.txtLabelInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TalbeVioUtils.downloadApplyTheme(activityTasks, prefStorage, trackingHelper, item, isInstalled);
                }
            });
        }

        return convertView;
    }

    String loadImage(int position, ViewHolder viewHolder, Theme item) {
        return imgUrl + item.getHeaderV();
    }

    static class ViewHolder {
        @InjectView(R.id.txtName)           public TextView txtName;
        @InjectView(R.id.txtPrice)          public TextView txtPrice;
        @InjectView(R.id.imgPicture)        public ImageView imageView;
        @InjectView(R.id.txtLabelInstall)   public TextView txtLabelInstall;
        @InjectView(R.id.txtLabelSoon)      public TextView txtLabelSoon;

    }
}
