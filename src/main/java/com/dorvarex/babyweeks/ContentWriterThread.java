package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.drive.a_2;
import com.google.android.gms.drive.i;
import com.google.android.gms.drive.w;
import com.google.android.gms.drive.x;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the local photo into new Drive contents, then creates a JPEG file in the kid's Drive
 * folder.
 */
class ContentWriterThread extends Thread
{
    final NewFileContentCallback parent;
    final i driveContents;

    ContentWriterThread(NewFileContentCallback parent, i driveContents)
    {
        super();
        this.parent = parent;
        this.driveContents = driveContents;
    }

    @Override
    public void run()
    {
        try {
            // Streams are closed only on success; an exception leaves them to be discarded.
            OutputStream outputStream = driveContents.c();
            InputStream inputStream = new FileInputStream(parent.file);

            byte[] buf = new byte[8192];
            int c;
            // Stops when read returns 0 or -1; each chunk of up to 8192 bytes is flushed
            // immediately.
            while ((c = inputStream.read(buf, 0, buf.length)) > 0) {
                outputStream.write(buf, 0, c);
                outputStream.flush();
            }
            outputStream.close();
            inputStream.close();
            Log.d(BabyDetailActivityFragment.TAG, "File content written.");
        } catch (Exception ex) {
            Log.e(BabyDetailActivityFragment.TAG, "Failure writing file: " + ex.getMessage());
            // A copy failure returns before any Drive file is created.
            return;
        }

        // Title is the local file name and the MIME type is fixed to image/jpeg.
        w changeSet = new x().b(parent.fileName).a("image/jpeg").a();
        a_2.h.b(parent.fragment.getApiClient(), parent.fragment.driveId).a(parent.fragment.getApiClient(), changeSet, driveContents).a(new UploadResultCallback(this));
    }
}
