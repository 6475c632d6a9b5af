/*
 * Checks ThemesListActivity for a single theme type and the My themes tab of MainActivity. The
 * PAID list should hold three themes, title itself from the type and show the up button. Clicking
 * a theme opens details with its id, and a recycled row must drop the upcoming look of its earlier
 * theme. My themes must list only installed theme packages, or a message when there are none.
 */
package com.talbevio.market.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.GridView;

import com.talbevio.market.AppTest;
import com.talbevio.market.R;
import com.talbevio.stubs.ThemeAppStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThemesListActivityTest extends AppTest {

    @Test
    public void listShowsOneTypeWithTitleAndBackAndOpensDetails() throws Exception {
        prefStorage.saveAccount(ACCOUNT);
        ThemesListActivity activity = Robolectric.buildActivity(ThemesListActivity.class,
                new Intent().putExtra(ThemesListActivity.EXTRA_THEME_TYPE, "PAID")).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter().getCount() == 3);

        assertEquals("Paid", activity.getTitle().toString());
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(trackerLog().contains("&cd=ThemesList"));

        // Position 1 is the second paid theme, whose id is 4; the row id argument 1 is not what
        // reaches the details intent.
        grid.performItemClick(null, 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, details.getLongExtra(ThemeDetailsActivity.EXTRA_THEME_ID, -1));
        assertEquals("PAID", details.getStringExtra(ThemeDetailsActivity.EXTRA_THEME_TYPE));
    }

    @Test
    public void rowRecycledFromAnUpcomingThemeShowsThePrice() throws Exception {
        // Marks the theme with dune_h.png as upcoming, so row 1 shows Soon.
        serveCatalogue("\"dune_h.png\", \"upcoming\": false", "\"dune_h.png\", \"upcoming\": true");
        prefStorage.saveAccount(ACCOUNT);
        ThemesListActivity activity = Robolectric.buildActivity(ThemesListActivity.class,
                new Intent().putExtra(ThemesListActivity.EXTRA_THEME_TYPE, "PAID")).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter().getCount() == 3);

        View row = grid.getAdapter().getView(1, null, grid);
        assertTrue(texts(row).contains("Soon"));
        // Row 1's view is passed back as convertView for position 0 and must swap Soon for the
        // $1.99 price.
        row = grid.getAdapter().getView(0, row, grid);

        assertTrue(texts(row).contains("$1.99"));
    }

    @Test
    public void myThemesListsOnlyInstalledThemes() throws Exception {
        ThemeAppStandIn.install(app, "com.talbevio.theme.ember", false);
        ThemeAppStandIn.install(app, "com.talbevio.theme.aurora", false);
        // An unrelated package is installed too and must not be listed, leaving two entries.
        installPackage("com.other.app");
        MainActivity activity = startMain();
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("myThemes");
        // The grid belongs to the tab's fragment and is null until that fragment's view exists,
        // hence the null check.
        waitUntil(() -> activity.findViewById(R.id.gridview) != null
                && ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount() == 2);

        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertTrue(texts(grid).containsAll(java.util.Arrays.asList("Aurora", "Ember", "Apply")));
        assertTrue(trackerLog().contains("&cd=MyAppsList"));
    }

    @Test
    public void myThemesTellsWhenNoneIsInstalled() throws Exception {
        MainActivity activity = startMain();
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("myThemes");
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("No themes installed"));
    }
}
