/*
 * Cancel handler for the Play services error dialog; dismissing the dialog clears the resolution
 * guard and retries the connection through reconnect.
 */
package com.dorvarex.commons.connect;

import android.content.DialogInterface;

class ResolutionCancelListener implements DialogInterface.OnCancelListener {
    final PlayServicesActivity activity;

    ResolutionCancelListener(PlayServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.reconnect();
    }
}
