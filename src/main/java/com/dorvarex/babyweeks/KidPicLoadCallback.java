/*
 * Fills the fragment's small kid picture from a query result. The first photo found is loaded
 * through the fragment's loadImage. When none is found, the baby icon for the adapter's display
 * type is shown instead.
 */
package com.dorvarex.babyweeks;

import android.graphics.drawable.Drawable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataBuffer;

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
        updateSmallKidPic((DriveApi.MetadataBufferResult) result);
    }

    public void updateSmallKidPic(DriveApi.MetadataBufferResult result)
    {
        MetadataBuffer buffer = result.getMetadataBuffer();
        // The empty case needs fragment.photoAdapter to be set already, since the icon comes from
        // its display type.
        if (buffer.getCount() == 0) {
            Drawable icon = AppUtils.getBabyIcon(fragment.getActivity(), fragment.photoAdapter.getDisplayType());
            fragment.smallKidPic.setImageDrawable(icon);
        } else {
            fragment.loadImage(buffer.get(0).getTitle(), fragment.smallKidPic);
        }
        // Released on both paths, after the title has been read.
        buffer.release();
    }
}
