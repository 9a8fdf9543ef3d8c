package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.a_2;
import com.google.android.gms.drive.h;
import com.google.android.gms.drive.w;

/**
 * Looks up one image on Drive and applies the stored change set to its metadata.
 */
class ImageQueryCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;
    final w searchRequest;

    ImageQueryCallback(BabyDetailActivityFragment fragment, w searchRequest)
    {
        this.fragment = fragment;
        this.searchRequest = searchRequest;
    }

    @Override
    public void onResult(Result result)
    {
        onImageQueried((h) result);
    }

    public void onImageQueried(h result)
    {
        // On a failed query the result buffer is not released here.
        if (!result.a().e()) {
            Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive...");
        } else {
            // Exactly one match is required; zero or duplicates are logged and no metadata is
            // changed.
            if (result.c().a() != 1) {
                Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive: " + result.c().a() + " are returned...");
            } else {
                DriveId imageId = result.c().b(0).b();
                a_2.h.a(fragment.getApiClient(), imageId).b(fragment.getApiClient(), searchRequest).a(new ImageMetadataCallback(this));
            }
            // Released after the id is read, in both the match and mismatch cases.
            result.b();
        }
    }
}
