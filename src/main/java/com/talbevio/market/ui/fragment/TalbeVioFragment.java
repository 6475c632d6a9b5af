/*
 * Builds the home screen as a stack of per-category GridPreviewFragments and feeds them data as it
 * arrives. onCreateView adds one padded container for each home-visible ThemeType, then adds or
 * reattaches a child fragment tagged with the type's name. onStart subscribes to both models and
 * loads metadata when an account is stored; onMetadataUpdated then loads themes.
 * onHomePageDataUpdated pushes each category into its fragment and hides empty sections. onStop
 * unsubscribes, so these callbacks arrive only between onStart and onStop.
 */
package com.talbevio.market.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talbevio.market.BaseFragment;
import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.ThemeCategory;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.model.HomeDataListener;
import com.talbevio.market.data.model.HomeModel;
import com.talbevio.market.data.model.MetadataListener;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.ui.widget.StatusWidget;
import com.talbevio.market.utils.TrackingHelper;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Home screen
 */
public class TalbeVioFragment extends BaseFragment implements HomeDataListener,
        MetadataListener, StatusWidget.ErrorIndicatorListener {

    private static final String TAG = TalbeVioFragment.class.getSimpleName();

    /**
     * Offset added to each ThemeType ordinal to form the container view ids. Example: ordinal 2
     * gives 1002, and each type gets a distinct id because ordinals are distinct.
     */
    final int idAddition = 1000;

    @Inject HomeModel homeModel;
    @Inject MetadataModel metadataModel;
    @Inject PrefStorage prefStorage;
    @Inject TrackingHelper trackingHelper;

    @InjectView(R.id.layoutContent) LinearLayout layoutContent;
    @InjectView(R.id.statusWidget) StatusWidget statusWidget;

    public TalbeVioFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_air_themes, container, false);
        ButterKnife.inject(this, layout);

        statusWidget.setMainContent(layoutContent);

        createFragments();

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();

        homeModel.addListener(this);
        metadataModel.addListener(this);

        // With no stored account nothing is requested, so the metadata, themes and display chain
        // never starts.
        if (!TextUtils.isEmpty(prefStorage.getAccount())) {
            metadataModel.loadMeta(getString(R.string.lang_code));
        } else {
            Log.w(TAG, "User isn't loged in");
        }

        trackingHelper.screenMainPage();
    }

    @Override
    public void onStop() {
        super.onStop();

        homeModel.removeListener(this);
        metadataModel.removeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    @Override
    public void onHomePageDataUpdated() {
        // Posting puts the UI work on the content view's message queue, where it runs on the main
        // thread after this callback returns. By then the view may be destroyed, which is why the
        // widget that ButterKnife.reset clears is checked for null first.
        layoutContent.post(new Runnable() {
            @Override
            public void run() {
                if (statusWidget == null) {
                    Log.w(TAG, "View already destroyed");
                    return;
                }

                statusWidget.showMainContent();

                for (ThemeType themeType : ThemeType.values()) {
                    if (themeType.isVisibleInHome()) {
                        GridPreviewFragment fragment = getGridPreviewFragment(themeType);
                        ThemeCategory category = homeModel.getThemesCategory(themeType);

                        // Fragments that are not resumed are skipped, because showData touches
                        // their views and adapter; such a section keeps its previous content.
                        if (fragment != null && fragment.isResumed()) {
                            fragment.showData(category, metadataModel.getMeta().getImgRepo());

                            // A category with zero themes hides the whole container, including its
                            // padding and background, not just the fragment's view.
                            boolean visible = category.getThemes().size() > 0;
                            View fragmentView = fragment.getView();
                            if (fragmentView != null) {
                                // attached to parent with id=fragment.getId()
                                View parent = (View) fragmentView.getParent();
                                if (parent != null) {
                                    parent.setVisibility(visible ? View.VISIBLE : View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void createFragments() {
        for (ThemeType themeType : ThemeType.values()) {
            if (themeType.isVisibleInHome()) {
                Resources r = getResources();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                LinearLayout l = new LinearLayout(getActivity());
                l.setLayoutParams(lp);
                l.setPadding(
                        r.getDimensionPixelOffset(R.dimen.home_content_padding_left),
                        r.getDimensionPixelOffset(R.dimen.home_content_padding_top),
                        r.getDimensionPixelOffset(R.dimen.home_content_padding_right),
                        r.getDimensionPixelOffset(R.dimen.home_content_padding_bottom)
                );
                // Example: the type with ordinal 0 gets container id 1000, the same id the add
                // transaction below uses to place its fragment.
                int containerId = idAddition + themeType.ordinal();
                l.setId(containerId);
                layoutContent.addView(l);

                if (themeType == ThemeType.FEATURED) {
                    l.setBackgroundResource(R.drawable.content_bg);
                } else if (themeType == ThemeType.UPCOMING) {
                    l.setBackgroundResource(R.drawable.content_smaller_bg);
                }

                //add grid preview to linear layout
                GridPreviewFragment fragment = getGridPreviewFragment(themeType);
                // When the child manager already holds a fragment under this tag, for example one
                // restored after recreation, it is reattached instead of added again, which would
                // create a duplicate.
                if (fragment == null) {
                    fragment = GridPreviewFragment.newInstance();
                    getChildFragmentManager().beginTransaction()
                            .add(containerId, fragment, themeType.name())
                            .commit();
                } else {
                    getChildFragmentManager().beginTransaction()
                            .attach(fragment)
                            .commit();
                }
            }
        }
    }

    @Nullable
    private GridPreviewFragment getGridPreviewFragment(ThemeType themeType) {
        FragmentManager fm = getChildFragmentManager();
        // The lookup matches the enum name used as the tag when the fragment was added. It can
        // return null, for example before the first add transaction has executed.
        return (GridPreviewFragment) fm.findFragmentByTag(themeType.name());
    }

    @Override
    public void onDownloadStarted() {
        super.onDownloadStarted();
        statusWidget.setLoadingIndicatorVisible(true);
    }

    @Override
    public void onMetadataUpdated() {
        // Metadata must arrive before themes are requested, because its image repository is later
        // passed to each grid.
        homeModel.loadThemes(getString(R.string.lang_code));
    }

    @Override
    public void onResponseError(RetrofitError error) {
        super.onResponseError(error);
        // This fragment passes itself as the listener, so a tap on the error view retries from the
        // metadata step.
        statusWidget.setErrorViewVisible(true, this);
    }

    @Override
    public void onErrorIndicatorClick() {
        metadataModel.loadMeta(getString(R.string.lang_code));
    }
}
