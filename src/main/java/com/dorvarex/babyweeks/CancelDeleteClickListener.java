/*
 * Negative-button handler for the delete-photo dialog. Choosing cancel changes nothing, and the
 * dialog simply closes.
 */
package com.dorvarex.babyweeks;

import android.content.DialogInterface;

class CancelDeleteClickListener implements DialogInterface.OnClickListener
{
    final DeletePhotoDialogFragment dialog;

    CancelDeleteClickListener(DeletePhotoDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // Do nothing
    }
}
