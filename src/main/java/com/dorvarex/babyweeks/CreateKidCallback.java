package com.dorvarex.babyweeks;

class CreateKidCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.drive.DriveFolder.DriveFolderResult> {
    final MainActivityFragment fragment;
    /**
     * Holds the kid name, not a Drive id. It is passed as kidName when the callback is created.
     */
    final String driveId;
    final int iconId;
    final String uuid;
    final String birthDate;

    CreateKidCallback(MainActivityFragment fragment, String driveId, int iconId, String uuid, String birthDate) {
        this.fragment = fragment;
        this.driveId = driveId;
        this.iconId = iconId;
        this.uuid = uuid;
        this.birthDate = birthDate;
    }

    @Override
    public void onResult(com.google.android.gms.drive.DriveFolder.DriveFolderResult result) {
        final com.google.android.gms.drive.MetadataChangeSet.Builder changeSetBuilder =
                new com.google.android.gms.drive.MetadataChangeSet.Builder();
        // Writes the name and icon id a second time onto the created folder. The birth date is not
        // included in this update.
        changeSetBuilder.setCustomProperty(
                AppUtils.KID_NAME_KEY,
                this.driveId);
        changeSetBuilder.setCustomProperty(
                AppUtils.KID_ICON_ID_KEY,
                String.valueOf(this.iconId));
        final com.google.android.gms.drive.MetadataChangeSet changeSet = changeSetBuilder.build();

        result.getDriveFolder()
                .updateMetadata(fragment.getApiClient(), changeSet)
                .setResultCallback(new KidSaveCallback(this));
    }
}
