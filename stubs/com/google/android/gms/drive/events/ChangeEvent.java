// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive.events;

import com.google.android.gms.drive.DriveId;

public final class ChangeEvent {
    private final DriveId driveId;

    /** driveId: the resource whose listener hears of the change. */
    public ChangeEvent(DriveId driveId) {
        this.driveId = driveId;
    }

    @Override
    public String toString() {
        return "ChangeEvent [id=" + driveId + "]";
    }
}