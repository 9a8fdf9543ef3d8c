/*
 * Adds a kid to the adapter's list and notifies the RecyclerView, but skips any kid whose DriveId
 * is already listed.
 */
package com.dorvarex.babyweeks.kids_adapter;

import java.util.ArrayList;

class InsertKidTask implements Runnable
{
    final KidInfo kid;
    final KidsAdapter adapter;

    InsertKidTask(KidsAdapter adapter, KidInfo kid)
    {
        this.adapter = adapter;
        this.kid = kid;
    }

    @Override
    public void run()
    {
        //find right position
        for(KidInfo kidAdded:(ArrayList<KidInfo>)adapter.kids)
        {
            if(kidAdded.driveId.equals(kid.driveId))
            {
                return;//kid already added
            }
        }
        final int position[] = {0};
        if(!kid.name.equals("NO_NAME_SET"))
        {
            // Counts the leading kids for which compareByName gives zero or less, and inserts
            // there. For example, a new "C" against a listed "A" gives -("C".compareTo("A")) = -2,
            // so the count moves past "A".
            for (KidInfo kidAdded : (ArrayList<KidInfo>) adapter.kids) {
                if (kid.compareByName(kidAdded) <= 0) {
                    position[0]++;
                } else {
                    break;
                }
            }
        }else{
            // Kids named NO_NAME_SET go to index 0.
            position[0]=0;
        }
        adapter.kids.add(position[0], kid);
        adapter.notifyItemInserted(position[0]);
    }
}
