/*
 * Final step of creating a kid. When the save of the name and icon-id properties succeeds, it adds
 * a KidInfo built from the values CreateKidCallback carried, using the saved folder's DriveId. On
 * failure it only logs, and no kid is added here.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.dorvarex.babyweeks.kids_adapter.KidInfo;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;

class KidSaveCallback implements ResultCallback<DriveResource.MetadataResult> {
    final CreateKidCallback parent;
    KidSaveCallback(CreateKidCallback createKidCallback) {
        this.parent = createKidCallback;
    }

    @Override
    public void onResult(DriveResource.MetadataResult kidSavedResult) {
        if(!kidSavedResult.getStatus().isSuccess()) {
            Log.e(this.getClass().getName(), "Problem while trying to update the kid name and folder icon id");
        } else {
            Log.d(this.getClass().getName(), "Custom property successfully inserted or updated");
            // The uuid is the folder title set in createKidFolder, the same value that
            // KidMetadataCallback passes as the folder name. The thumbnail title starts as null.
            KidInfo kidInfo = new KidInfo(parent.uuid,
                    parent.kidName, parent.iconId, parent.birthDate, kidSavedResult.getMetadata().getDriveId(), null);

            ((KidsAdapter)parent.fragment.kidsList.getAdapter()).addKid(kidInfo);
        }
    }
}
