/*
 * Confirm-button handler of the delete dialog. It reads the kid's Drive folder ID from the
 * dialog's "driveId" argument, finds the main fragment by its layout id and asks it to trash that
 * folder.
 */
package com.dorvarex.babyweeks;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import lorriza.apps.babyweeks.R;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteKidDialogFragment owner;

    DeleteConfirmListener(DeleteKidDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Bundle arguments = this.owner.getArguments();
        final String driveIdString = arguments.getString("driveId");
        Log.d(MainActivityFragment.TAG, "In onClick deleteAllInfoFromAppAndDrive dialog, ID of item to deleteAllInfoFromAppAndDrive: " + driveIdString);
        MainActivityFragment fragment = (MainActivityFragment) owner.getFragmentManager().findFragmentById(R.id.fragment);
        // No null check is made here; trashKidFolder receives the string exactly as read from the
        // arguments.
        fragment.trashKidFolder(driveIdString);
    }
}
