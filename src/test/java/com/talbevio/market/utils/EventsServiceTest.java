/*
 * Starts EventsService over events queued in PrefStorage and checks what it sent, using the
 * requests that the local shop server records, and what stayed in the queue. The first test
 * expects four requests in queue order, with the com.other.app event dropped. The second expects
 * one try and three retries against a stopped server, with the event kept.
 */
package com.talbevio.market.utils;

import android.content.Intent;

import com.talbevio.market.AppTest;
import com.talbevio.market.data.entity.Event;
import com.talbevio.stubs.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventsServiceTest extends AppTest {

    @Test
    public void queuedEventsAreSentOldestFirstSkippingOtherPackages() throws Exception {
        prefStorage.saveAccount(ACCOUNT);
        prefStorage.addToEventQueue(new Event(Event.EventType.MARKET_UPDATE, null));
        prefStorage.addToEventQueue(new Event(Event.EventType.THEME_INSTALL, "com.other.app"));
        prefStorage.addToEventQueue(new Event(Event.EventType.THEME_INSTALL, "com.talbevio.theme.aurora"));
        prefStorage.addToEventQueue(new Event(Event.EventType.THEME_UNINSTALL, "com.talbevio.theme.basalt"));
        prefStorage.addToEventQueue(new Event(Event.EventType.THEME_PUSHID, "com.talbevio.theme.basalt"));
        // The server's list of events is static and keeps those of earlier tests, so this count
        // marks where this test's requests begin.
        int sent = ShopServer.events().size();

        EventsService service = start();
        // Waiting for stopSelf makes the assertions below run only after the service has finished
        // with the queue.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());

        assertTrue(prefStorage.getEventsQueue().isEmpty());
        List<String> events = ShopServer.events();
        events = events.subList(sent, events.size());
        // Five events were queued and four sent: the com.other.app event leaves the queue without
        // a request.
        assertEquals(4, events.size());
        assertTrue(events.get(0).startsWith("/market/install?"));
        assertTrue(events.get(1).startsWith("/theme/install?"));
        assertTrue(events.get(1).contains("packagename=com.talbevio.theme.aurora"));
        assertTrue(events.get(2).startsWith("/theme/uninstall?"));
        assertTrue(events.get(3).startsWith("/theme/pushid?"));
        assertTrue(events.get(3).contains("email=user%40example.com"));
        assertFalse(events.toString().contains("com.other.app"));
    }

    @Test
    public void sendingStopsAfterThreeRetriesKeepingTheEvent() throws Exception {
        ShopServer.stop();
        prefStorage.saveAccount(ACCOUNT);
        prefStorage.addToEventQueue(new Event(Event.EventType.MARKET_UPDATE, null));

        EventsService service = start();
        waitUntil(() -> shadowOf(service).isStoppedBySelf());

        assertEquals(1, prefStorage.getEventsQueue().size());
        int attempts = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Retrofit")) {
            // Attempts are counted from Retrofit's request log of the /meta call; four is the
            // first try plus three retries.
            attempts += item.msg.startsWith("---> HTTP GET https://data.shop.example/meta") ? 1 : 0;
        }
        assertEquals(4, attempts);
    }

    private static EventsService start() {
        // startCommand(0, 1) delivers the intent with no flags and start id 1; get returns the
        // service so the tests can reach its shadow.
        return Robolectric.buildService(EventsService.class, new Intent(EventsService.ACTION_SEND_EVENTS))
                .create().startCommand(0, 1).get();
    }
}
