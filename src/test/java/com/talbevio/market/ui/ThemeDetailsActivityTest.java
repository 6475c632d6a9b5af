/*
 * Opens ThemeDetailsActivity for themes from the served catalogue and checks what it shows and
 * starts. Covered are price and install label, the coming-soon state, store and apply actions, the
 * gallery opened by a tap, and the error view with retry. The open helper loads home first, builds
 * the activity from an id-and-type intent, then waits until a theme name shows. Theme 2 of type
 * PAID is the paid theme in package com.talbevio.theme.basalt.
 */
package com.talbevio.market.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talbevio.market.AppTest;
import com.talbevio.market.R;
import com.talbevio.market.data.entity.Event;
import com.talbevio.stubs.ShopServer;
import com.talbevio.stubs.ThemeAppStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThemeDetailsActivityTest extends AppTest {

    @Test
    public void detailsShowTheThemeAndReportItsPushId() throws Exception {
        ThemeDetailsActivity activity = open(2, "PAID");

        assertEquals("Dark stone with sharp white icons.", text(activity, R.id.txtDescription));
        assertEquals("$1.99", text(activity, R.id.txtPrice));
        assertEquals("Install", text(activity, R.id.txtLabelInstall));
        assertEquals(View.GONE, activity.findViewById(R.id.txtFlagSoon).getVisibility());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pagerPhotos)).getAdapter().getCount());
        // Viewing a theme queues a THEME_PUSHID event carrying its package name.
        assertTrue(prefStorage.getEventsQueue().contains(
                new Event(Event.EventType.THEME_PUSHID, "com.talbevio.theme.basalt")));
        assertTrue(trackerLog().contains("&cd=AppDetails"));
        assertTrue(trackerLog().contains("&ea=ViewTheme"));
    }

    @Test
    public void upcomingThemeIsFlaggedSoonWithoutInstall() throws Exception {
        ThemeDetailsActivity activity = open(8, "UPCOMING");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtFlagSoon).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtLabelInstall).getVisibility());
        // INVISIBLE rather than GONE, so the hidden price keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtPrice).getVisibility());
    }

    @Test
    public void installOpensTheStorePageAndKeepsThePackage() throws Exception {
        ThemeDetailsActivity activity = open(2, "PAID");

        activity.findViewById(R.id.txtLabelInstall).performClick();

        // Install opens the store page for the theme's package and saves that package as the last
        // installed app.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.talbevio.theme.basalt", store.getDataString());
        assertEquals("com.talbevio.theme.basalt", prefStorage.getLastInstalledApp());
        assertTrue(trackerLog().contains("&ea=ClickInstall"));
    }

    @Test
    public void applyOpensTheInstalledTheme() throws Exception {
        // With the package present, the same button reads Apply and launches the theme itself
        // instead of the store.
        ThemeAppStandIn.install(app, "com.talbevio.theme.basalt", false);
        ThemeDetailsActivity activity = open(2, "PAID");
        assertEquals("Apply", text(activity, R.id.txtLabelInstall));

        activity.findViewById(R.id.txtLabelInstall).performClick();

        assertEquals("com.talbevio.theme.basalt", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(trackerLog().contains("&ea=ClickApply"));
    }

    @Test
    public void screenshotTapOpensTheGalleryAtThatPage() throws Exception {
        ThemeDetailsActivity activity = open(1, "FEATURED");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pagerPhotos);
        // Jumps without animation so the tap lands on page 1 at once.
        pager.setCurrentItem(1, false);

        long now = SystemClock.uptimeMillis();
        // A down and an up at one point 10 ms apart form a tap. Idling a second lets delayed click
        // handling run.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Screenshot names become full URLs, and the tapped page 1 is passed as the selected
        // position.
        assertEquals(Arrays.asList("https://data.shop.example/img/aurora_1.png", "https://data.shop.example/img/aurora_2.png",
                "https://data.shop.example/img/aurora_3.png"), gallery.getStringArrayListExtra(PhotoGalleryActivity.EXTRA_PHOTOS));
        assertEquals(1, gallery.getIntExtra(PhotoGalleryActivity.EXTRA_SELECTED_POSITION, -1));
        assertEquals("Aurora", gallery.getStringExtra(PhotoGalleryActivity.EXTRA_THEME_NAME));
    }

    @Test
    public void errorViewRetriesUnlessACachedCopyShows() throws Exception {
        openHome();
        // With home loaded and the server then stopped, details for theme 3 fail and show the
        // try-again button.
        ShopServer.stop();
        ThemeDetailsActivity activity = Robolectric.buildActivity(ThemeDetailsActivity.class, intent(3, "FREE")).setup().get();
        View tryAgain = activity.findViewById(R.id.btnTryAgain);
        waitUntil(tryAgain::isShown);

        ShopServer.start();
        // Once the server is back, try again fetches the theme and its name appears.
        tryAgain.performClick();
        waitUntil(() -> "Coral".equals(text(activity, R.id.txtThemeName)));

        ShopServer.stop();
        // A fresh activity shows Coral while the server is down, from the copy fetched before.
        ThemeDetailsActivity cached = Robolectric.buildActivity(ThemeDetailsActivity.class, intent(3, "FREE")).setup().get();
        waitUntil(() -> "Coral".equals(text(cached, R.id.txtThemeName)));
        // Extra looper rounds give a late failure time to surface before checking that no error
        // view replaced the cached theme.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(cached.findViewById(R.id.btnTryAgain).isShown());
        assertTrue(cached.findViewById(R.id.txtThemeName).isShown());
    }

    private ThemeDetailsActivity open(long themeId, String themeType) throws InterruptedException {
        openHome();
        ThemeDetailsActivity activity = Robolectric.buildActivity(ThemeDetailsActivity.class, intent(themeId, themeType))
                .setup().get();
        // A non-empty theme name is the sign that the theme's data has been bound.
        waitUntil(() -> text(activity, R.id.txtThemeName).length() > 0);
        return activity;
    }

    private static Intent intent(long themeId, String themeType) {
        return new Intent().putExtra(ThemeDetailsActivity.EXTRA_THEME_ID, themeId)
                .putExtra(ThemeDetailsActivity.EXTRA_THEME_TYPE, themeType);
    }

    private static String text(ThemeDetailsActivity activity, int id) {
        // Assumes the view is a TextView; any other view type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
