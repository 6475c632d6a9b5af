package com.talbevio.market.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;

import com.talbevio.market.module.ForActivity;

import javax.inject.Inject;

/**
 * Sets up the action bar of the activity: its back arrow and its title.
 */
public class ActivityTitleController {

    private final Activity activity;

    @Inject
    public ActivityTitleController(@ForActivity Context context) {
        this.activity = (Activity) context;
    }

    /**
     * A back arrow and the title given by setTitle.
     */
    public void showTitledWithBack() {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * A back arrow and the activity's own label.
     */
    public void showDefaultWithBack() {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setTitle(String title) {
        activity.setTitle(title);
    }
}
