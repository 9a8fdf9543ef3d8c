/*
 * Turns an opened Drive file into a cached copy on the device, so that later displays read the
 * picture locally. The context, name, client, target view and options fixed at construction are
 * passed unchanged to AppUtils.loadKidThumbnail once the copy is complete. After a successful
 * open, the contents are discarded at the end whether the copy worked or not.
 */
package com.dorvarex.babyweeks;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Callback that copies a Drive file's contents into the app's private img folder under fileName,
 * then asks AppUtils to load the kid thumbnail from that local copy.
 */
final class DriveDownloadCallback implements ResultCallback
{
    final Context context;
    final String fileName;
    final GoogleApiClient client;
    final ImageView imageView;
    final DisplayImageOptions options;

    DriveDownloadCallback(Context context, String fileName, GoogleApiClient client, ImageView imageView, DisplayImageOptions options)
    {
        this.context = context;
        this.fileName = fileName;
        this.client = client;
        this.imageView = imageView;
        this.options = options;
    }

    @Override
    public void onResult(Result result)
    {
        cacheDownloadedFile((DriveApi.DriveContentsResult) result);
    }

    public void cacheDownloadedFile(DriveApi.DriveContentsResult result)
    {
        // A failed open returns before the try, so the finally block never runs and there are no
        // contents to release.
        if (!result.getStatus().isSuccess()) {
            Log.e(AppUtils.TAG, "Could not get file from drive: " + result.getStatus().getStatusMessage());
            return;
        }
        InputStream stream = result.getDriveContents().getInputStream();
        Log.d(AppUtils.TAG, "       trying to download");

        // The path is <filesDir>/img/<fileName>. The img directory must already exist, or
        // FileOutputStream throws FileNotFoundException.
        File cacheImage = new File(this.context.getFilesDir().getPath() + "/img/" + fileName);
        try {
            OutputStream output = new FileOutputStream(cacheImage);
            Log.d(AppUtils.TAG, "After fileoutputstream creation");
            // Uses a 1 KB buffer. read returns -1 only at end of stream, and each chunk is written
            // with the exact count that was read.
            byte[] buffer = new byte[1024];
            for (int read = -1; (read = (stream.read(buffer))) != -1;)
                output.write(buffer, 0, read);
            output.close();
            Log.d(AppUtils.TAG, "       cache file created: " + cacheImage.getPath() + ", exists: " + cacheImage.exists());
            // The file must lie under a path that this FileProvider authority is configured to
            // share, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this.context, "lorriza.apps.babyweeks.fileprovider", cacheImage);
            Log.d(AppUtils.TAG, "       URI to use: " + uri.toString());
            // Called only after the output is closed, so the loader finds the complete file.
            AppUtils.loadKidThumbnail(this.context, client, fileName, this.imageView, this.options);
        }
        catch (FileNotFoundException e) {
            // Either exception skips loadKidThumbnail, so the image view is left as it was.
            Log.e(AppUtils.TAG, "FNF Exception during creation of cache file: " + e.getMessage());
        }
        catch (IOException e) {
            Log.e(AppUtils.TAG, "IOException during creation of cache file: " + e.getMessage());
        }
        finally {
            // Only read from, so the contents are released without a commit.
            result.getDriveContents().discard(client);
        }
    }
}
