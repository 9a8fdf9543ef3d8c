package com.dorvarex.babyweeks;

import android.graphics.drawable.Drawable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.h;
import com.google.android.gms.drive.u;

/**
 * Sets the small kid picture from a Drive query result, falling back to the display-type icon when
 * nothing matched.
 */
class KidPicLoadCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;

    KidPicLoadCallback(BabyDetailActivityFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Result result)
    {
        updateSmallKidPic((h) result);
    }

    public void updateSmallKidPic(h result)
    {
        u buffer = result.c();
        // Zero results means no thumbnail is stored, so the default baby icon is shown.
        if (buffer.a() == 0) {
            Drawable icon = AppUtils2.getBabyIcon(fragment.getActivity(), fragment.photoAdapter.getDisplayType());
            fragment.smallKidPic.setImageDrawable(icon);
        } else {
            fragment.loadImage(buffer.b(0).c(), fragment.smallKidPic);
        }
        // The result buffer is released on both paths after its entries are read.
        buffer.b();
    }
}
