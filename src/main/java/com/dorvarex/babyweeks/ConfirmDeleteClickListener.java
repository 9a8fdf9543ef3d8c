/*
 * Positive-button handler for the delete-photo dialog. It reads the photo's name from the dialog
 * arguments and asks the detail fragment at R.id.fragment to remove that file from Drive.
 */
package com.dorvarex.babyweeks;

import android.content.DialogInterface;
import android.util.Log;

import lorriza.apps.babyweeks.R;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener
{
    final DeletePhotoDialogFragment dialog;

    ConfirmDeleteClickListener(DeletePhotoDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // The dialog must have been shown with an arguments bundle holding "uuid".
        String fileName = dialog.getArguments().getString("uuid");
        Log.d(BabyDetailActivityFragment.TAG, "In onClick DeletePhotoDialog: " + fileName);
        ((BabyDetailActivityFragment) dialog.getFragmentManager().findFragmentById(R.id.fragment)).removeFromDrive(fileName);
    }
}
