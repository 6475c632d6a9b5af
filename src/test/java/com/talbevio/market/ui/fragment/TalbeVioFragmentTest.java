/*
 * Checks the home tab. Each theme type gets a GridPreviewFragment child tagged with the type name,
 * holding rows of themes under a header with an optional Show all link. Tests wait until Iris
 * appears as the sign home is bound, then read texts, row sizes and link visibility, or click
 * through to the list and details. The empty-category and error cases change what ShopServer
 * serves.
 */
package com.talbevio.market.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbevio.market.AppTest;
import com.talbevio.market.R;
import com.talbevio.market.data.entity.ThemeType;
import com.talbevio.market.ui.MainActivity;
import com.talbevio.market.ui.ThemeDetailsActivity;
import com.talbevio.market.ui.ThemesListActivity;
import com.talbevio.stubs.ShopServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TalbeVioFragmentTest extends AppTest {

    @Test
    public void homeShowsEachCategoryWithItsThemes() throws Exception {
        MainActivity activity = startMain();
        waitUntil(() -> texts(home(activity)).contains("Iris"));

        List<String> texts = texts(home(activity));
        // The first eleven texts are header and Show all. Then, for each of Aurora, Basalt and
        // Coral, come name, price or Free, and install label.
        assertEquals(Arrays.asList("Featured", "Show all", "Aurora", "Free", "Install", "Basalt", "$1.99", "Install",
                "Coral", "Free", "Install"), texts.subList(0, 11));
        for (String text : new String[]{"Paid", "Dune", "$0.99", "New", "Ember", "Upcoming", "Halo", "Soon"}) {
            assertTrue(text, texts.contains(text));
        }
        assertTrue(trackerLog().contains("&cd=Home"));
    }

    @Test
    public void rowsAndShowAllFollowTheType() throws Exception {
        MainActivity activity = startMain();
        waitUntil(() -> texts(home(activity)).contains("Iris"));

        // Themes per row: FEATURED holds one then two, FREE two and two, NEW two then one.
        assertEquals(Arrays.asList(1, 2), rows(activity, ThemeType.FEATURED));
        assertEquals(Arrays.asList(2, 2), rows(activity, ThemeType.FREE));
        assertEquals(Arrays.asList(2, 1), rows(activity, ThemeType.NEW));
        assertEquals(View.VISIBLE, showAll(activity, ThemeType.FEATURED));
        assertEquals(View.VISIBLE, showAll(activity, ThemeType.FREE));
        assertEquals(View.GONE, showAll(activity, ThemeType.PAID));
        assertEquals(View.GONE, showAll(activity, ThemeType.UPCOMING));
    }

    @Test
    public void showAllAndItemClicksOpenTheListAndDetails() throws Exception {
        MainActivity activity = startMain();
        waitUntil(() -> texts(home(activity)).contains("Iris"));
        GridPreviewFragment featured = preview(activity, ThemeType.FEATURED);

        featured.txtShowAll.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemesListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("FEATURED", list.getStringExtra(ThemesListActivity.EXTRA_THEME_TYPE));

        ((ViewGroup) featured.layoutContent.getChildAt(1)).getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getLongExtra(ThemeDetailsActivity.EXTRA_THEME_ID, -1));

        ((ViewGroup) preview(activity, ThemeType.UPCOMING).layoutContent.getChildAt(0)).getChildAt(0).performClick();
        // Tapping an upcoming theme starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyCategoryIsHidden() throws Exception {
        // Drops the Upcoming type from the theme listing it, which leaves that category empty.
        serveCatalogue("\"types\": [\"Upcoming\"]", "\"types\": []");
        MainActivity activity = startMain();
        waitUntil(() -> texts(home(activity)).contains("Glacier"));

        // Category containers carry the id 1000 plus the type's ordinal.
        assertEquals(View.GONE, activity.findViewById(1000 + ThemeType.UPCOMING.ordinal()).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(1000 + ThemeType.FREE.ordinal()).getVisibility());
    }

    @Test
    public void errorViewRetriesOnceTheServerIsBack() throws Exception {
        // Stopping ShopServer before start makes the first home load fail and show the try-again
        // button.
        ShopServer.stop();
        MainActivity activity = startMain();
        View tryAgain = activity.findViewById(R.id.btnTryAgain);
        waitUntil(() -> tryAgain.isShown());

        ShopServer.start();
        tryAgain.performClick();

        waitUntil(() -> texts(home(activity)).contains("Aurora"));
    }

    private static View home(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("talbeVio").getView();
    }

    private static GridPreviewFragment preview(MainActivity activity, ThemeType type) {
        // Each preview is a child fragment of the home fragment, found by the type's enum name.
        return (GridPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("talbeVio")
                .getChildFragmentManager().findFragmentByTag(type.name());
    }

    private static List<Integer> rows(MainActivity activity, ThemeType type) {
        LinearLayout content = preview(activity, type).layoutContent;
        Integer[] rows = new Integer[content.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            // Each row is a ViewGroup whose child count is the number of themes in it.
            rows[i] = ((ViewGroup) content.getChildAt(i)).getChildCount();
        }
        return Arrays.asList(rows);
    }

    private static int showAll(MainActivity activity, ThemeType type) {
        return preview(activity, type).txtShowAll.getVisibility();
    }
}
