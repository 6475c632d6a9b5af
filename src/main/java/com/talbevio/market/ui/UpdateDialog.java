/*
 * Builds an alert with a single Update button; pressing it opens this app's own store page, found
 * through its package name, by way of ActivityTasks.
 */
package com.talbevio.market.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.talbevio.market.R;
import com.talbevio.market.utils.ActivityTasks;

/**
 * Tells that a new version of the app exists and leads to its store page.
 */
public class UpdateDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Takes no arguments, because the dialog's texts are fixed resources.
     */
    public static UpdateDialog newInstance() {
        return new UpdateDialog();
    }

    /**
     * The framework recreates fragments through this empty constructor, so it has to stay public
     * and take no arguments.
     */
    public UpdateDialog() {}

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ActivityTasks(getActivity()).openStorePage(getActivity().getPackageName());
    }
}
