/*
 * Full-screen pager over a list of screenshot strings. The list and start position come from the
 * saved state, or else from the launching intent. Left and right arrows step the pager, and each
 * page change is reported to the scrolling registrant and refreshes the arrows. On destroy, the
 * highest position the registrant reports is sent as a tracking event together with the theme
 * name.
 */
package com.talbevio.market.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.R;
import com.talbevio.market.ui.adapter.PhotosPagerAdapter;
import com.talbevio.market.utils.ScrollingRegistrant;
import com.talbevio.market.utils.TrackingHelper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Gallery for browsing theme screenshots.
 */
public class PhotoGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	/**
	 * These keys serve both as intent extras and as saved-state keys, so either source can be read
	 * with the same names.
	 */
	public static final String EXTRA_PHOTOS = "extraPhotos";
	public static final String EXTRA_SELECTED_POSITION = "extraSelected";
	public static final String EXTRA_THEME_NAME = "extraThemeName";

	@InjectView(R.id.imgScrollLeft) ImageView imgScrollLeft;
	@InjectView(R.id.imgScrollRight) ImageView imgScrollRight;
	@InjectView(R.id.imgBack) ImageView imgBack;
	@InjectView(R.id.pagerPhotos) ViewPager pagerPhotos;

	@Inject TrackingHelper trackingHelper;
	@Inject ScrollingRegistrant scrollingRegistrant;

	private ArrayList<String> photoList;
	/**
	 * Stays 0 unless the source supplies a position.
	 */
	private int selectedPosition;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, otherwise the platform
		// rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_photo_gallery);
		ButterKnife.inject(this);

		Intent intent = getIntent();
		// Saved state wins over the intent, so after recreation the pager reopens on the page
		// saved in onSaveInstanceState. Having neither source is a hard error.
		if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_PHOTOS)) {
			photoList = savedInstanceState.getStringArrayList(EXTRA_PHOTOS);
			if (savedInstanceState.containsKey(EXTRA_SELECTED_POSITION)) {
				selectedPosition = savedInstanceState.getInt(EXTRA_SELECTED_POSITION, 0);
			}
		} else if (intent != null && intent.hasExtra(EXTRA_PHOTOS)) {
			photoList = intent.getStringArrayListExtra(EXTRA_PHOTOS);
			if (intent.hasExtra(EXTRA_SELECTED_POSITION)) {
				selectedPosition = intent.getIntExtra(EXTRA_SELECTED_POSITION, 0);
			}
		} else {
			throw new IllegalArgumentException("Must pass EXTRA_PHOTOS");
		}

		PhotosPagerAdapter adapter = new PhotosPagerAdapter(photoList, this);
		pagerPhotos.setAdapter(adapter);
		// The saved position is applied only when there is at least one photo.
		if (photoList.size() > 0) {
			pagerPhotos.setCurrentItem(selectedPosition);
		}
		// The listener is attached after the initial setCurrentItem, so no onPageSelected fires
		// for the start page; the next call sets the arrows for it.
		pagerPhotos.setOnPageChangeListener(this);
		manageNavigationArrows();

		trackingHelper.screenScreenshotsGallery();
	}

	@Override
	protected void onDestroy() {
		// Tracking is sent before the superclass teardown.
		sendMaximumScrolledPicture();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isConsumed;
		switch (item.getItemId()) {
			// The action bar home item behaves like the back key.
			case android.R.id.home:
				onBackPressed();
				isConsumed = true;
				break;
			default:
				isConsumed = super.onOptionsItemSelected(item);
				break;
		}
		return isConsumed;
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(EXTRA_PHOTOS, photoList);
		outState.putInt(EXTRA_SELECTED_POSITION, pagerPhotos.getCurrentItem());
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {
	    // ignore :)
	}

	@Override
	public void onPageSelected(int position) {
		scrollingRegistrant.handleNewPosition(position);
		manageNavigationArrows();
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	    // ignore :)
	}

	/**
	 * Example with 3 pages: position 0 hides left and shows right, 1 shows both, and 2 shows left
	 * and hides right. With 0 pages both are hidden.
	 */
	void manageNavigationArrows() {
		int position = pagerPhotos.getCurrentItem();

		// if first position - hide left arrow
		imgScrollLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

		// if no pages or last position - hide right arrow
		int pageCount = pagerPhotos.getAdapter().getCount();
		imgScrollRight.setVisibility(pageCount <= 0 || position == pageCount - 1 ? View.GONE : View.VISIBLE);
	}

	@OnClick(R.id.imgScrollLeft)
	void onClickLeft() {
		int position = pagerPhotos.getCurrentItem();
		// Does nothing on the first page.
		if (position > 0) {
			pagerPhotos.setCurrentItem(position - 1);
		}
	}

	@OnClick(R.id.imgScrollRight)
	void onClickRight() {
		int pageCount = pagerPhotos.getAdapter().getCount();
		int position = pagerPhotos.getCurrentItem();
		// Needs at least two pages. The right arrow is hidden on the last page, so this click
		// normally comes from an earlier page.
		if (position < pageCount && pageCount > 1) {
			pagerPhotos.setCurrentItem(position + 1);
		}
	}

	@OnClick(R.id.imgBack)
	void onClickBack() {
		onBackPressed();
	}

	/**
	 * themeName stays null when the intent has no theme extra. Only a positive maximum position is
	 * reported, so a result of 0 sends nothing.
	 */
	private void sendMaximumScrolledPicture() {
		// send maximum scrolled picture position
		String themeName = null;
		if (getIntent() != null && getIntent().hasExtra(EXTRA_THEME_NAME)) {
			themeName = getIntent().getStringExtra(EXTRA_THEME_NAME);
		}
		int maximumPosition = scrollingRegistrant.getMaximumPosition();
		if (maximumPosition > 0) {
			trackingHelper.eventThemeSwipeScreenShotsFull(themeName, maximumPosition);
		}
	}

}
