/*
 * Second step of creating a kid. After the Drive folder is created, it writes the kid name and
 * icon id as custom properties on the new folder, then passes itself to KidSaveCallback. Its
 * fields carry the values from createKidFolder, including the uuid folder title and the birth date
 * string, through both callbacks until the kid is added to the list.
 */
package com.dorvarex.babyweeks;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;

class CreateKidCallback implements ResultCallback<DriveFolder.DriveFolderResult> {
    final MainActivityFragment fragment;
    final String kidName;
    final int iconId;
    final String uuid;
    final String birthDate;

    CreateKidCallback(MainActivityFragment fragment, String kidName, int iconId, String uuid, String birthDate) {
        this.fragment = fragment;
        this.kidName = kidName;
        this.iconId = iconId;
        this.uuid = uuid;
        this.birthDate = birthDate;
    }

    @Override
    public void onResult(DriveFolder.DriveFolderResult result) {
        final MetadataChangeSet.Builder changeSetBuilder =
                new MetadataChangeSet.Builder();
        // The birth date is not written again here, because createKidFolder already set it in the
        // folder's creation change set.
        changeSetBuilder.setCustomProperty(
                AppUtils.KID_NAME_KEY,
                this.kidName);
        changeSetBuilder.setCustomProperty(
                AppUtils.KID_ICON_ID_KEY,
                String.valueOf(this.iconId));
        final MetadataChangeSet changeSet = changeSetBuilder.build();

        result.getDriveFolder()
                .updateMetadata(fragment.getApiClient(), changeSet)
                .setResultCallback(new KidSaveCallback(this));
    }
}
