// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.metadata.SearchableMetadataField;

/** field equals value. */
final class ComparisonFilter<T> implements Filter {
    private final SearchableMetadataField<T> field;
    private final T value;

    ComparisonFilter(SearchableMetadataField<T> field, T value) {
        this.field = field;
        this.value = value;
    }

    /**
     * Unlike Drive, only TITLE can match here.
     */
    boolean matches(Metadata metadata) {
        // TITLE is the only searchable field here
        return field == SearchableField.TITLE && value.equals(metadata.getTitle());
    }
}
