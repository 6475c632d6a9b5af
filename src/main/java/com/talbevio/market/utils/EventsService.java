/*
 * Android service that starts an event upload through ThemeEventsHelper when it receives the
 * sendEvents action, and stops itself when the helper reports that the upload is done. It
 * registers itself as the helper's listener before starting, and on destroy clears that listener
 * and stops the helper.
 */
package com.talbevio.market.utils;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.talbevio.market.BaseIntentService;

import javax.inject.Inject;

public class EventsService extends BaseIntentService implements ThemeEventsHelper.ThemesStatusListener {
    public static final String ACTION_SEND_EVENTS = "sendEvents";
    private static final String TAG = EventsService.class.getSimpleName();
    @Inject
    ThemeEventsHelper eventsHelper;
    /**
     * Set when an upload starts, so repeated sendEvents commands during this service's life do not
     * start a second one.
     */
    boolean isUploading = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getAction().equals(ACTION_SEND_EVENTS)) {
            if (!isUploading) {
                Log.d(TAG, "Starting upload");
                isUploading = true;
                eventsHelper.setListener(this);
                eventsHelper.startSendingEvents();
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed unless a new start command arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onStatusUploadDone() {
        Log.d(TAG, "Done upload");
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // The helper holds this service as its listener; clearing it drops that reference before
        // the helper is stopped.
        eventsHelper.setListener(null);
        eventsHelper.stop();
        super.onDestroy();
    }
}
