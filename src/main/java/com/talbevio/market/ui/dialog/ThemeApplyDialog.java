/*
 * Asks the user whether to finish setting up one theme and acts on the answer. newInstance packs
 * the Theme into the fragment arguments, onCreate unpacks it, and onCreateDialog builds a
 * two-button alert. onClick records a tracking event, then either updates the theme or drops its
 * pending update through InstalledThemesManager. Both managers are set only in onActivityCreated
 * through the host BaseActivity, so a click relies on that step having run.
 */
package com.talbevio.market.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.R;
import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.utils.InstalledThemesManager;
import com.talbevio.market.utils.TrackingHelper;

import javax.inject.Inject;

/**
 * Dialog fragment which allows 'finishing setup' of a theme
 */
public class ThemeApplyDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private static final String TAG = ThemeApplyDialog.class.getSimpleName();

    private static final String ARG_THEME = "theme";

    Theme theme;

    @Inject
    InstalledThemesManager installedThemesManager;
    @Inject
    TrackingHelper trackingHelper;

    public static ThemeApplyDialog newInstance(Theme theme) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_THEME, theme);

        ThemeApplyDialog dialog = new ThemeApplyDialog();
        dialog.setArguments(args);

        return dialog;
    }

    public ThemeApplyDialog() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast when the theme argument is absent, since onCreateDialog reads theme.getName()
        // and would otherwise fail later.
        if (!getArguments().containsKey(ARG_THEME)) {
            throw new IllegalArgumentException("missing parameter");
        }

        theme = getArguments().getParcelable(ARG_THEME);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message puts the theme name into a formatted string resource, and both buttons call
        // back into this fragment's onClick.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.continue_setting_up_theme, theme.getName()))
                .setPositiveButton(R.string.finish_setup, this)
                .setNegativeButton(R.string.no, this);

        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The injection call that follows casts the host to BaseActivity, so any other host
        // activity fails with ClassCastException.
        super.onActivityCreated(savedInstanceState);

        ((BaseActivity) getActivity()).inject(this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                trackingHelper.eventContinueThemeInstallYes();
                installedThemesManager.updateTheme(theme);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                trackingHelper.eventContinueThemeInstallNo();
                installedThemesManager.dropUpdate(theme);
                break;
            // Other button codes are ignored, including the neutral button, which this dialog
            // never adds.
            default:
                break;
        }
    }
}
