/*
 * Checks how ThemesAccountManager handles activity results. A result with request code 7 is not
 * taken and saves nothing. Results with code 1000 are taken: a cancel reports a disconnect, and an
 * OK with a picked account name saves that name and reports a connect.
 */
package com.talbevio.market.utils;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.ui.FakeHomeActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThemesAccountManagerTest {

    /**
     * The activity is only built, never created; it just supplies the context for the preferences
     * and for ActivityTasks.
     */
    private final Activity activity = Robolectric.buildActivity(FakeHomeActivity.class).get();
    private final PrefStorage prefStorage =
            new PrefStorage(activity.getSharedPreferences("test", Context.MODE_PRIVATE), new Gson());
    private final ThemesAccountManager accountManager =
            new ThemesAccountManager(new ActivityTasks(activity), prefStorage);
    /**
     * Each listener callback appends its word and a space, so the string records the order of
     * calls.
     */
    private final StringBuilder calls = new StringBuilder();

    @Test
    public void onlyThePickerResultIsTakenAndOnlyOkConnects() {
        accountManager.setAccountListener(new ThemesAccountManager.AccountListener() {
            @Override public void onAccountConnected() { calls.append("connected "); }
            @Override public void onAccountDisconnected() { calls.append("disconnected "); }
        });
        Intent picked = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com");

        assertFalse(accountManager.handleActivityResponse(7, Activity.RESULT_OK, picked));
        assertNull(prefStorage.getAccount());
        // The cancel is handled before the OK, so the expected string starts with the disconnect.
        assertTrue(accountManager.handleActivityResponse(1000, Activity.RESULT_CANCELED, null));
        assertTrue(accountManager.handleActivityResponse(1000, Activity.RESULT_OK, picked));

        assertEquals("user@example.com", prefStorage.getAccount());
        assertEquals("disconnected connected ", calls.toString());
    }
}
