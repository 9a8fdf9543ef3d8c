/*
 * Pairs a billing response code with a message. Success means exactly RESULT_OK and every other
 * code counts as failure; toString joins message and code for logging.
 */
package com.dorvarex.commons.billing;

import com.android.vending.billing.InAppBillingService;

/**
 * Outcome of a billing operation: the store's response code and a message.
 */
public class BillingResult {
    private final int response;
    private final String message;

    BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == InAppBillingService.RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response: " + response + ")";
    }
}
