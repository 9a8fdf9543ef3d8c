/*
 * Handles the bind result for a ServiceBoundActivity by storing the binder's service on the
 * activity and marking it bound. Fragments are then notified at once if the client is already
 * connected, or later through the ready listener once the client has been initialised from the
 * activity's builder.
 */
package com.dorvarex.commons.connect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorvarex.commons.services.ServiceBinder;

class BoundServiceConnection implements ServiceConnection {

    final ServiceBoundActivity activity;
    /**
     * One instance per connection, so ServiceBoundActivity can remove exactly this listener in
     * onDestroy.
     */
    final ConnectedCallback readyListener = new ConnectedCallback(this);

    BoundServiceConnection(ServiceBoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // We've bound to the service, cast the IBinder and get
        // the service instance.
        ServiceBinder binder = (ServiceBinder) service;
        activity.service = binder.getService();
        activity.serviceBound = true;
        if (activity.service.isConnected()) {
            activity.notifyFragments();
        } else {
            activity.service.addListener(readyListener);
            activity.service.initClient(activity.getApiBuilder());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        activity.serviceBound = false;
    }

}
