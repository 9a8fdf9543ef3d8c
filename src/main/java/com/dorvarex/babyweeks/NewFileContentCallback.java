/*
 * First step of uploading a new photo. It holds the fragment, local file, Drive title and date
 * taken, and once Drive has created empty contents it starts a ContentWriterThread to copy the
 * file. That thread and the later callbacks reach these fields through their parent chain.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;

import org.joda.time.LocalDateTime;

import java.io.File;

class NewFileContentCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;
    final File file;
    /**
     * Becomes the new Drive file's title, and later the folder's thumbnail property.
     */
    final String fileName;
    /**
     * UploadResultCallback stores this on the new file as its date-taken property.
     */
    final LocalDateTime dateTaken;

    NewFileContentCallback(BabyDetailActivityFragment fragment, File file, String fileName, LocalDateTime dateTaken)
    {
        this.fragment = fragment;
        this.file = file;
        this.fileName = fileName;
        this.dateTaken = dateTaken;
    }

    @Override
    public void onResult(Result result)
    {
        onContentCreated((DriveApi.DriveContentsResult) result);
    }

    public void onContentCreated(DriveApi.DriveContentsResult result)
    {
        if (!result.getStatus().isSuccess()) {
            Log.e(BabyDetailActivityFragment.TAG, "Error while trying to create new file contents");
            return;
        }
        final DriveContents contents = result.getDriveContents();
        Log.d(BabyDetailActivityFragment.TAG, "Initia file content created");
        // The copy runs on its own thread, so the file I/O stays off the thread that delivers this
        // result.
        new ContentWriterThread(this, contents).start();
    }
}
