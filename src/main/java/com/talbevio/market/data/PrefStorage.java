/*
 * Keeps the account, the last installed package name, metadata and a queue of events in
 * SharedPreferences, turning objects into JSON with Gson. Every queue change reads the whole list,
 * changes it in memory and writes the full list back. Each write uses commit, which is
 * synchronous.
 */
package com.talbevio.market.data;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.talbevio.market.data.entity.Event;
import com.talbevio.market.data.entity.Meta;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class incapsulates methods for storing pref preferences
 */
@SuppressLint("CommitPrefEdits")
public class PrefStorage {
    private static final String TAG = PrefStorage.class.getSimpleName();
    static final String PREF_LAST_INSTALLED = "lastInstalled";
    static final String PREF_ACCOUNT = "account";
    static final String PREF_META = "meta";
    static final String PREF_EVENT_QUEUE = "event_queue";
    private final SharedPreferences prefs;
    private final Gson gson;

    @Inject
    public PrefStorage(SharedPreferences prefs, Gson gson) {
        this.prefs = prefs;
        this.gson = gson;
    }

    public void saveAccount(@Nullable String account) {
        // commit blocks until the write finishes. Passing null makes getAccount return null again.
        prefs.edit()
                .putString(PREF_ACCOUNT, account)
                .commit();
    }

    @Nullable
    public String getAccount() {
        return prefs.getString(PREF_ACCOUNT, null);
    }

    @Nullable
    public Meta getMeta() {
        Meta meta = null;
        String json = prefs.getString(PREF_META, null);
        // A missing or empty value gives null, and JSON that fails to parse is logged and also
        // gives null.
        if (!TextUtils.isEmpty(json)) {
            try {
                meta = gson.fromJson(json, Meta.class);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "", e);
            }
        }
        return meta;
    }

    public void saveMeta(@Nullable Meta meta) {
        String json = null;
        // A null meta stores null, so a later getMeta returns null.
        if (meta != null) {
            json = gson.toJson(meta);
        }

        prefs.edit()
                .putString(PREF_META, json)
                .commit();
    }

    @NonNull
    public ArrayList<Event> getEventsQueue() {
        ArrayList<Event> events = new ArrayList<>();
        String json = prefs.getString(PREF_EVENT_QUEUE, null);
        // A missing or empty value gives a new empty list. The TypeToken carries the element type,
        // which Gson could not get from the erased List class.
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<Event>>() {}.getType();
            events = gson.fromJson(json, type);
        }
        return events;
    }

    public void addToEventQueue(@NonNull Event event) {
        ArrayList<Event> events = getEventsQueue();
        events.add(event);
        prefs.edit().putString(PREF_EVENT_QUEUE, gson.toJson(events)).commit();
    }


    public void removeFromEventQueueFirst() {
        ArrayList<Event> events = getEventsQueue();
        // Guarded so an empty queue is neither changed nor written. The oldest entry sits at index
        // 0 because addToEventQueue appends at the end.
        if (events.size() > 0) {
            events.remove(0);
            prefs.edit().putString(PREF_EVENT_QUEUE, gson.toJson(events)).commit();
        }
    }

    public void removeFromEventQueue(@NonNull Event event) {
        ArrayList<Event> events = getEventsQueue();
        // Removes the first entry equal by event type and package name, per Event.equals. The list
        // is written back even when nothing matched.
        events.remove(event);
        prefs.edit().putString(PREF_EVENT_QUEUE, gson.toJson(events)).commit();
    }

    @Nullable
    public String getLastInstalledApp() {
        return prefs.getString(PREF_LAST_INSTALLED, null);
    }

    public void saveLastInstalledApp(@Nullable String packageName) {
        prefs.edit().putString(PREF_LAST_INSTALLED, packageName).commit();
    }
}
