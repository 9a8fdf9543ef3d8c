/*
 * Bound Android service that owns one Google API client and notifies registered listeners when
 * that client connects. A caller binds, gets the service through its binder, registers listeners
 * and calls initClient. On the first call, initClient builds the client with this service as its
 * callbacks, then starts connecting. onConnected fans out to the listeners, and a suspended
 * connection is retried at once. The client is disconnected when the service is destroyed.
 */
package com.dorvarex.commons.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClientService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = GoogleApiClientService.class.getName();
    /**
     * One binder serves every bind, so all bound callers share this service and its API client.
     */
    private final IBinder binder = new ServiceBinder(this);
    private GoogleApiClient apiClient;
    /**
     * Raw list: a listener added twice is notified twice, and removeListener drops only its first
     * occurrence.
     */
    private List listeners = new ArrayList();

    public GoogleApiClientService(){

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        Log.d(TAG, "Service destroyed, client disconnected!");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "Service onBind called");
        return binder;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection is logged; listeners are not called until a later connect succeeds.
        Log.e(TAG, "onConnectionFailed within GoogleApiClientService: " + connectionResult.toString());
    }

    @Override
    public void onConnected(Bundle connectionHint){
        Log.d(TAG, "Service: onConnected, triggering listeners");
        // Listeners are kept after firing, so each one runs again on every later reconnect until
        // its activity is destroyed; null entries are skipped.
        for(ClientReadyListener l : (List<ClientReadyListener>) listeners) if(l != null) l.onReady();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // apiClient is non-null here, because only initClient registers this service for these
        // callbacks.
        apiClient.connect();
    }

    public void addListener(ClientReadyListener l){
        this.listeners.add(l);
        // Fires at once if the client is already connected, so a late registrant does not wait for
        // a reconnect.
        if(isConnected()) l.onReady();
    }

    public void removeListener(ClientReadyListener l){
        this.listeners.remove(l);
    }

    public boolean isConnected(){
        return (apiClient != null && apiClient.isConnected());
    }

    public GoogleApiClient getClient(){
        return apiClient;
    }

    /**
     * Must run before getClient returns non-null. On a later call the builder is ignored and the
     * existing client reconnects.
     */
    public void initClient(GoogleApiClient.Builder apiBuilder){
        Log.d(TAG, "Service Init");
        if(apiClient == null){
            apiClient = apiBuilder.addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }
        apiClient.connect();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d(TAG, "Task removed, stopping self");
        // Once the service stops, onDestroy disconnects the client.
        this.stopSelf();
    }
}
