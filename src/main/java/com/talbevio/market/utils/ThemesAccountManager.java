/*
 * Makes sure a user account is stored before it is needed. When none is stored, it asks
 * ActivityTasks to open an account picker. It later takes the picked name from the activity
 * result, stores it and tells the AccountListener.
 */
package com.talbevio.market.utils;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talbevio.market.data.PrefStorage;

import javax.inject.Inject;

public class ThemesAccountManager {

    /**
     * Request code for the account picker. handleActivityResponse claims only results that carry
     * it.
     */
    final int PICK_ACCOUNT_REQUEST = 1000;
    private final PrefStorage prefStorage;
    private final ActivityTasks activityTasks;
    /**
     * Optional; when null, a picked account is still saved but nobody is told.
     */
    AccountListener accountListener;

    @Inject
    public ThemesAccountManager(ActivityTasks activityTasks, PrefStorage prefStorage){
        this.activityTasks = activityTasks;
        this.prefStorage = prefStorage;
    }

    /**
     * Returns false and opens the picker when no account is stored. The outcome arrives later
     * through handleActivityResponse.
     */
    public boolean checkAccountRegistration(){
        String account = prefStorage.getAccount();
        boolean connected = !TextUtils.isEmpty(account);
        if (!connected) {
            activityTasks.showAccountPicker(PICK_ACCOUNT_REQUEST);
            return false;
        }
        return true;
    }

    public void setAccountListener(AccountListener listener){
        this.accountListener = listener;
    }

    public boolean handleActivityResponse(int requestCode, int resultCode, Intent result){
        // Any result with this request code is claimed and returns true, even a cancelled one;
        // false lets the caller pass other results on.
        if (requestCode == PICK_ACCOUNT_REQUEST){
            if (resultCode == Activity.RESULT_OK){
                String account = result.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                prefStorage.saveAccount(account);
                if (accountListener != null){
                    accountListener.onAccountConnected();
                }
            }else if (accountListener != null){
                accountListener.onAccountDisconnected();
            }
            return true;
        }
        return false;
    }

    public interface AccountListener{
        void onAccountConnected();
        void onAccountDisconnected();
    }
}
