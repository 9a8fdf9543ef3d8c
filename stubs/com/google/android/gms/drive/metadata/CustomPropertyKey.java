// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive.metadata;

public class CustomPropertyKey {
    private final String key;
    private final int visibility;

    /**
     * Nothing is checked here, while Play services throws for an invalid key or visibility.
     */
    public CustomPropertyKey(String key, int visibility) {
        this.key = key;
        this.visibility = visibility;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomPropertyKey)) {
            return false;
        }
        CustomPropertyKey other = (CustomPropertyKey) o;
        return key.equals(other.key) && visibility == other.visibility;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + visibility;
    }

    @Override
    public String toString() {
        return "CustomPropertyKey(" + key + "," + visibility + ")";
    }
}
