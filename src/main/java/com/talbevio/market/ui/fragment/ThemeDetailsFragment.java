/*
 * Shows one theme's details, namely name, description, price, screenshots and an install or apply
 * button, and redraws them when ThemesModel reports new data. The theme id and type come from the
 * arguments built by newInstance and are required in onCreate. onActivityCreated starts the
 * metadata and detail downloads, onStart registers as listener and loads the cached theme, and
 * onStop unregisters. Every onThemesDataUpdated rebuilds all views from themesModel. Screenshot
 * swipes feed ScrollingRegistrant, whose maximum position is reported when the view is destroyed.
 * The install label's tag carries the installed state into the click handler.
 */
package com.talbevio.market.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talbevio.market.BaseFragment;
import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.data.model.ThemesDataListener;
import com.talbevio.market.data.model.ThemesModel;
import com.talbevio.market.ui.PhotoGalleryActivity;
import com.talbevio.market.ui.adapter.PhotosPagerAdapter;
import com.talbevio.market.ui.widget.StatusWidget;
import com.talbevio.market.utils.ActivityTasks;
import com.talbevio.market.utils.TalbeVioUtils;
import com.talbevio.market.utils.ScrollingRegistrant;
import com.talbevio.market.utils.ThemeEventsHelper;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.TrackingHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class ThemeDetailsFragment extends BaseFragment implements ThemesDataListener,
    StatusWidget.ErrorIndicatorListener {

  private final static String TAG = ThemeDetailsFragment.class.getSimpleName();

  @Inject ThemesModel themesModel;
  @Inject MetadataModel metadataModel;
  @Inject PrefStorage prefStorage;
  @Inject ThemeStatusHelper themeStatusHelper;
  @Inject ActivityTasks activityTasks;
  @Inject TrackingHelper trackingHelper;
  @Inject ScrollingRegistrant scrollingRegistrant;
  @Inject ThemeEventsHelper themeEventsHelper;

  private ThemeType themeType;
  private long themeId;
  /**
   * Set by sendThemePushId on the first update that finds the theme. It guards both the
   * view-tracking calls and the push-id registration, so each runs once per instance.
   */
  private boolean eventRegistered;
  /**
   * Holds what loadTheme returned in onStart; when it is true, onResponseError leaves the error
   * view hidden.
   */
  private boolean loadedFromCache;

  private static final String ARG_THEME_TYPE = "themeType";
  private static final String ARG_THEME_ID = "themeId";

  @InjectView(R.id.txtLabelInstall) TextView txtInstall;
  @InjectView(R.id.txtFlagSoon) TextView txtFlagSoon;
  @InjectView(R.id.txtPrice) TextView txtPrice;
  @InjectView(R.id.txtThemeName) TextView txtThemeName;
  @InjectView(R.id.rating) RatingBar rating;
  @InjectView(R.id.pagerPhotos) ViewPager pagerPhotos;
  @InjectView(R.id.txtDescription) TextView txtDescription;
  @InjectView(R.id.layoutContent) ScrollView layoutContent;
  @InjectView(R.id.statusWidget) StatusWidget statusWidget;

  /**
   * themeType must be the name of a ThemeType constant, because onCreate converts it with valueOf,
   * which throws for any other string.
   */
  public static ThemeDetailsFragment newInstance(long themeId, String themeType) {
    Bundle args = new Bundle();
    args.putLong(ARG_THEME_ID, themeId);
    args.putString(ARG_THEME_TYPE, themeType);
    ThemeDetailsFragment fragment = new ThemeDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // Both keys must be present, so a fragment created without newInstance fails here instead of
    // running later with a zero id.
    if (arguments.containsKey(ARG_THEME_ID) && arguments.containsKey(ARG_THEME_TYPE)) {
      themeId = arguments.getLong(ARG_THEME_ID);
      themeType = ThemeType.valueOf(arguments.getString(ARG_THEME_TYPE));
    } else {
      throw new IllegalArgumentException("Missing arguments");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_theme_details, container, false);
    ButterKnife.inject(this, layout);
    // Hands the scroll view to the status widget, so showMainContent and setErrorViewVisible can
    // toggle it.
    statusWidget.setMainContent(layoutContent);
    return layout;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    metadataModel.loadMeta(getString(R.string.lang_code));
    themesModel.downloadThemeDetails(themeId, getString(R.string.lang_code));
  }

  @Override public void onStart() {
    super.onStart();
    themesModel.addListener(this);
    // The listener is registered before loading, so any update that loadTheme triggers reaches
    // onThemesDataUpdated.
    loadedFromCache = themesModel.loadTheme(themeId, getString(R.string.lang_code));
  }

  @Override public void onStop() {
    super.onStop();
    themesModel.removeListener(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    sendEventMaxScreenshotPosition();
    // Clears the bound view fields; the next onCreateView binds them again through
    // ButterKnife.inject.
    ButterKnife.reset(this);
  }

  void sendEventMaxScreenshotPosition() {
    Theme theme = themesModel.getTheme(themeId);
    int maximumPosition = scrollingRegistrant.getMaximumPosition();
    // Page positions start at 0, so a maximum of 0 means only the first screenshot was shown and
    // nothing is sent; a theme not yet loaded is skipped too.
    if (theme != null && maximumPosition > 0) {
      trackingHelper.eventThemeSwipeScreenShots(theme, maximumPosition);
    }
  }

  @Override public void onThemesDataUpdated() {
    Theme theme = themesModel.getTheme(themeId);
    // A null theme means no data for this id is available yet, and the views keep their current
    // state until a later update.
    if (theme != null) {

      statusWidget.showMainContent();

      txtThemeName.setText(theme.getName());
      txtDescription.setText(theme.getDescription());

      // Upcoming themes hide the price with INVISIBLE, which keeps its layout space, while the
      // install label below uses GONE and gives its space up.
      if (theme.isUpcoming()) {
        txtPrice.setVisibility(View.INVISIBLE);
      } else {
        txtPrice.setVisibility(View.VISIBLE);
        txtPrice.setText(TalbeVioUtils.formatPrice(theme.getPrice(), getActivity()));
      }

      ArrayList<String> screenshots = theme.getScreenshots();
      if (screenshots != null) {
        ArrayList<String> imgList = new ArrayList<>(screenshots.size());
        // Each screenshot entry is appended to the image repository prefix; for example, prefix
        // "/img/" and entry "a.png" give "/img/a.png".
        final String imgRepo = metadataModel.getMeta().getImgRepo();

        for (String screenshot : screenshots) {
          imgList.add(imgRepo + screenshot);
        }
        // Runs on every update that has screenshots, so the pager adapter and listeners are
        // replaced each time the data changes.
        setPhotosToPager(imgList, theme);
      }

      // init install button
      if (theme.isUpcoming()) {
        txtInstall.setVisibility(View.GONE);
      } else {
        txtInstall.setVisibility(View.VISIBLE);
        // The tag records the installed state read at this update. onInstallClick trusts it
        // instead of checking the package again, so it reflects the state at the last update.
        if (themeStatusHelper.isPackageInstalled(theme.getGooglePackageName())) {
          txtInstall.setText(R.string.apply);
          txtInstall.setTag(true);
        } else {
          txtInstall.setText(R.string.install);
          txtInstall.setTag(false);
        }
      }

      txtFlagSoon.setVisibility(theme.isUpcoming() ? View.VISIBLE : View.GONE);

      // The view is tracked and the push id registered once per fragment instance even though
      // updates repeat. The flag is not saved across recreation.
      if (!eventRegistered) {
        trackingHelper.screenAppDetails(theme);
        trackingHelper.eventViewTheme(theme);
      }
      // This call sits outside the flag check. sendThemePushId tests and sets the same flag, which
      // also keeps the tracking calls above from repeating.
      sendThemePushId(theme.getGooglePackageName());
    }
  }

  @Override public void onResponseError(RetrofitError error) {
    super.onResponseError(error);
    // When cached data was loaded, a failed refresh leaves that content visible. Otherwise the
    // error view appears, with this fragment as its click listener for retrying.
    if (!loadedFromCache) {
      statusWidget.setErrorViewVisible(true, this);
    }
  }

  private void setPhotosToPager(@NonNull final ArrayList<String> imgList,
      @NonNull final Theme theme) {

    // With an empty list, only the page listener is cleared; any adapter set by an earlier update
    // stays in place.
    if (imgList.size() > 0) {
      PhotosPagerAdapter adapter = new PhotosPagerAdapter(imgList, getActivity());
      pagerPhotos.setAdapter(adapter);

      final int margin = getResources().getDimensionPixelOffset(R.dimen.photo_adapter_margin);
      pagerPhotos.setPageMargin(margin);

      // A gesture detector separates confirmed single taps from swipes, so paging through
      // screenshots does not open the gallery.
      final GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getActivity(),
          new GestureDetector.SimpleOnGestureListener() {

            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
              onPhotoClick(imgList, theme);
              return true;
            }
          });

      pagerPhotos.setOnTouchListener(new View.OnTouchListener() {

        @Override public boolean onTouch(View v, MotionEvent event) {
          // The detector's result is returned, so events it does not consume still reach the
          // ViewPager for paging.
          return gestureDetectorCompat.onTouchEvent(event);
        }
      });

      pagerPhotos.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

        @Override public void onPageSelected(int position) {
          // Every selected page is reported, letting ScrollingRegistrant keep the furthest
          // position that sendEventMaxScreenshotPosition reads later.
          scrollingRegistrant.handleNewPosition(position);
        }
      });
    } else {
      pagerPhotos.setOnPageChangeListener(null);
    }
  }

  public void onPhotoClick(ArrayList<String> photos, Theme theme) {
    if (photos != null && photos.size() >= 1) {
      // The pager's current page becomes the gallery's starting position and also picks which
      // screenshot URL is sent to tracking.
      int currentItem = pagerPhotos.getCurrentItem();
      Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
      intent.putExtra(PhotoGalleryActivity.EXTRA_PHOTOS, photos);
      intent.putExtra(PhotoGalleryActivity.EXTRA_SELECTED_POSITION, currentItem);
      intent.putExtra(PhotoGalleryActivity.EXTRA_THEME_NAME, theme.getName());
      getActivity().startActivity(intent);

      trackingHelper.eventThemeShowFullScreenShots(theme, photos.get(currentItem));
    } else {
      Log.e(TAG, "No photos");
    }
  }

  @OnClick(R.id.txtLabelInstall) public void onInstallClick(TextView textView) {
    Theme theme = themesModel.getTheme(themeId);
    Boolean isInstalled = (Boolean) textView.getTag();
    // The tag is null if the label is clicked before any update has set it, and that case is
    // treated as not installed.
    if (isInstalled == null) {
      isInstalled = false;
    }

    TalbeVioUtils.downloadApplyTheme(activityTasks, prefStorage, trackingHelper, theme,
        isInstalled);
  }

  private void sendThemePushId(@NonNull String packageName) {
    if (!eventRegistered) {
      themeEventsHelper.registerThemePushId(packageName);
      eventRegistered = true;
    }
  }

  @Override public void onErrorIndicatorClick() {
    // A retry repeats only the detail download, not loadMeta or the cached loadTheme call.
    themesModel.downloadThemeDetails(themeId, getString(R.string.lang_code));
  }
}
