/*
 * Done-button handler for the name dialog. It writes the typed name as a custom property on the
 * kid's Drive folder given by the "driveId" argument. NameUpdateCallback then applies the name to
 * the list and closes the dialog on success. Empty input or an unchanged name causes no write and
 * leaves the dialog open.
 */
package com.dorvarex.babyweeks;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataChangeSet;

import lorriza.apps.babyweeks.R;

class NameDoneClickListener implements View.OnClickListener {
    final EditNameDialogFragment dialogFragment;
    /**
     * Name shown when the dialog opened, which may be the "NO_NAME_SET" marker.
     */
    final String originalName;

    NameDoneClickListener(EditNameDialogFragment dialogFragment, String originalName) {
        this.dialogFragment = dialogFragment;
        this.originalName = originalName;
    }

    @Override
    public void onClick(View view) {
        final String name = dialogFragment.nameField.getText().toString();
        assert null != originalName;
        // Retyping the unchanged name or clearing the field does nothing, so the dialog stays
        // until a new name is given or Cancel is pressed.
        if (name.length() > 0 && !originalName.equals(name) ) {
            final Bundle arguments = dialogFragment.getArguments();
            final String driveIdStr = arguments.getString("driveId");

            MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                    .setCustomProperty(AppUtils.KID_NAME_KEY, name)
                    .build();
            final MainActivityFragment mainActivityFragment = (MainActivityFragment) dialogFragment.getFragmentManager().findFragmentById(R.id.fragment);
            if (driveIdStr != null) {
                // The decoded id also goes to the callback, which uses it to find the kid in the
                // adapter.
                DriveId id = DriveId.decodeFromString(driveIdStr);
                Drive.DriveApi.getFolder(mainActivityFragment.getApiClient(), id).updateMetadata(mainActivityFragment.getApiClient(), changeSet).setResultCallback(new NameUpdateCallback(this, name, mainActivityFragment, id));
            } else {
                // Without a folder ID nothing is written and the dialog stays open.
                Log.e(MainActivityFragment.TAG, "Started with empty drive folder ID");
            }

        }
    }
}
