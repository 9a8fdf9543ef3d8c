// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MetadataBuffer implements Iterable<Metadata> {
    private List<Metadata> entries;

    MetadataBuffer(List<Metadata> entries) {
        this.entries = entries;
    }

    public int getCount() {
        return entries.size();
    }

    public Metadata get(int index) {
        return entries.get(index);
    }

    @Override
    public Iterator<Metadata> iterator() {
        return entries.iterator();
    }

    /** Empties the buffer. */
    public void release() {
        entries = Collections.emptyList();
    }
}