// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

import java.util.Map;

/** A snapshot of one item's metadata. */
public final class Metadata {
    private final DriveId driveId;
    private final String title;
    private final Map<CustomPropertyKey, String> customProperties;

    Metadata(DriveId driveId, String title, Map<CustomPropertyKey, String> customProperties) {
        this.driveId = driveId;
        this.title = title;
        this.customProperties = customProperties;
    }

    public Map<CustomPropertyKey, String> getCustomProperties() {
        return customProperties;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public String getTitle() {
        return title;
    }
}