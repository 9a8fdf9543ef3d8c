/*
 * Item-click handler for the configuration list: it stores the tapped KidInfo's unique key as the
 * selected child and shows the save button, reaching the activity through the KidsLoadTask that
 * installed it.
 */
package com.dorvarex.babyweeks.widget;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dorvarex.babyweeks.kids_adapter.KidInfo;

class KidClickListener implements AdapterView.OnItemClickListener {
    KidsLoadTask task;

    KidClickListener(KidsLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Log.d(BabyWeeksAppWidgetConfigure.TAG, "Click on: " + position);
        task.activity.selectedKidId = ((KidInfo) task.activity.mList.getItemAtPosition(position)).uniqueKey;
        task.activity.setFabVisible(true);
    }

}
