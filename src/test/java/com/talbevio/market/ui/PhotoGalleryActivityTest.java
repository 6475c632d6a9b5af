/*
 * Opens the gallery on the middle of three screenshots and steps with the arrows to both ends. At
 * each end of the pager the matching arrow must hide. After the activity finishes and is
 * destroyed, a tracker hit must carry the value 2, the furthest page reached.
 */
package com.talbevio.market.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talbevio.market.AppTest;
import com.talbevio.market.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PhotoGalleryActivityTest extends AppTest {

    @Test
    public void galleryPagesFromTheTappedScreenshotAndTracksTheFurthest() {
        ActivityController<PhotoGalleryActivity> controller = Robolectric.buildActivity(PhotoGalleryActivity.class,
                new Intent().putStringArrayListExtra(PhotoGalleryActivity.EXTRA_PHOTOS,
                                new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")))
                        .putExtra(PhotoGalleryActivity.EXTRA_SELECTED_POSITION, 1)
                        .putExtra(PhotoGalleryActivity.EXTRA_THEME_NAME, "Aurora")).setup();
        PhotoGalleryActivity activity = controller.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pagerPhotos);
        View left = activity.findViewById(R.id.imgScrollLeft);
        View right = activity.findViewById(R.id.imgScrollRight);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        // From page 1, one step right reaches page 2, the last, so the right arrow goes GONE.
        right.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, right.getVisibility());

        left.performClick();
        // Two steps left reach page 0 and hide the left arrow; the furthest page stays 2.
        left.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, left.getVisibility());

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
        // Tracker entries are read only after pause, stop and destroy have run.
        controller.pause().stop().destroy();
        assertTrue(trackerLog().contains("&cd=ScreenshotsGallery"));
        assertTrue(trackerLog().contains("&ea=SwipeScreenshotsFull"));
        assertTrue(trackerLog().contains("&ev=2"));
    }
}
