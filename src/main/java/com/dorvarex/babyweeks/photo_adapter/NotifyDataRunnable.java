/*
 * Runnable posted by sortAndNotify that gives the adapter a full data-set-changed notification
 * when the handler runs it.
 */
package com.dorvarex.babyweeks.photo_adapter;

class NotifyDataRunnable implements Runnable {
    KidPhotoAdapter adapter;
    NotifyDataRunnable(KidPhotoAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
