/*
 * Runnable queued by updatePhotoDate that re-sorts the adapter's photos when the handler runs it,
 * which then posts a full refresh.
 */
package com.dorvarex.babyweeks.photo_adapter;

class SortRunnable implements Runnable {
    KidPhotoAdapter adapter;
    SortRunnable(KidPhotoAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        adapter.sortAndNotify();
    }
}
