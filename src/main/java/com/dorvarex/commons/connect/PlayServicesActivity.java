/*
 * Base activity that builds a Google API client from the subclass's builder on first start,
 * connects it in onStart and disconnects it in onStop. A failure that has a resolution launches
 * the resolution activity once, guarded by resolvingError, and that activity's result triggers a
 * reconnect. A failure without one shows the Play services error dialog, and cancelling that
 * dialog also reconnects. The guard is saved and restored across recreation so a pending
 * resolution is not started twice. A successful connection calls onAccountChosen with null.
 */
package com.dorvarex.commons.connect;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Layer that connects to the Google services.
 */
public abstract class PlayServicesActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Tracks whether a resolution has currently been started. Protects against
     * pile-ups of resolution activities.
     */
    private boolean resolvingError = false;

    /**
     * The client to interface with the Google APIs.
     */
    private GoogleApiClient apiClient;

    protected abstract GoogleApiClient.Builder getApiBuilder();

    /**
     * Restore whether a resolution is in progress.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            resolvingError = savedInstanceState.getBoolean("is_in_resolution", false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built lazily and kept across stop and start, so the callbacks are registered only once.
        if (apiClient == null) {
            apiClient = getApiBuilder()
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onStop();
    }

    protected abstract void onAccountChosen(String account);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key is read in onCreate; renaming only one side loses the in-progress flag
        // after recreation.
        outState.putBoolean("is_in_resolution", resolvingError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The result code is ignored: success and cancel both clear the guard and try
            // connecting again.
            case RC_RESOLVE:
                reconnect();
                break;
        }
    }

    final void reconnect() {
        // Clears the guard first so a later failure can start a new resolution; connect is skipped
        // while an attempt is already in progress.
        resolvingError = false;
        if (!apiClient.isConnecting()) {
            apiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "GoogleApiClient connected");
        onAccountChosen(null);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "GoogleApiClient connection suspended");
        reconnect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(TAG, "GoogleApiClient connection failed: " + result.toString());
        if (!result.hasResolution()) {
// show the localized error dialog.
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this, 0, new ResolutionCancelListener(this)).show();
            return;
        }
// If there is an existing resolution error being displayed or a resolution
// activity has started before, do nothing and wait for resolution
// progress to be completed.
        if (resolvingError) {
            return;
        }
        // Set before starting the resolution, so another failure callback arriving meanwhile
        // returns early above.
        resolvingError = true;
        try {
            result.startResolutionForResult(this, RC_RESOLVE);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Exception while starting resolution activity", e);
            // If the resolution cannot be launched, the guard is cleared and a fresh connection
            // attempted.
            reconnect();
        }
    }

    private static final String TAG = "GooglePlayServicesActiv";
    private static final int RC_RESOLVE = 1;
}
