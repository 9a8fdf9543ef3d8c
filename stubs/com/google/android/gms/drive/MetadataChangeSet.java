// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

import java.util.LinkedHashMap;
import java.util.Map;

/** Changes to apply to an item's metadata; null title or MIME type means unchanged. */
public final class MetadataChangeSet {
    final String title;
    final String mimeType;
    final Map<CustomPropertyKey, String> customProperties;

    private MetadataChangeSet(String title, String mimeType, Map<CustomPropertyKey, String> customProperties) {
        this.title = title;
        this.mimeType = mimeType;
        this.customProperties = customProperties;
    }

    public static class Builder {
        private String title;
        private String mimeType;
        private final Map<CustomPropertyKey, String> customProperties = new LinkedHashMap<>();

        /**
         * Any value is taken here, while Play services rejects custom properties over its size
         * limit.
         */
        public Builder setCustomProperty(CustomPropertyKey key, String value) {
            customProperties.put(key, value);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(title, mimeType, new LinkedHashMap<>(customProperties));
        }
    }
}
