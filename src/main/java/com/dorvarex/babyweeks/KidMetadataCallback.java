/*
 * Turns one kid folder's Drive metadata into a KidInfo and adds it to the list adapter. The folder
 * title and DriveId come from KidFoldersCallback. The name, icon id, birth date-time and thumbnail
 * title come from the folder's custom properties.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.dorvarex.babyweeks.kids_adapter.KidInfo;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;

import org.joda.time.LocalDateTime;

import java.util.Map;

class KidMetadataCallback implements ResultCallback<DriveResource.MetadataResult> {
    final KidFoldersCallback parent;
    final String folderName;
    final DriveId folderId;

    KidMetadataCallback(KidFoldersCallback parent, String folderName, DriveId folderId) {
        this.parent = parent;
        this.folderName = folderName;
        this.folderId = folderId;
    }

    @Override
    public void onResult(DriveResource.MetadataResult metadataResult) {
        // A failed request has no metadata; the folder is left out of the list.
        if (!metadataResult.getStatus().isSuccess()) {
            Log.e(MainActivityFragment.TAG, "Could not read kid folder: " + metadataResult.getStatus().getStatusMessage());
            return;
        }
        // The icon id property is required, and a folder without it throws instead of being
        // skipped.
        if(!metadataResult.getMetadata().getCustomProperties()
                .containsKey(AppUtils.KID_ICON_ID_KEY)) {
            throw new RuntimeException("No custom properties found!");
        }

        Map<CustomPropertyKey, String> propMap =
                metadataResult.getMetadata().getCustomProperties();

        // The icon id is stored as text, such as "3". A non-numeric value throws
        // NumberFormatException, and getBabyIcon accepts only 1 to 4.
        int iconId =
                Integer.parseInt(
                        propMap.get(AppUtils.KID_ICON_ID_KEY));

        // The name and thumbnail title are null when their properties are missing. Only the birth
        // date gets a fallback.
        String kidName = propMap.get(AppUtils.KID_NAME_KEY);
        String birthDate = propMap.get(AppUtils.KID_BIRTH_DATETIME_KEY);
        String thumbnailtitle = propMap.get(AppUtils.KID_THUMBNAIL_TITLE_KEY);

        // fall back to now when no birth date is stored
        if(birthDate == null) {
            Log.e(MainActivityFragment.TAG, "Kid found without birttime/date: using now date/time");
            // The substitute has the same underscore form that createKidFolder stores. It is not
            // written back to Drive, so every load takes a new current time.
            birthDate = AppUtils.formatLocalDateTime(new LocalDateTime());

        }

        KidInfo kidInfo = new KidInfo(folderName,
                kidName, iconId, birthDate, folderId, thumbnailtitle);
        ((KidsAdapter)parent.fragment.kidsList.getAdapter()).addKid(kidInfo);

    }
}
