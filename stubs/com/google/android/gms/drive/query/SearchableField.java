// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.metadata.SearchableMetadataField;

public class SearchableField {
    public static final SearchableMetadataField<String> TITLE = new SearchableMetadataField<String>() {
    };
}