package com.dorvarex.babyweeks.kids_adapter;

/**
 * Removes the kid at the index it has when the task runs.
 */
class RemoveKidTask
    implements Runnable
{
    final KidsAdapter adapter;
    final KidInfo kid;

    RemoveKidTask(KidsAdapter adapter, KidInfo kid)
    {
        this.adapter = adapter;
        this.kid = kid;
    }

    @Override
    public void run()
    {
        final int position = adapter.kids.indexOf(kid);
        adapter.kids.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
