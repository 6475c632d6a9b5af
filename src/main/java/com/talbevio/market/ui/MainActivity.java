/*
 * Main screen that hides the action bar and builds two tabs: an icon-only tab showing
 * TalbeVioFragment and a titled tab showing ThemeListFragment for MY_THEMES. On creation it checks
 * the account; once an account is connected it registers the market event, checks Play Services
 * push registration and downloads metadata. Metadata updates arrive only between onStart and
 * onStop. The first update triggers a one-time app-version check, which can show an update dialog,
 * and a one-time installed-theme check. Install-status callbacks can show a restart dialog or
 * reset the theme status cache.
 */
package com.talbevio.market.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.R;
import com.talbevio.market.data.entity.Meta;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.model.MetadataListener;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.ui.dialog.ThemeApplyDialog;
import com.talbevio.market.ui.fragment.TalbeVioFragment;
import com.talbevio.market.ui.fragment.ThemeListFragment;
import com.talbevio.market.utils.InstalledThemesManager;
import com.talbevio.market.utils.PlayServiceHelper;
import com.talbevio.market.utils.ThemeEventsHelper;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.ThemesAccountManager;
import com.talbevio.market.utils.ThemesStatusNotifier;
import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class MainActivity extends BaseActivity implements ThemesAccountManager.AccountListener, MetadataListener, InstalledThemesManager.ThemesConnectionListener, ThemesStatusNotifier.InstallStatusListener {

	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Fragment tags for the two dialogs, used to detect an existing dialog before showing another.
	 */
	private static final String DIALOG_CONTINUE_THEME_INSTALL = "dialog_continue_theme";
	private static final String DIALOG_UPDATE_APP = "dialog_update_app";
	private static final String FRAGMENT_AIR_THEMES = "talbeVio";
	private static final String DATA_CONTENT_VISIBLE = "contentVisible";

	/**
	 * Assigned by ButterKnife.inject in onCreate and null before that call.
	 */
	@InjectView(android.R.id.tabhost) FragmentTabHost tabHost;

	@Inject ThemesAccountManager accountManager;
	@Inject PlayServiceHelper playServiceHelper;
	@Inject ThemeEventsHelper eventsHelper;
	@Inject MetadataModel metadataModel;
	@Inject InstalledThemesManager installedThemesManager;
	@Inject ThemeStatusHelper themeStatusHelper;
	@Inject ThemesStatusNotifier themesStatusNotifier;

	/**
	 * Written to the saved state and read back from it, so the value survives recreation of the
	 * activity.
	 */
	private boolean contentVisible;
	/**
	 * One-shot guards: metadata can update many times, but each check runs at most once per
	 * activity instance.
	 */
	private boolean isInstalledThemesChecked;
	private boolean isVersionChecked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Crash reporting is started before any view or listener setup.
		Crashlytics.start(this);
		setContentView(R.layout.activity_main);
		ButterKnife.inject(this);

		// hide the action bar if it exists
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		if (savedInstanceState != null) {
			contentVisible = savedInstanceState.getBoolean(DATA_CONTENT_VISIBLE);
		}
		// The listener is set before the registration check, so any account callback the check
		// raises has a receiver.
		accountManager.setAccountListener(this);
		boolean connected = accountManager.checkAccountRegistration();
		// When the account is not yet connected, the Play Services check waits until
		// onAccountConnected, which also runs it.
		if (connected) {
			checkPlayService();
		}

		// setup must run before addTab; tab fragments are placed in the realtabcontent container.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		// A null title makes this an icon-only tab.
		tabHost.addTab(tabHost.newTabSpec(FRAGMENT_AIR_THEMES).setIndicator(createTabView(R.drawable.tab_air_themes, null)),
				TalbeVioFragment.class, null);

		Bundle args = new Bundle();
		args.putString(ThemeListFragment.ARG_THEME_TYPE, ThemeType.MY_THEMES.name());
		// A non-null title makes this a text-only tab; the icon resource passed here is not shown.
		tabHost.addTab(tabHost.newTabSpec("myThemes").setIndicator(createTabView(R.drawable.tab_my_themes, getString(R.string.my_theme))),
				ThemeListFragment.class, args);

		contentVisible = true;

		sendPushIdEvent();

		// Paired with removeListener in onDestroy so the notifier does not keep calling a
		// destroyed activity.
		themesStatusNotifier.addListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered in onStart and removed in onStop, so metadata updates that arrive while the
		// activity is stopped are not delivered here.
		metadataModel.addListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Check device for Play Services APK.
		if (!playServiceHelper.checkPlayServices(true)) {
			Log.w(TAG, "User don't have compatible play services");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		metadataModel.removeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		installedThemesManager.stopChecking();
		themesStatusNotifier.removeListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The account manager gets each result first, and only results it does not handle reach
		// the superclass.
		boolean handled = accountManager.handleActivityResponse(requestCode, resultCode, data);
		if (handled) {
			Log.d(TAG, "Activity result from account picker");
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(DATA_CONTENT_VISIBLE, contentVisible);
	}

	/**
	 * Picks one label type: a null tabTitle shows only the icon, and any non-null title shows only
	 * the text.
	 */
	View createTabView(int tabIcon, String tabTitle) {
		View rootView = createTabView();

		if (tabTitle == null) {
			ImageView imgIcon = ButterKnife.findById(rootView, R.id.imgTabIcon);
			imgIcon.setImageResource(tabIcon);
			imgIcon.setVisibility(View.VISIBLE);
		} else {
			TextView txtTitle = ButterKnife.findById(rootView, R.id.txtTabTitle);
			txtTitle.setText(tabTitle);
			txtTitle.setVisibility(View.VISIBLE);
		}

		return rootView;
	}

	View createTabView(String tabText) {
		View rootView = createTabView();
		TextView txtTitle = ButterKnife.findById(rootView, R.id.txtTabTitle);
		txtTitle.setText(tabText);
		txtTitle.setVisibility(View.VISIBLE);
		return rootView;
	}

	/**
	 * Inflating with tabHost as parent but without attaching resolves the layout attributes. The
	 * replacement params use width 0 and weight 1, so the two tabs each take half the width.
	 */
	private View createTabView() {
		View rootView = LayoutInflater.from(this).inflate(R.layout.tab, tabHost, false);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		rootView.setLayoutParams(params);
		return rootView;
	}

	/**
	 * A background registration is requested only when Play Services are available and no
	 * registration id is stored yet. This relies on getRegistrationId returning a non-null string
	 * here.
	 */
	private void checkPlayService() {
		boolean playServicesAvailable = playServiceHelper.checkPlayServices(false);
		if (playServicesAvailable) {
			String registrationId = playServiceHelper.getRegistrationId();
			if (registrationId.isEmpty()) {
				playServiceHelper.registerInBackground();
			}
		}
	}

	@Override
	public void onAccountConnected() {
		// Order on connect: record the market install event, ensure push registration, then fetch
		// metadata in the language from the lang_code resource.
		eventsHelper.registerInstallMarket();
		checkPlayService();
		metadataModel.downloadMeta(getString(R.string.lang_code));
	}

	@Override
	public void onAccountDisconnected() {
		// check the account registration again
		accountManager.checkAccountRegistration();
	}

	private void sendPushIdEvent() {
		String registrationId = playServiceHelper.getRegistrationId();
		// A null or empty id skips the push-id event.
		if (!TextUtils.isEmpty(registrationId)) {
			eventsHelper.registerMarketPushId();
		}
	}

	@Override
	public void onMetadataUpdated() {
		// The version check runs before the installed-themes check on each update, but both are
		// guarded to run only once.
		checkAppVersion();
		checkInstalledThemes();
	}

	private void checkInstalledThemes() {
		if (!isInstalledThemesChecked) {
			// The flag is set before the call, so a metadata update raised during the check cannot
			// start a second one; onDestroy stops the checker.
			isInstalledThemesChecked = true;
			installedThemesManager.checkThemeStates(this);
		}
	}

	private void checkAppVersion() {
		if (!isVersionChecked) {
			Meta meta = metadataModel.getMeta();
			// For example, a build version of 13 shows the update dialog and 12 does not. The flag
			// below is set even when meta is null, so the comparison happens only on the first
			// update.
			if (meta != null && meta.getBuildVersion() > 12) {
				Log.i(TAG, "New app version available");
				FragmentManager fragmentManager = getSupportFragmentManager();
				Fragment installDialog = fragmentManager.findFragmentByTag(DIALOG_UPDATE_APP);
				// Skipped if a dialog with this tag already exists, for instance one restored by
				// the fragment manager after recreation.
				if (installDialog == null) {
					UpdateDialog dialog = UpdateDialog.newInstance();
					// Not cancelable, so back presses and outside touches do not dismiss the
					// update prompt.
					dialog.setCancelable(false);
					dialog.show(fragmentManager, DIALOG_UPDATE_APP);
				}
			}
			isVersionChecked = true;
		}
	}

	@Override
	public void onDownloadStarted() {
	}

	@Override
	public void onResponseError(RetrofitError retrofitError) {
	}

	@Override
	public void onThemeNeedsRestart(Theme theme) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment installRestartDialog = fragmentManager.findFragmentByTag(DIALOG_CONTINUE_THEME_INSTALL);
		// At most one restart dialog is shown at a time; repeated notifications while it is open
		// are dropped.
		if (installRestartDialog == null) {
			ThemeApplyDialog.newInstance(theme).show(fragmentManager, DIALOG_CONTINUE_THEME_INSTALL);
		}
	}

	@Override
	public void onThemeAppStatusChanged() {
		// The cached status is reset so later reads of theme status are rebuilt after the app
		// status changes.
		themeStatusHelper.resetCache();
	}
}
