/*
 * Turns card clicks into MainActivityFragment calls: each method reads the KidInfo at the clicked
 * position from the adapter's list and hands its id and details to the fragment.
 */
package com.dorvarex.babyweeks.kids_adapter;

import com.dorvarex.babyweeks.AppUtils;

class KidCardActions
        implements KidCardListener
{
    final KidsAdapter adapter;

    KidCardActions(KidsAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void openKid(int position)
    {
        // Unlike the dialog methods, opening passes the DriveId object itself rather than its
        // encoded string.
        adapter.fragment.openBabyDetail(((KidInfo) adapter.kids.get(position)).driveId);
    }

    @Override
    public void deleteKid(int position)
    {
        // position comes from the holder's getLayoutPosition and is used directly as a list index,
        // so it must be in range or get throws.
        final String driveId =  ((KidInfo) adapter.kids.get(position)).driveId.encodeToString();
        final String kidName =((KidInfo) adapter.kids.get(position)).name;
        adapter.fragment.showDeleteDialog(driveId,kidName);
    }

    @Override
    public void renameKid(int position)
    {
        final String driveId =  ((KidInfo) adapter.kids.get(position)).driveId.encodeToString();
        final String kidName =((KidInfo) adapter.kids.get(position)).name;
        // Rename goes to showEditNameDialog with the kid's id and name.
        adapter.fragment.showEditNameDialog(driveId,kidName);
    }

    @Override
    public void editBirthDate(int position)
    {
        // Passes the same three values as editTime; only the dialog differs.
        final String driveId =  ((KidInfo) adapter.kids.get(position)).driveId.encodeToString();
        final String kidName =((KidInfo) adapter.kids.get(position)).name;
        // The birth date is turned into text by AppUtils.formatLocalDateTime before it reaches the
        // dialog.
        final String birthDateStr = AppUtils.formatLocalDateTime(((KidInfo) adapter.kids.get(position)).birthDate);
        adapter.fragment.showChangeBirthDateDialog(driveId,kidName,birthDateStr);
    }

    @Override
    public void editTime(int position)
    {
        final String driveId =  ((KidInfo) adapter.kids.get(position)).driveId.encodeToString();
        final String kidName =((KidInfo) adapter.kids.get(position)).name;
        final String birthDateStr = AppUtils.formatLocalDateTime(((KidInfo) adapter.kids.get(position)).birthDate);
        // Time editing calls showChangeBirthTimeDialog and passes the full birth date-time string.
        adapter.fragment.showChangeBirthTimeDialog(driveId,kidName,birthDateStr);
    }
}
