package com.dorvarex.commons.services;

import android.os.Binder;

/**
 * Binder class to interact with a GoogleApiClientService.
 */
public class ServiceBinder extends Binder {
    /**
     * Holds the service so bound callers can reach it directly within the same process.
     */
    final GoogleApiClientService service;

    public ServiceBinder(GoogleApiClientService service) {
        this.service = service;
    }

    /**
     * Get instance of the GoogleApiClientService for interaction
     *
     * @return {@link GoogleApiClientService} for interaction
     */
    public GoogleApiClientService getService() {
        return this.service;
    }
}
