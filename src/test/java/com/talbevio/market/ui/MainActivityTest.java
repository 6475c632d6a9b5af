/*
 * Checks MainActivity's start-up against the shared AppTest setup: account picking, tabs, push
 * registration events, the update prompt driven by metadata, the walk over installed themes
 * needing setup, and message dialogs. Most tests start through startMain and then use waitUntil,
 * since loading and dialogs arrive through later looper tasks. Tests that examine the picker
 * itself build the activity directly.
 */
package com.talbevio.market.ui;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTabHost;

import com.talbevio.market.AppTest;
import com.talbevio.market.data.entity.Event;
import com.talbevio.market.ui.fragment.TalbeVioFragment;
import com.talbevio.market.ui.fragment.ThemeListFragment;
import com.talbevio.market.utils.EventsService;
import com.talbevio.market.utils.PlayServiceHelper;
import com.talbevio.stubs.ThemeAppStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void opensWithHomeAndMyThemesTabs() throws Exception {
        MainActivity activity = startMain();
        FragmentTabHost tabHost = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);

        // The home fragment exists once the activity starts. The My themes fragment is only
        // created after its tab is chosen, hence the wait.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("talbeVio") instanceof TalbeVioFragment);
        assertTrue(texts(tabHost).contains("My themes"));

        tabHost.setCurrentTabByTag("myThemes");
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("myThemes") instanceof ThemeListFragment);
    }

    @Test
    public void pickedAccountIsSavedAndStartsTheMarket() throws Exception {
        // Built directly so the account picker launched at start can be inspected and answered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadowActivity.getNextStartedActivityForResult();
        // Request code 1000 identifies the picker; its class name is matched by suffix only.
        assertEquals(1000, picker.requestCode);
        assertTrue(picker.intent.getComponent().getClassName().endsWith("ChooseTypeAndAccountActivity"));

        shadowActivity.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));

        // Choosing an account saves the name, queues a MARKET_UPDATE event and starts
        // EventsService with its send action.
        assertEquals(ACCOUNT, prefStorage.getAccount());
        assertTrue(queuedTypes().contains(Event.EventType.MARKET_UPDATE));
        assertEquals(EventsService.ACTION_SEND_EVENTS, shadowOf(app).getNextStartedService().getAction());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Aurora"));
    }

    @Test
    public void cancelledPickOpensThePickerAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        Intent picker = shadowActivity.getNextStartedActivityForResult().intent;

        // A cancel with no data starts the picker again under the same request code and saves
        // nothing.
        shadowActivity.receiveResult(picker, Activity.RESULT_CANCELED, null);

        assertEquals(1000, shadowActivity.getNextStartedActivityForResult().requestCode);
        assertNull(prefStorage.getAccount());
    }

    @Test
    public void pushRegistrationIsKeptAndItsIdReportedOnTheNextStart() throws Exception {
        startMain();
        // Once a registration id exists, its MARKET_PUSHID event is removed, so the second start
        // alone must queue it again.
        waitUntil(() -> !PlayServiceHelper.getRegistrationIdUnchecked(app).isEmpty());
        prefStorage.removeFromEventQueue(new Event(Event.EventType.MARKET_PUSHID, null));

        startMain();

        assertTrue(queuedTypes().contains(Event.EventType.MARKET_PUSHID));
    }

    @Test
    public void newerBuildInMetadataShowsTheUpdateDialog() throws Exception {
        // Raising the served buildVersion from 12 to 13 makes the metadata newer than the running
        // build.
        serveCatalogue("\"buildVersion\": 12", "\"buildVersion\": 13");
        MainActivity activity = startMain();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_update_app") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_update_app");
        // A non-cancelable dialog cannot be dismissed by back or an outside touch.
        assertFalse(dialog.isCancelable());

        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work posted by the click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("market://details?id=com.talbevio.market",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void currentBuildShowsNoUpdateDialog() throws Exception {
        MainActivity activity = startMain();
        // Waiting for Aurora keeps the check for a missing dialog from running before loading has
        // happened.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Aurora"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_update_app"));
    }

    @Test
    public void themeNeedingSetupIsFinishedOrDropped() throws Exception {
        // Passing true makes the installed theme report unfinished setup, which brings up the
        // continue dialog.
        ThemeAppStandIn aurora = ThemeAppStandIn.install(app, "com.talbevio.theme.aurora", true);
        MainActivity activity = startMain();
        AlertDialog dialog = setupDialog(activity);
        assertEquals("Finish setting up Aurora?", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both buttons are pressed on the same dialog in turn. Each must reach the theme exactly
        // once and leave its own tracker action.
        waitUntil(() -> aurora.continueSetupCalls == 1);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> aurora.cancelSetupCalls == 1);
        assertTrue(trackerLog().contains("ContinueToThemeYes"));
        assertTrue(trackerLog().contains("ContinueToThemeNo"));
    }

    @Test
    public void setupWalkStopsAtTheFirstThemeNeedingIt() throws Exception {
        // Aurora is done while Coral and Ember need setup; the walk asks about Coral only and
        // stops there.
        ThemeAppStandIn.install(app, "com.talbevio.theme.aurora", false);
        ThemeAppStandIn.install(app, "com.talbevio.theme.coral", true);
        ThemeAppStandIn.install(app, "com.talbevio.theme.ember", true);

        AlertDialog dialog = setupDialog(startMain());

        assertEquals("Finish setting up Coral?", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void setupWalkPassesThemesWithNoService() throws Exception {
        // Aurora is a plain package with no setup service. The walk logs that no handler was found
        // and moves on to Coral.
        installPackage("com.talbevio.theme.aurora");
        ThemeAppStandIn.install(app, "com.talbevio.theme.coral", true);

        AlertDialog dialog = setupDialog(startMain());

        assertTrue(ShadowLog.getLogsForTag("InstalledThemesManager").stream()
                .anyMatch(item -> item.msg.equals("Failed to find appropriate intent handler")));
        assertEquals("Finish setting up Coral?", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void stoppedSetupWalkTellsNobody() throws Exception {
        ThemeAppStandIn.install(app, "com.talbevio.theme.aurora", true);
        MainActivity activity = startMain();
        setupDialog(activity);

        // No assertion follows: the test passes when an update after stopChecking, and the looper
        // run after it, throw nothing.
        activity.installedThemesManager.stopChecking();
        activity.installedThemesManager.onThemesDataUpdated();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageDialogShowsFromActivityAndFragment() {
        MainActivity activity = startMain();

        activity.showMessageDialog("Title", "From the activity");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("From the activity", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ((TalbeVioFragment) activity.getSupportFragmentManager().findFragmentByTag("talbeVio"))
                .showMessageDialog("Title", "From the fragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("From the fragment", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static AlertDialog setupDialog(MainActivity activity) throws InterruptedException {
        // Waits for the fragment tagged "dialog_continue_theme", then unwraps the AlertDialog
        // inside it.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_continue_theme") != null);
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog_continue_theme")).getDialog();
    }
}
