/*
 * Callback run with no arguments once the service's API client is connected.
 */
package com.dorvarex.commons.services;

public interface ClientReadyListener {
    void onReady();
}
