package com.dorvarex.commons.connect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.dorvarex.commons.services.GoogleApiClientService;

import java.util.List;

/**
 * Base activity that starts and binds GoogleApiClientService, keeps it across configuration
 * changes and tells Refreshable fragments once the client is connected.
 */
public abstract class ServiceBoundActivity extends AppCompatActivity {

    private static final String TAG = ServiceBoundActivity.class.getName();
    GoogleApiClientService service = null;
    boolean serviceBound = false;
    private BoundServiceConnection serviceConnection = new BoundServiceConnection(this);

    public abstract GoogleApiClient.Builder getApiBuilder();

    public abstract void onInitialize();

    public abstract void onConnected();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Check to see if we have retained the service.
        Object temp = getLastCustomNonConfigurationInstance();

        // A retained service means this is a configuration change, so the service is not started
        // again; it is bound again, which refreshes the new fragments and calls onConnected.
        Intent intent = new Intent(this.getApplicationContext(), GoogleApiClientService.class);
        if (temp != null) {
            service = (GoogleApiClientService) temp;
            Log.d(TAG, "MyData reloaded");
        } else {
            Log.d(TAG, "Saved data was null");
            // Starting the service as well as binding keeps it alive after the last unbind, so the
            // client survives activity restarts.
            startService(intent);
        }
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Runs before the service is bound, so subclasses must not call getApiClient here.
        onInitialize();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The service outlives this activity, so its ready listener is dropped.
        if (service != null) {
            service.removeListener(serviceConnection.readyListener);
        }
        //Unbind service if we bound to the service
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    /**
     * Save the GoogleApiClient service when the activity is restarted.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        super.onRetainCustomNonConfigurationInstance();
        // Handed to the next instance and read back in onCreate through
        // getLastCustomNonConfigurationInstance.
        return service;
    }

    /**
     * @return The Google API client of the background service.
     */
    public GoogleApiClient getApiClient() {
        // Throws instead of returning null so callers that run too early fail at once.
        if (service == null) {
            throw new RuntimeException("Service not yet bound");
        }
        if (!service.isConnected()) {
            throw new RuntimeException("Service bound, but not yet connected");
        }
        return service.getClient();
    }

    /**
     * Refreshes every attached Refreshable fragment, then calls onConnected; reached either at
     * bind time or from the ready callback.
     */
    void notifyFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The fragment list may be null when no fragments have been added.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refresh();
                }
            }
        }
        onConnected();
    }
}
