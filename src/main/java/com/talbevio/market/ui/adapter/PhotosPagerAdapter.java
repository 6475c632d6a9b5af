/*
 * Shows each photo URL in the list as a full-size page of a ViewPager, loading it with Picasso.
 * instantiateItem builds, attaches and returns an ImageView, which then serves as that page's key;
 * isViewFromObject matches a view to its key and destroyItem detaches it.
 */
package com.talbevio.market.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public final class PhotosPagerAdapter extends PagerAdapter {

	private final List<String> photos;
	private final Context context;

	public PhotosPagerAdapter(@NonNull List<String> photos, @NonNull Context context) {
		this.photos = photos;
		this.context = context;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// The key returned by instantiateItem is the view itself, so identity comparison suffices.
		return view == o;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);

		ViewPager.LayoutParams params = new ViewPager.LayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		container.addView(imageView, 0, params);

		// fit() scales to the measured size that MATCH_PARENT gives the view.
		Picasso.with(context).load(photos.get(position)).fit().centerInside().into(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
