/*
 * Gives each activity its own dependency graph, built in onCreate by extending the application
 * graph with the modules from getModules, then injects the activity. The same graph later injects
 * the activity's fragments through inject. Also offers a shared way to show a message dialog.
 */
package com.talbevio.market;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.talbevio.market.module.ActivityModule;
import com.talbevio.market.ui.dialog.MessageDialog;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

/**
 * This is base class for all Activities in this application.
 * Provide additional functionality if needed
 */
public abstract class BaseActivity extends FragmentActivity {

    private ObjectGraph activityGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TalbeVioApp application = (TalbeVioApp) getApplication();

        // Subclasses override getModules to add modules. The application graph must already exist
        // here, so the application's onCreate has to have run first.
        activityGraph = application.getApplicationGraph().plus(getModules().toArray());
        activityGraph.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Once the graph is dropped, inject throws if called, so it only works between onCreate
        // and onDestroy.
        activityGraph = null;
        super.onDestroy();
    }

    public final void showMessageDialog(String title, String message) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager != null){
            MessageDialog.newInstance(title, message).show(fragmentManager, null);
        }
    }

    protected List<Object> getModules() {
        return Arrays.asList(
                new ActivityModule(this)
        );
    }

    /**
     * BaseFragment calls this from onActivityCreated to fill its own injected fields.
     */
    public void inject(Object object) {
        activityGraph.inject(object);
    }
}
