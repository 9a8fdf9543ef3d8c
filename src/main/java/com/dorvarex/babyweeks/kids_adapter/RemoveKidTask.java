package com.dorvarex.babyweeks.kids_adapter;

/**
 * Removes by an index captured when the task was posted.
 */
class RemoveKidTask
    implements Runnable
{
    final KidsAdapter adapter;
    final int position;

    RemoveKidTask(KidsAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run()
    {
        adapter.kids.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
