/*
 * Shows one theme category as a titled grid of cards. The parent calls showData with a category
 * and an image server URL; that call fills the adapter and rebuilds rows of horizontal
 * LinearLayouts from the adapter's item views. Featured categories give the first theme a row to
 * itself and pair the rest, while other categories pair every item. showData needs both the views
 * and the adapter, so it works only between onActivityCreated and onDestroyView.
 */
package com.talbevio.market.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talbevio.market.BaseFragment;
import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeCategory;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.ui.ThemeDetailsActivity;
import com.talbevio.market.ui.ThemesListActivity;
import com.talbevio.market.ui.adapter.HomeThemesAdapter;
import com.talbevio.market.ui.adapter.ThemesAdapter;
import com.talbevio.market.utils.ActivityTasks;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.TrackingHelper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Grid preview for one theme category
 */
public class GridPreviewFragment extends BaseFragment {

    private static final String TAG = GridPreviewFragment.class.getSimpleName();

    ThemesAdapter adapter;
    /**
     * Set by showData and null until then, so onSeeAllClick and onThemeItemClick assume a category
     * has already been shown.
     */
    private ThemeType themeType;

    @Inject ThemeStatusHelper themeStatusHelper;
    @Inject ActivityTasks activityTasks;
    @Inject PrefStorage prefStorage;
    @Inject TrackingHelper trackingHelper;

    @InjectView(R.id.txtListName) TextView txtListName;
    @InjectView(R.id.txtShowAll) TextView txtShowAll;
    @InjectView(R.id.layoutContent) LinearLayout layoutContent;

    public static GridPreviewFragment newInstance() {
        return new GridPreviewFragment();
    }

    public GridPreviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_grid_preview, container, false);
        ButterKnife.inject(this, layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The featured flag reads themeType as it is right now. On first creation that is null,
        // because showData cannot run before this adapter exists, so showData turns featured mode
        // on itself.
        adapter = new HomeThemesAdapter(getActivity(), new ArrayList<Theme>(),
                themeStatusHelper, themeType == ThemeType.FEATURED, activityTasks,
                prefStorage, trackingHelper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    public void showData(ThemeCategory themeCategory, String imageServerUrl) {
        txtListName.setText(themeCategory.getCategoryName());
        themeType = themeCategory.getThemeType();

        // The cast is needed because only HomeThemesAdapter has this setter.
        if (themeType == ThemeType.FEATURED) {
            ((HomeThemesAdapter) adapter).setShowFirstHorizontal(true);
        }

        ArrayList<Theme> themes = themeCategory.getThemes();

        adapter.clear();
        adapter.setImageServerUrl(imageServerUrl);
        adapter.addAll(themes);

        int minItemCount = themeType.getMinItemCount();
        // Example: with a minimum of 4, a category of 4 or more themes shows the link and one of 3
        // hides it. The HIDDEN_SEE_ALL value hides the link whatever the count.
        if (minItemCount != ThemeType.HIDDEN_SEE_ALL && themes.size() >= minItemCount) {
            txtShowAll.setVisibility(View.VISIBLE);
        } else {
            txtShowAll.setVisibility(View.GONE);
        }

        generateContent();
    }

    void generateContent() {
        // Rows are rebuilt from scratch on every call, so repeated showData calls do not stack old
        // rows.
        layoutContent.removeAllViews();

        int i = 0;
        // Example: 5 featured themes give the rows [0], [1,2], [3,4], while 5 ordinary themes give
        // [0,1], [2,3], [4].
        if (themeType == ThemeType.FEATURED && adapter.getCount() > 0) {
            addItems(0, false);
            i = 1;
        }

        for (; i < adapter.getCount(); i += 2) {
            addItems(i, true);
        }
    }

    /**
     * Each row gets a middle divider, and each card has zero width with weight 1. Two cards
     * therefore split the width evenly, and a single card fills the whole row.
     */
    private void addItems(int startIndex, boolean addSecond) {
        LinearLayout l = new LinearLayout(getActivity());
        l.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setDividerDrawable(getResources().getDrawable(R.drawable.grid_preview_divider_vertical));
        l.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        layoutContent.addView(l);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        l.addView(generateThemeView(startIndex), lp);
        // The bound check ends the last pair early when the count is odd.
        if (startIndex + 1 < adapter.getCount() && addSecond) {
            l.addView(generateThemeView(startIndex + 1), lp);
        }
    }

    private View generateThemeView(final int index) {
        // No view is recycled (null convertView). The theme id is captured now, so a later click
        // targets the theme that was at this index when the row was built.
        View v = adapter.getView(index, null, layoutContent);
        final long themeId = adapter.getItem(index).getId();
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onThemeItemClick(themeId);
            }
        });

        return v;
    }

    @OnClick(R.id.txtShowAll)
    void onSeeAllClick() {
        Intent i = new Intent(getActivity(), ThemesListActivity.class);
        i.putExtra(ThemesListActivity.EXTRA_THEME_TYPE, themeType.name());
        startActivity(i);
    }

    void onThemeItemClick(long themeId) {
        // Upcoming themes appear in the grid but cannot be opened.
        if (themeType == ThemeType.UPCOMING) {
            Log.i(TAG, "Ignoring upcoming item click");
        } else {
            Intent i = new Intent(getActivity(), ThemeDetailsActivity.class);
            i.putExtra(ThemeDetailsActivity.EXTRA_THEME_ID, themeId);
            i.putExtra(ThemeDetailsActivity.EXTRA_THEME_TYPE, themeType.name());

            startActivity(i);
        }
    }

}
