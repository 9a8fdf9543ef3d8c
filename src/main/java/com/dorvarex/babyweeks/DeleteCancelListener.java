/*
 * Negative-button handler for the delete dialog; its click performs no action of its own, and the
 * dialog simply closes.
 */
package com.dorvarex.babyweeks;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteKidDialogFragment owner;

    DeleteCancelListener(DeleteKidDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // User touched the dialog's negative button
    }
}
