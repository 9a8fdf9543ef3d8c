package com.dorvarex.commons.connect;

/**
 * Interface to define fragments that provide content that can be
 * loaded when the service is ready to be consumed.
 */
public interface Refreshable {

    /**
     * Load the data into the gui after the service (e.g. a Google API client) is connected.
     */
    void refresh();
}
