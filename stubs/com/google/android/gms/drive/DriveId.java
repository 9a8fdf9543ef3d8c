// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

public final class DriveId {
    private static final String PREFIX = "DriveId:";

    private final long id;

    DriveId(long id) {
        this.id = id;
    }

    public String encodeToString() {
        // The id is a plain number after the prefix, unlike Play services' Base64 form.
        return PREFIX + id;
    }

    /** Reads back what encodeToString gave; IllegalArgumentException for anything else. */
    public static DriveId decodeFromString(String s) {
        if (!s.startsWith(PREFIX)) {
            throw new IllegalArgumentException("Not an encoded DriveId: " + s);
        }
        // NumberFormatException is an IllegalArgumentException
        return new DriveId(Long.parseLong(s.substring(PREFIX.length())));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DriveId && ((DriveId) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return encodeToString();
    }
}
