/*
 * Keeps its title and message in the fragment arguments, so they survive when the system recreates
 * the dialog, and reads them back when it builds the alert.
 */
package com.talbevio.market.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * Shows a title and a message with one button that closes the dialog.
 */
public class MessageDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public static MessageDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);

        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Needed for that recreation; text passed in any other way would be lost.
     */
    public MessageDialog() {}

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects the arguments set by newInstance. If the dialog is built with the bare
        // constructor, getArguments is null and this line throws.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
