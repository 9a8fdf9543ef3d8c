/*
 * Ready listener that forwards the service's onReady to the owning activity, which refreshes its
 * Refreshable fragments and calls onConnected.
 */
package com.dorvarex.commons.connect;

import com.dorvarex.commons.services.ClientReadyListener;

class ConnectedCallback implements ClientReadyListener {

    final BoundServiceConnection connection;

    ConnectedCallback(BoundServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onReady() {
        connection.activity.notifyFragments();
    }

}
