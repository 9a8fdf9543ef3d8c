/*
 * Sets a kid's birth date and redraws its card; KidsAdapter.setBirthDate posts it to the adapter's
 * handler.
 */
package com.dorvarex.babyweeks.kids_adapter;

import org.joda.time.LocalDateTime;

class BirthDateUpdateTask
    implements Runnable
{
    final KidsAdapter adapter;
    final KidInfo kid;
    final LocalDateTime birthDate;
    final int position;

    BirthDateUpdateTask(KidsAdapter adapter, KidInfo kid, LocalDateTime birthDate,int position)
    {
        this.adapter = adapter;
        this.kid = kid;
        this.birthDate=birthDate;
        this.position=position;
    }

    @Override
    public void run()
    {
        kid.birthDate = birthDate;
        // position was taken when the task was built, not when it runs.
        adapter.notifyItemChanged(position);
    }
}
