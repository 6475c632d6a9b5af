/*
 * Feeds package broadcasts to the receiver that the manifest registers and checks what follows. An
 * added theme package is queued as a THEME_INSTALL event, EventsService is started with
 * ACTION_SEND_EVENTS, and the myThemes tab comes to list the theme. A removal in the second test
 * must queue nothing and start no service.
 */
package com.talbevio.market.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;

import com.talbevio.market.AppTest;
import com.talbevio.market.data.entity.Event;
import com.talbevio.market.ui.MainActivity;
import com.talbevio.stubs.ThemeAppStandIn;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThemesStatusReceiverTest extends AppTest {

    @Test
    public void installedThemeIsQueuedSentAndListed() throws Exception {
        MainActivity activity = startMain();
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("myThemes");
        // Seeing the empty message first shows the tab has loaded, so the later "Aurora" shows the
        // list changed after the install.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("No themes installed"));
        // Drops the services started so far, so the check below sees the one the receiver starts.
        shadowOf(app).clearStartedServices();

        // The theme app is put on the Robolectric device before the broadcast, as it would be on a
        // real device.
        ThemeAppStandIn.install(app, "com.talbevio.theme.aurora", false);
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.talbevio.theme.aurora")));

        assertTrue(prefStorage.getEventsQueue().contains(
                new Event(Event.EventType.THEME_INSTALL, "com.talbevio.theme.aurora")));
        assertEquals(EventsService.ACTION_SEND_EVENTS, shadowOf(app).getNextStartedService().getAction());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Aurora"));
    }

    @Test
    public void nothingIsQueuedWithoutAnAccount() throws Exception {
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.talbevio.theme.aurora")));

        assertTrue(prefStorage.getEventsQueue().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Hands the broadcast to the receivers that the manifest registers for it, as the system does.
     */
    private void deliver(Intent intent) throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must match; it is made through its no-argument constructor and
        // called directly on the test thread.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
    }
}
