/*
 * Shows the themes of one ThemeType in a grid, loading metadata first and the themes after it, and
 * opens a details screen for a tapped theme. The type arrives in the arguments and is read in
 * onCreate. Views are bound in onCreateView, and the model, adapter and title are set up in
 * onActivityCreated. Between onStart and onStop the fragment listens to both models: loadMeta
 * leads to onMetadataUpdated, which starts loadThemes, whose result reaches onThemesDataUpdated.
 * Scroll depth is recorded while the grid scrolls and is reported once, when the view is
 * destroyed.
 */
package com.talbevio.market.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talbevio.market.BaseFragment;
import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.model.MetadataListener;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.data.model.ThemeModelProvider;
import com.talbevio.market.data.model.ThemesDataListener;
import com.talbevio.market.data.model.ThemesModel;
import com.talbevio.market.ui.ThemeDetailsActivity;
import com.talbevio.market.ui.adapter.ThemesAdapter;
import com.talbevio.market.ui.widget.StatusWidget;
import com.talbevio.market.utils.ActivityTasks;
import com.talbevio.market.utils.ActivityTitleController;
import com.talbevio.market.utils.ScrollingRegistrant;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.TrackingHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class ThemeListFragment extends BaseFragment implements ThemesDataListener, MetadataListener, AdapterView.OnItemClickListener, StatusWidget.ErrorIndicatorListener, AbsListView.OnScrollListener {
	private static final String TAG = ThemeListFragment.class.getSimpleName();

	public static final String ARG_THEME_TYPE = "themeType";
	private ThemeType themeType;

	/**
	 * The enum is stored by name so that onCreate can turn it back into a constant with valueOf.
	 * Use this factory, because onCreate rejects arguments that lack the key.
	 */
	public static ThemeListFragment newInstance(ThemeType themeType) {
		Bundle args = new Bundle();
		args.putString(ARG_THEME_TYPE, themeType.name());
		ThemeListFragment fragment = new ThemeListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@InjectView(R.id.gridview) GridView gridView;
	@InjectView(R.id.txtEmptyList) TextView txtEmptyList;

	@InjectView(R.id.layoutContent) LinearLayout layoutContent;
	@InjectView(R.id.statusWidget) StatusWidget statusWidget;

	@Inject ThemeStatusHelper themeStatusHelper;
	@Inject ThemeModelProvider themeModelProvider;
	@Inject MetadataModel metadataModel;
	@Inject ActivityTitleController titleController;
	@Inject TrackingHelper trackingHelper;


	@Inject ScrollingRegistrant scrollingRegistrant;


	ThemesAdapter themesAdapter;
	ThemesModel themesModel;
	@Inject ActivityTasks activityTasks;
	@Inject PrefStorage prefStorage;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requires arguments set through newInstance; valueOf then throws if the stored name
		// matches no constant.
		if (!getArguments().containsKey(ARG_THEME_TYPE)) {
			throw new IllegalArgumentException("Missing ARGS");
		}
		themeType = ThemeType.valueOf(getArguments().getString(ARG_THEME_TYPE));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_theme_list, container, false);
		ButterKnife.inject(this, layout);

		statusWidget.setMainContent(layoutContent);
		gridView.setOnItemClickListener(this);
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		themesModel = themeModelProvider.getThemeModel(themeType);
		ArrayList<Theme> themes = themesModel.getThemes();

		gridView.setEmptyView(txtEmptyList);

		// The adapter receives the list returned at this point. Later updates only call
		// notifyDataSetChanged and never pass in a new list.
		themesAdapter = new ThemesAdapter(getActivity(), themes, themeStatusHelper,activityTasks,prefStorage, trackingHelper);
		gridView.setAdapter(themesAdapter);

		titleController.setTitle(themeType.getTranslatedName(getActivity()));


		// Runs before the scroll listener is attached, so no position from this grid reaches the
		// registrant before its reset.
		scrollingRegistrant.reset();
		gridView.setOnScrollListener(this);

		if(themeType == ThemeType.MY_THEMES) {
			txtEmptyList.setText(R.string.no_themes_installed);
		}

	}

	@Override
	public void onStart() {
		super.onStart();

		// The listeners added here are removed in onStop, so model callbacks arrive only while the
		// fragment is started.
		themesModel.addListener(this);
		metadataModel.addListener(this);
		// Loading metadata starts the whole chain; themes are requested only once
		// onMetadataUpdated fires.
		metadataModel.loadMeta(getString(R.string.lang_code));


		if(themeType == ThemeType.MY_THEMES) {
			trackingHelper.screenMyAppsList();
		}else {
			trackingHelper.screenListings(getActivity(), themeType);
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		themesModel.removeListener(this);
		metadataModel.removeListener(this);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
		// The scroll depth is sent after the views are reset, because it reads only the registrant
		// and no view.
		sendEventScrollPosition();
	}


	/**
	 * Reports the registrant's maximum position to tracking, and skips it when that value is not
	 * positive.
	 */
	void sendEventScrollPosition() {
		int position = scrollingRegistrant.getMaximumPosition();
		if(position>0) {
			trackingHelper.eventItemsScrolled(position);
		}
	}

	@Override
	public void onDownloadStarted() {
		super.onDownloadStarted();
		statusWidget.setLoadingIndicatorVisible(true);
	}

	@Override
	public void onThemesDataUpdated() {
		Log.v(TAG, "Themes data updated");
		statusWidget.showMainContent();

		themesAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResponseError(RetrofitError error) {
		super.onResponseError(error);
		// Passing this as the listener makes the error view call onErrorIndicatorClick, which
		// retries from the metadata step.
		statusWidget.setErrorViewVisible(true, this);
	}


	@Override
	public void onMetadataUpdated() {
		// Themes are loaded only after metadata arrives, and the image server URL from that
		// metadata is handed to the adapter.
		themesModel.loadThemes(getActivity());
		themesAdapter.setImageServerUrl(metadataModel.getMeta().getImgRepo());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(getActivity(), ThemeDetailsActivity.class);
		// The details screen receives the theme id and the type name, in the same name form used
		// in this fragment's own arguments.
		intent.putExtra(ThemeDetailsActivity.EXTRA_THEME_ID, themesAdapter.getItem(position).getId());
		intent.putExtra(ThemeDetailsActivity.EXTRA_THEME_TYPE, themeType.name());
		startActivity(intent);
	}

	@Override
	public void onErrorIndicatorClick() {
		metadataModel.loadMeta(getString(R.string.lang_code));
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The value is the index just past the last visible item: with item 6 first and 4 items
		// visible, 10 is passed.
		scrollingRegistrant.handleNewPosition(firstVisibleItem + visibleItemCount );

	}
}
