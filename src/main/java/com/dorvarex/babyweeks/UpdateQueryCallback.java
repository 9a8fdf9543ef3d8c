package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.a_2;
import com.google.android.gms.drive.h;

import java.io.File;

/**
 * Finds the single Drive image to replace and opens its contents for writing.
 */
class UpdateQueryCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;
    final File file;

    UpdateQueryCallback(BabyDetailActivityFragment fragment, File file)
    {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onResult(Result result)
    {
        onFileQueried((h) result);
    }

    public void onFileQueried(h result)
    {
        // A failed query leaves the result buffer unreleased here.
        if (!result.a().e()) {
            Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive...");
        } else {
            // Zero or several matches are refused so that no wrong file gets overwritten.
            if (result.c().a() != 1) {
                Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive: " + result.c().a() + " are returned...");
            } else {
                DriveId imageId = result.c().b(0).b();
                // 536870912: open the file contents write-only
                a_2.h.a(fragment.getApiClient(), imageId).a(fragment.getApiClient(), 536870912, null).a(new UpdateContentOpenCallback(this));
            }
            // Released after the id is read, on both the match and mismatch paths.
            result.b();
        }
    }
}
