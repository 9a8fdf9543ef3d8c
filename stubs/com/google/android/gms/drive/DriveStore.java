// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.ChangeListener;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.query.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The one in-memory Drive of the process, shared by every GoogleApiClient: a root folder and the
 * folders and files below it, in order of creation.
 */
public final class DriveStore {
    static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    // CommonStatusCodes.API_NOT_CONNECTED and DriveStatusCodes.DRIVE_RESOURCE_NOT_AVAILABLE
    private static final int API_NOT_CONNECTED = 17;
    private static final int RESOURCE_NOT_AVAILABLE = 1502;

    private static final Map<DriveId, Item> items = new LinkedHashMap<>();
    private static long lastId;
    private static DriveId rootId;

    static {
        reset();
    }

    private DriveStore() {
    }

    /** For tests: empties the Drive down to a new, empty root folder and drops all change listeners. */
    public static synchronized void reset() {
        items.clear();
        rootId = newItem(null, FOLDER_MIME_TYPE).id;
        items.get(rootId).title = "My Drive";
    }

    static synchronized DriveId rootId() {
        return rootId;
    }

    static synchronized DriveResult getMetadata(GoogleApiClient client, DriveId id) {
        DriveResult result = new DriveResult(check(client, id));
        if (result.getStatus().isSuccess()) {
            result.metadata = items.get(id).metadata();
        }
        return result;
    }

    static synchronized DriveResult updateMetadata(GoogleApiClient client, DriveId id, MetadataChangeSet changeSet) {
        DriveResult result = new DriveResult(check(client, id));
        if (result.getStatus().isSuccess()) {
            Item item = items.get(id);
            item.apply(changeSet);
            changed(item);
            result.metadata = item.metadata();
        }
        return result;
    }

    static synchronized Status trash(GoogleApiClient client, DriveId id) {
        Status status = check(client, id);
        if (status.isSuccess()) {
            Item item = items.get(id);
            item.trashed = true;
            changed(item);
        }
        return status;
    }

    static synchronized Status addChangeListener(GoogleApiClient client, DriveId id, ChangeListener listener) {
        Status status = check(client, id);
        if (status.isSuccess()) {
            items.get(id).listeners.add(listener);
        }
        return status;
    }

    /** Non-trashed children of folderId, or with a null folderId every item below the root; query may be null. */
    static synchronized DriveResult find(GoogleApiClient client, DriveId folderId, Query query) {
        DriveResult result = new DriveResult(check(client, folderId));
        if (result.getStatus().isSuccess()) {
            List<Metadata> found = new ArrayList<>();
            for (Item item : items.values()) {
                boolean inPlace = folderId == null ? item.parentId != null : folderId.equals(item.parentId);
                Metadata metadata = item.metadata();
                // Only the item's own trashed flag counts, so children of a trashed folder still
                // show up under a null folderId, unlike the real Drive, where trashing a folder
                // also trashes what lies below it.
                if (inPlace && !item.trashed && (query == null || query.matches(metadata))) {
                    found.add(metadata);
                }
            }
            result.buffer = new MetadataBuffer(found);
        }
        return result;
    }

    /** A folder when contents is null, else a file holding what was written to contents. */
    static synchronized DriveResult create(GoogleApiClient client, DriveId parentId, MetadataChangeSet changeSet, DriveContents contents) {
        DriveResult result = new DriveResult(check(client, parentId));
        if (result.getStatus().isSuccess()) {
            Item item = newItem(parentId, contents == null ? FOLDER_MIME_TYPE : null);
            item.apply(changeSet);
            if (contents == null) {
                result.folder = new DriveFolderImpl(item.id);
            } else {
                item.contents = ((DriveContentsImpl) contents).written();
                result.file = new DriveFileImpl(item.id);
            }
            changed(item);
        }
        return result;
    }

    static synchronized DriveResult open(GoogleApiClient client, DriveId fileId, int mode) {
        DriveResult result = new DriveResult(check(client, fileId));
        if (result.getStatus().isSuccess()) {
            // Any mode other than MODE_READ_ONLY, read-write included, starts from empty bytes
            // here, whereas the real Drive opens read-write contents holding the stored bytes.
            byte[] stored = mode == DriveFile.MODE_READ_ONLY ? items.get(fileId).contents : new byte[0];
            result.contents = new DriveContentsImpl(fileId, stored);
        }
        return result;
    }

    static synchronized DriveResult newContents(GoogleApiClient client) {
        DriveResult result = new DriveResult(check(client, null));
        if (result.getStatus().isSuccess()) {
            result.contents = new DriveContentsImpl(null, new byte[0]);
        }
        return result;
    }

    /**
     * The open mode is not checked here, so read-only contents commit like any other, unlike the
     * real Drive, which refuses to commit contents opened read-only.
     */
    static synchronized Status commit(GoogleApiClient client, DriveContentsImpl contents, MetadataChangeSet changeSet) {
        Status status = check(client, contents.fileId);
        if (status.isSuccess()) {
            Item item = items.get(contents.fileId);
            item.contents = contents.written();
            if (changeSet != null) {
                item.apply(changeSet);
            }
            changed(item);
        }
        return status;
    }

    /** Everything is local, so there is nothing to fetch. */
    static synchronized Status requestSync(GoogleApiClient client) {
        return check(client, null);
    }

    private static Status check(GoogleApiClient client, DriveId id) {
        // A disconnected client gives a failed Status in this stub, whereas real Drive calls on a
        // client that is not connected throw an IllegalStateException.
        if (!client.isConnected()) {
            return new Status(API_NOT_CONNECTED, "GoogleApiClient is not connected yet.");
        }
        if (id != null && !items.containsKey(id)) {
            return new Status(RESOURCE_NOT_AVAILABLE, "No such Drive item: " + id);
        }
        return new Status(0);
    }

    private static Item newItem(DriveId parentId, String mimeType) {
        Item item = new Item(new DriveId(++lastId), parentId);
        item.mimeType = mimeType;
        items.put(item.id, item);
        return item;
    }

    /** Tells the listeners of the item and of its parent folder. */
    private static void changed(Item item) {
        tell(item);
        if (item.parentId != null) {
            tell(items.get(item.parentId));
        }
    }

    private static void tell(final Item item) {
        for (final ChangeListener listener : item.listeners) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onChange(new ChangeEvent(item.id));
                }
            });
        }
    }

    private static final class Item {
        final DriveId id;
        final DriveId parentId;
        String title;
        String mimeType;
        final Map<CustomPropertyKey, String> customProperties = new HashMap<>();
        boolean trashed;
        byte[] contents = new byte[0];
        final Set<ChangeListener> listeners = new LinkedHashSet<>();

        Item(DriveId id, DriveId parentId) {
            this.id = id;
            this.parentId = parentId;
        }

        void apply(MetadataChangeSet changeSet) {
            if (changeSet.title != null) {
                title = changeSet.title;
            }
            if (changeSet.mimeType != null) {
                mimeType = changeSet.mimeType;
            }
            customProperties.putAll(changeSet.customProperties);
        }

        Metadata metadata() {
            return new Metadata(id, title, Collections.unmodifiableMap(new HashMap<>(customProperties)));
        }
    }
}
