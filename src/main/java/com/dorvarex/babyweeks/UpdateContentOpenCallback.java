/*
 * Replaces the contents of an existing Drive image with a local file. UpdateQueryCallback opens
 * the file write-only and passes the open result here. The local file is copied in 8 KB chunks and
 * then committed, and UpdateContentWriteCallback reports the outcome. Unlike the upload path, this
 * copy runs directly in the callback rather than on a separate thread.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

class UpdateContentOpenCallback implements ResultCallback
{
    final UpdateQueryCallback parent;

    UpdateContentOpenCallback(UpdateQueryCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        onDriveFileOpened((DriveApi.DriveContentsResult) result);
    }

    public void onDriveFileOpened(DriveApi.DriveContentsResult result)
    {
        // No contents were opened, so there is nothing to discard.
        if (!result.getStatus().isSuccess()) {
            Log.e(BabyDetailActivityFragment.TAG, "Could not open Drive file for writing");
            return;
        }
        final DriveContents contents = result.getDriveContents();
        // Write image content
        try {
            OutputStream outputStream = contents.getOutputStream();
            InputStream inputStream = new FileInputStream(parent.file);

            byte[] buf = new byte[8192];
            int c;
            // The loop ends when read returns 0 or -1.
            while ((c = inputStream.read(buf, 0, buf.length)) > 0) {
                outputStream.write(buf, 0, c);
                outputStream.flush();
            }
            outputStream.close();
            inputStream.close();
            Log.d(BabyDetailActivityFragment.TAG, "File content written.");
        } catch (Exception ex) {
            Log.e(BabyDetailActivityFragment.TAG, "Failure writing file: " + ex.getMessage());
            // On a copy failure the contents are discarded before commit, so the Drive file keeps
            // its old contents.
            contents.discard(parent.fragment.getApiClient());
            return;
        }

        // A null change set commits the new bytes without changing the file's metadata, such as
        // its title or custom properties.
        contents.commit(parent.fragment.getApiClient(), null).setResultCallback(new UpdateContentWriteCallback(this));
    }
}
