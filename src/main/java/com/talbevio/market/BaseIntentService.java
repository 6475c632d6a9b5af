package com.talbevio.market;

import android.app.Service;

import com.talbevio.market.module.ServiceModule;

/**
 * This is base class for all Services in this application.
 * Subclasses get their injected fields once super.onCreate has run.
 */
public abstract class BaseIntentService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();

        TalbeVioApp app = (TalbeVioApp) getApplication();
        app.getApplicationGraph().plus(new ServiceModule()).inject(this);
    }
}
