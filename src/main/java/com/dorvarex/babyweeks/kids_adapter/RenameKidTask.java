/*
 * Renames the kid with a given DriveId and moves it to the list index that compareByName picks. It
 * tells the RecyclerView of the change and of any move.
 */
package com.dorvarex.babyweeks.kids_adapter;

import android.util.Log;

import com.google.android.gms.drive.DriveId;

import java.util.ArrayList;
import java.util.Iterator;

class RenameKidTask implements Runnable
{
    final DriveId driveId;
    final String name;
    final KidsAdapter adapter;

    RenameKidTask(KidsAdapter adapter, DriveId driveId, String name)
    {
        this.adapter = adapter;
        this.driveId = driveId;
        this.name = name;
    }

    @Override
    public void run()
    {
        int position[] = {-1};

        for(KidInfo kid:(ArrayList<KidInfo>)adapter.kids)
        {
            if(kid.driveId.equals(driveId))
            {
                position[0] = adapter.kids.indexOf(kid);
                ((KidInfo) adapter.kids.get(position[0])).name = name;
                break;
            }
        }
        // An id not in the list throws rather than being ignored.
        if(position[0]==-1)
        {
            throw new RuntimeException("Name change of non existing kid!");
        }
        else
        {
            adapter.notifyItemChanged(position[0]);
            KidInfo kid = (KidInfo) adapter.kids.get(position[0]);
            // The kid is taken out before the new index is counted, so it is not compared with
            // itself.
            adapter.kids.remove(position[0]);

            int[] positionNew = {0};

            Iterator it = adapter.kids.iterator();

            // Counts the leading kids that compare zero or less. For example, a renamed "C" among
            // "A" and "B" passes both and lands at index 2.
            while (it.hasNext() && kid.compareByName(((KidInfo)it.next())) <= 0)
            {
                positionNew[0]++;
            }

            adapter.kids.add(positionNew[0], kid);
            // A move is reported only when the index changed.
            if (position[0] != positionNew[0])
            {
                adapter.notifyItemMoved(position[0], positionNew[0]);
                Log.d(KidsAdapter.TAG, "notified of move from: " + position[0] + " to " + positionNew[0]);
            }
        }
    }
}
