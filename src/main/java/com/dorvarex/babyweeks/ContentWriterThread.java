/*
 * Copies a local picture into new Drive contents on a background thread, then creates a JPEG file
 * with those contents in the fragment's Drive folder. The file, its title and the fragment come
 * from the NewFileContentCallback that starts this thread. UploadResultCallback takes over once
 * Drive reports the created file.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.MetadataChangeSet;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads parent.file, parent.fileName and parent.fragment, so the parent must hold them before
 * start() is called.
 */
class ContentWriterThread extends Thread
{
    final NewFileContentCallback parent;
    final DriveContents driveContents;

    ContentWriterThread(NewFileContentCallback parent, DriveContents driveContents)
    {
        super();
        this.parent = parent;
        this.driveContents = driveContents;
    }

    @Override
    public void run()
    {
        try {
            OutputStream outputStream = driveContents.getOutputStream();
            InputStream inputStream = new FileInputStream(parent.file);

            // The copy uses 8 KB chunks, and the loop ends when read returns 0 or -1.
            byte[] buf = new byte[8192];
            int c;
            while ((c = inputStream.read(buf, 0, buf.length)) > 0) {
                outputStream.write(buf, 0, c);
                outputStream.flush();
            }
            outputStream.close();
            inputStream.close();
            Log.d(BabyDetailActivityFragment.TAG, "File content written.");
        } catch (Exception ex) {
            Log.e(BabyDetailActivityFragment.TAG, "Failure writing file: " + ex.getMessage());
            // A copy failure discards the contents and returns before any Drive file is created.
            driveContents.discard(parent.fragment.getApiClient());
            return;
        }

        // The Drive title is parent.fileName, the same name that UploadResultCallback later stores
        // as the folder's thumbnail property.
        MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setTitle(parent.fileName).setMimeType("image/jpeg").build();
        // The target folder is the one fragment.driveId identifies. The result goes to
        // UploadResultCallback, which adds the date and thumbnail metadata.
        Drive.DriveApi.getFolder(parent.fragment.getApiClient(), parent.fragment.driveId).createFile(parent.fragment.getApiClient(), changeSet, driveContents).setResultCallback(new UploadResultCallback(this));
    }
}
