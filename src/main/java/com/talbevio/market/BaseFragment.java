/*
 * Base for fragments that get their dependencies from the hosting activity's graph and receive
 * network callbacks. A failed request is logged and reported to the user with a short toast.
 */
package com.talbevio.market;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.talbevio.market.data.network.ResponseListener;
import com.talbevio.market.ui.dialog.MessageDialog;

import retrofit.RetrofitError;

/**
 * This is base class for all Fragments in this application.
 * Provide additional functionality if needed
 */
public abstract class BaseFragment extends Fragment implements ResponseListener {

    private static final String TAG = BaseFragment.class.getSimpleName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to extend BaseActivity. Injecting here, after the activity
        // has been created, means the activity graph already exists.
        BaseActivity activity = (BaseActivity) getActivity();
        // Activity will inject all modules in fragment
        activity.inject(this);
    }

    @Override
    public void onDownloadStarted() {
        // Empty default implementation
    }

    @Override
    public void onResponseError(RetrofitError retrofitError) {
        Log.e(TAG, "Got network error: " + retrofitError.toString());
        Toast.makeText(getActivity(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
    }

    public final void showMessageDialog(String title, String message) {
        // The manager is null while the fragment is not attached, and no dialog is shown then.
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager != null){
            MessageDialog.newInstance(title, message).show(fragmentManager, null);
        }
    }
}
