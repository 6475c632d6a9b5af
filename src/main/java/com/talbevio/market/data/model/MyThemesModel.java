/*
 * Narrows the MY_THEMES list to the themes whose package is installed, checking them on a
 * background task. Each finished load cancels any unfinished filter task and starts a fresh one
 * over a copy of the data. When that task completes on the main thread, its result replaces the
 * filtered list and listeners are notified. getThemes returns this filtered list, not the full
 * list kept by the parent.
 */
package com.talbevio.market.data.model;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.data.network.ThemesRestService;
import com.talbevio.market.utils.ThemeStatusHelper;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows only those loaded themes whose packages are installed.
 */
public class MyThemesModel extends ThemesModel {
    private static final String TAG = MyThemesModel.class.getSimpleName();

    /**
     * Replaced in place, so callers that hold the list from getThemes see later results.
     */
    final ArrayList<Theme> filteredThemes = new ArrayList<>();
    private final Provider<FilterTask> filterTaskProvider;

    private FilterTask filterTask;

    public MyThemesModel(ThemesRestService restService, Provider<FilterTask> filterTaskProvider) {
        super(ThemeType.MY_THEMES, restService);
        this.filterTaskProvider = filterTaskProvider;

        Log.v(TAG, "Creating MyThemesModel instance");
    }

    @Override
    public ArrayList<Theme> getThemes() {
        return filteredThemes;
    }

    @Override
    void handleLoadedData(ArrayList<Theme> data) {
        // A cancelled AsyncTask does not run onPostExecute, so results from an earlier load never
        // overwrite newer ones.
        if (filterTask != null && filterTask.getStatus() != AsyncTask.Status.FINISHED) {
            filterTask.cancel(true);
        }

        filterTask = filterTaskProvider.get();

        // With null data a task is still taken but never run, and filteredThemes keeps its old
        // contents without any notification.
        if (data != null) {
            filterTask.setFilterListener(new FilterListener() {
                @Override
                public void onListFiltered(ArrayList<Theme> themes) {
                    onResultsFiltered(themes);
                }
            });
            // Copies the list into an array, so later changes to the parent's list do not affect
            // this run.
            filterTask.execute(data.toArray(new Theme[data.size()]));
        }
    }

    void onResultsFiltered(@NonNull ArrayList<Theme> filteredThemes) {
        this.filteredThemes.clear();
        this.filteredThemes.addAll(filteredThemes);
        notifyListeners();
    }

    interface FilterListener {
        void onListFiltered(ArrayList<Theme> themes);
    }

    public static class FilterTask extends AsyncTask<Theme, Void, ArrayList<Theme>> {
        private final ThemeStatusHelper themeStatusHelper;

        FilterListener filterListener;

        @Inject
        public FilterTask(ThemeStatusHelper themeStatusHelper) {
            this.themeStatusHelper = themeStatusHelper;
        }

        public void setFilterListener(FilterListener filterListener) {
            this.filterListener = filterListener;
        }

        @Override
        protected ArrayList<Theme> doInBackground(Theme... unfilteredThemes) {
            ArrayList<Theme> results = new ArrayList<>();
            for (Theme theme : unfilteredThemes) {
                // Uses the helper's cached install check; kept themes stay in their input order.
                if (themeStatusHelper.isPackageInstalledCache(theme.getGooglePackageName())) {
                    results.add(theme);
                }
            }

            return results;
        }

        @Override
        protected void onPostExecute(ArrayList<Theme> themes) {
            if (filterListener != null) {
                filterListener.onListFiltered(themes);
            }
        }
    }
}
