/*
 * Builds a new graph for every broadcast by extending the application graph with a
 * BroadcastModule, then injects the receiver. Subclasses must call super.onReceive before they use
 * any injected field.
 */
package com.talbevio.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talbevio.market.module.BroadcastModule;

import dagger.ObjectGraph;

public abstract class BaseReceiver extends BroadcastReceiver {

    private ObjectGraph objectGraph;

    @Override
    public void onReceive(Context context, Intent intent) {
        TalbeVioApp app = (TalbeVioApp) context.getApplicationContext();
        objectGraph = app.getApplicationGraph().plus(new BroadcastModule());
        objectGraph.inject(this);
    }
}
