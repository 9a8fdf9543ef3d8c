package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.a_2;
import com.google.android.gms.drive.h;

/**
 * Finds the single Drive image with this name and requests its deletion.
 */
class DeleteQueryCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;
    final String fileName;

    DeleteQueryCallback(BabyDetailActivityFragment fragment, String fileName)
    {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onResult(Result result)
    {
        onDeleteQueried((h) result);
    }

    public void onDeleteQueried(h result)
    {
        // A failed query leaves the result buffer unreleased here.
        if (!result.a().e()) {
            Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive...");
        } else {
            // Exactly one match is required, so several files with the same name are never
            // deleted.
            if (result.c().a() != 1) {
                Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive: " + result.c().a() + " are returned...");
            } else {
                DriveId imageId = result.c().b(0).b();
                a_2.h.a(fragment.getApiClient(), imageId).c(fragment.getApiClient()).a(new DeleteResultCallback(this));
            }
            // Released after the id is read, in both branches.
            result.b();
        }
    }
}
