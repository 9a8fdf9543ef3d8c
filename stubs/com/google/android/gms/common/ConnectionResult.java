// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    /** This stand-in never offers a resolution (sign-in always succeeds). */
    public boolean hasResolution() {
        return false;
    }

    public int getErrorCode() {
        return statusCode;
    }

    /** Nothing to start: there is never a resolution, see hasResolution(). */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}