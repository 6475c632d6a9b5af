/*
 * Starts crash reporting and builds the root dependency graph when the application starts.
 * Activities and receivers in this package extend that graph through getApplicationGraph.
 */
package com.talbevio.market;

import android.app.Application;

import com.talbevio.market.module.AndroidModule;
import com.crashlytics.android.Crashlytics;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

public class TalbeVioApp extends Application {

    private static final String TAG = TalbeVioApp.class.getSimpleName();

    private ObjectGraph applicationGraph;

    @Override
    public void onCreate() {
        super.onCreate();

        Crashlytics.start(this);

        applicationGraph = ObjectGraph.create(getModules().toArray());
    }

    /**
     * Subclasses can override this to supply extra or replacement modules for the root graph.
     */
    protected List<Object> getModules() {
        return Arrays.asList(
                new AndroidModule(this));
    }

    /**
     * Package-private, so only classes in this package can extend the graph.
     */
    ObjectGraph getApplicationGraph() {
        return applicationGraph;
    }
}
