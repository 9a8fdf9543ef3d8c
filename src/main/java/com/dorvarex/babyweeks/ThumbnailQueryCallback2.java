package com.dorvarex.babyweeks;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.a_2;
import com.google.android.gms.drive.h;
import com.google.android.gms.drive.u;
import com.google.android.gms.drive.w;
import com.google.android.gms.drive.x;

/**
 * Shows the first queried image and records its title as the kid's thumbnail on the Drive folder.
 */
class ThumbnailQueryCallback2 implements ResultCallback
{
    final BabyDetailActivityFragment fragment;

    ThumbnailQueryCallback2(BabyDetailActivityFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Result result)
    {
        setThumbnailFromQuery((h) result);
    }

    public void setThumbnailFromQuery(h result)
    {
        u buffer = result.c();
        // With no results nothing is loaded or written; only the first entry is used when several
        // match.
        if (buffer.a() > 0) {
            fragment.loadImage(buffer.b(0).c(), fragment.smallKidPic);
            w changeSet = new x().a(AppUtils.KID_THUMBNAIL_TITLE_KEY, buffer.b(0).c()).a();
            a_2.h.b(fragment.getApiClient(), fragment.driveId).b(fragment.getApiClient(), changeSet).a(new ThumbnailSetResultCallback(this));
        }
        // Buffer is released after both uses of entry 0.
        buffer.b();
    }
}
