/*
 * Queues device and theme events and uploads them one at a time to a REST service. The register
 * methods build an Event and, only when an account is stored, append it to the queue in
 * PrefStorage and start EventsService. sendEvents works on the head of the queue: it makes sure
 * metadata is loaded, then issues one request with this object as callback. Success or failure
 * re-enters sendEvents, so the loop runs through Retrofit callbacks until the queue is empty or
 * the retries run out, and then the ThemesStatusListener is told.
 */
package com.talbevio.market.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.talbevio.market.R;
import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Event;
import com.talbevio.market.data.model.MetadataListener;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.data.network.EventsRestService;
import com.talbevio.market.module.ForApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ThemeEventsHelper implements Callback<Response>,
        MetadataListener{

    private static final String TAG = ThemeEventsHelper.class.getSimpleName();

    private static final int MAX_RETRIES = 3;
    private final EventsRestService restService;
    private final Context context;
    private final MetadataModel metadataModel;
    private final PrefStorage prefStorage;

    private ThemesStatusListener listener;

    /**
     * Failures since the last handled event; one counter serves every event of a pass and is reset
     * only in handleSuccess.
     */
    private int retries = 0;

    @Inject
    public ThemeEventsHelper(EventsRestService restService, MetadataModel metadataModel, PrefStorage prefStorage,
                             @ForApplication Context context) {
        this.restService = restService;
        this.metadataModel = metadataModel;
        this.prefStorage = prefStorage;
        this.context = context;
    }

    public void registerInstallMarket(){
        Event event = new Event(Event.EventType.MARKET_UPDATE, null);
        addToQueue(event);
    }

    public void registerMarketPushId (){
        Event event = new Event(Event.EventType.MARKET_PUSHID, null);
        addToQueue(event);
    }

    public void registerInstalledTheme(@NonNull String packageName) {
        Event event = new Event(Event.EventType.THEME_INSTALL, packageName);
        addToQueue(event);
    }

    public void registerUninstallTheme(@NonNull String packageName) {
        Event event = new Event(Event.EventType.THEME_UNINSTALL, packageName);
        addToQueue(event);
    }

    public void registerThemePushId(@NonNull String packageName){
        Event event = new Event(Event.EventType.THEME_PUSHID, packageName);
        addToQueue(event);
    }

    /**
     * The service is addressed by its ACTION_SEND_EVENTS action.
     */
    void startUploadService(){
        Intent intent = new Intent(context, EventsService.class);
        intent.setAction(EventsService.ACTION_SEND_EVENTS);
        context.startService(intent);
    }

    /**
     * Only a null or empty account blocks events; any non-empty string passes.
     */
    boolean checkRequirements(){
        String account = prefStorage.getAccount();
        return !TextUtils.isEmpty(account);
    }

    /**
     * Events that arrive without an account are dropped, not kept for later, and the service is
     * started once per queued event.
     */
    void addToQueue(Event event){
        if (checkRequirements()){
            Log.v(TAG, "Adding request to queue: " + event.getEventType());
            prefStorage.addToEventQueue(event);
            startUploadService();
        }else{
            Log.w(TAG, "Requirements to send event not met");
        }
    }

    /**
     * Subscribes before downloading, so the metadata callback that follows reaches sendEvents; a
     * failed download comes back through onResponseError into handleError.
     */
    public void startSendingEvents(){
        metadataModel.addListener(this);
        metadataModel.downloadMeta(context.getString(R.string.lang_code));
    }

    void sendEvents(){
        ArrayList<Event> eventsQueue = prefStorage.getEventsQueue();
        // An empty queue ends the pass and is reported to the listener.
        if (eventsQueue.size() == 0 ){
            notifyUploadDone();
            return;
        }
        // The install and uninstall check below reads the metadata package list, so metadata must
        // be loaded first; the load calls back to onMetadataUpdated, which re-enters this method.
        if (!metadataModel.isLoaded()){
            metadataModel.addListener(this);
            metadataModel.loadMeta(context.getString(R.string.lang_code));
            return;
        }
        // check if event is related to our app
        Event event = eventsQueue.get(0);
        // Events for packages not from this market are removed as if sent, with no network
        // request, and the next event is taken.
        if (event.getEventType() == Event.EventType.THEME_UNINSTALL ||
                event.getEventType() == Event.EventType.THEME_INSTALL) {
            if (!isAppFromThemesMarket(event.getPackageName())) {
                Log.i(TAG, "Not our theme. Skipping");
                handleSuccess();
                return;
            }
        }
        String email = prefStorage.getAccount();
        String did = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String pushId = PlayServiceHelper.getRegistrationIdUnchecked(context);
        // Every branch passes this object as callback, so success or failure continues the loop.
        // Market-update and install requests carry full device information; uninstall sends only
        // email, device id and package name.
        switch (event.getEventType()){
            case MARKET_UPDATE:
                restService.getMarketInstall(collectMetaInformation(true, null),
                        context.getString(R.string.lang_code), this);
                break;
            case THEME_INSTALL:
                restService.getThemeInstall(collectMetaInformation(true, event.getPackageName()),
                        context.getString(R.string.lang_code), this);
                break;
            case THEME_UNINSTALL:
                restService.getThemeUninstall(collectMetaInformation(false, event.getPackageName()),
                        context.getString(R.string.lang_code), this);
                break;
            case MARKET_PUSHID:
                restService.getMarketPushId(email, did, pushId,
                        context.getString(R.string.lang_code), this);
                break;
            case THEME_PUSHID:
                restService.getThemesPushId(email, did, pushId, event.getPackageName(),
                        context.getString(R.string.lang_code), this);
                break;
        }
    }

    /**
     * A package counts as ours when the metadata lists it or when it equals the last installed app
     * saved in PrefStorage; the second check still runs when the list is null.
     */
    boolean isAppFromThemesMarket(@NonNull String packageName){
        boolean isTheme = false;
        ArrayList<String> packages = metadataModel.getMeta().getPackages();
        if (packages != null){
            isTheme = packages.contains(packageName);
        }

        if (!isTheme){
            isTheme = packageName.equals(prefStorage.getLastInstalledApp());
        }
        return isTheme;
    }

    public void setListener(ThemesStatusListener listener){
        this.listener = listener;
    }

    @Override
    public void success(Response statusResponse, Response response) {
        InputStream inputStream = null;
        try {
            inputStream = statusResponse.getBody().in();
            String body = TalbeVioUtils.streamToString(inputStream);
            if (!TextUtils.isEmpty(body) && body.equals("1")) {
                Log.d(TAG, "Successfully uploaded event");
                handleSuccess();
            } else {
                // registration failed
                handleError();
            }
        } catch (IOException e) {
            Log.e(TAG, "", e);
            handleError();
        }finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "", e);
                }
            }
        }
    }

    /**
     * The head is removed only here, so an event whose retries run out stays queued for a later
     * pass.
     */
    private void handleSuccess(){
        prefStorage.removeFromEventQueueFirst();
        retries = 0;
        sendEvents();
    }

    @Override
    public void failure(RetrofitError error) {
        Log.e(TAG, "", error);
        handleError();
    }

    void handleError(){
        Log.w(TAG, "handling error. Retries already used: " + retries);
        // Post-increment compares the old value. With retries at 0, 1 and 2 the event is resent;
        // at 3 the check fails and the pass ends, so an event gets at most three resends after its
        // first failure.
        if (retries++ < MAX_RETRIES){
            sendEvents();
        }else{
            Log.w(TAG, "Reached max retries");
            notifyUploadDone();
        }
    }

    private void notifyUploadDone() {
        if (listener != null){
            listener.onStatusUploadDone();
        }
    }

    @Override
    public void onMetadataUpdated() {
        sendEvents();
    }

    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onResponseError(RetrofitError error) {
        Log.e(TAG, "", error);
        handleError();
    }

    /**
     * Email and device id are always sent; device information only when full is true; packagename
     * only for a non-empty name, so the market-update call, which passes null, omits it.
     */
    HashMap<String, String> collectMetaInformation(boolean full, String packageName){
        HashMap<String, String> params = new HashMap<>();
        params.put("email", prefStorage.getAccount());
        String did = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("did", did);
        if (full){
            params.put("META_INFORMATION", TalbeVioUtils.listToString(TalbeVioUtils.collectDeviceInfo()));
        }
        if (!TextUtils.isEmpty(packageName)){
            params.put("packagename", packageName);
        }
        return params;
    }

    /**
     * Stops metadata callbacks from restarting the loop; a request already sent still reports
     * through success or failure.
     */
    public void stop() {
        metadataModel.removeListener(this);
    }

    /**
     * Called when a pass ends, whether the queue emptied or retries ran out.
     */
    public interface ThemesStatusListener{
        void onStatusUploadDone();
    }
}
