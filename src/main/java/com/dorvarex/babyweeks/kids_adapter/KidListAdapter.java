package com.dorvarex.babyweeks.kids_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import lorriza.apps.babyweeks.R;

/**
 * Simple list adapter showing kid names, with the placeholder name replaced by a localized title.
 */
public class KidListAdapter extends ArrayAdapter<KidInfo> {

    public KidListAdapter(Context context, ArrayList<KidInfo> users) {
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        KidInfo kid = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflates only when there is no view to reuse; the text is set on every call, so
            // reused rows never keep the previous name.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.kid_list_item, parent, false);
        }
        // Lookup view for data population
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        // The placeholder name is never shown as written; the title_name string stands in for it.
        if(kid.name.equals("NO_NAME_SET"))
        {
            tv.setText(getContext().getString(R.string.title_name));
        }
        else
        {
            tv.setText(kid.name);
        }
        // Return the completed view to render on screen
        return convertView;
    }
}
