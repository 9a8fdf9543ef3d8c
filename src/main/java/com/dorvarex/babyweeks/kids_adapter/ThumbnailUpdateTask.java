/*
 * Stores a new thumbnail path on a kid and redraws its card, looking up the card's index only when
 * the task runs.
 */
package com.dorvarex.babyweeks.kids_adapter;

class ThumbnailUpdateTask
    implements Runnable
{
    final KidsAdapter adapter;
    final KidInfo kid;
    final String thumbnailPath;
    final int[] positionHolder;

    ThumbnailUpdateTask(KidsAdapter adapter, KidInfo kid, String thumbnailPath,int[] positionHolder)
    {
        this.adapter = adapter;
        this.kid = kid;
        this.thumbnailPath=thumbnailPath;
        this.positionHolder=positionHolder;
    }

    @Override
    public void run()
    {
        // Either branch leaves the kid holding the new path.
        if(kid.thumbnailPath==null)
        {
            kid.thumbnailPath = thumbnailPath;
        }
        else
        {
            if(!kid.thumbnailPath.equals(thumbnailPath))
            {
                kid.thumbnailPath = thumbnailPath;
            }
        }
        // The index found is also written into the array shared with setThumbnail.
        positionHolder[0]=adapter.kids.indexOf(kid);
        adapter.notifyItemChanged(positionHolder[0]);
    }
}
