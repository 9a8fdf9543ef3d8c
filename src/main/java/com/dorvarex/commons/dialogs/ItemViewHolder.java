package com.dorvarex.commons.dialogs;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvarex.commons.ViewResources;

/**
 * Holds the views of one card and reports clicks by layout position.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    OnItemClickListener listener;
    /**
     * The card view.
     */
    protected CardView card;

    /**
     * The title of the purchaseable item.
     */
    protected TextView titleView;
    /**
     * The description of the purchaseable item.
     */
    protected TextView descriptionView;
    /**
     * The price of the purchaseable item.
     */
    protected TextView priceView;
    /**
     * The textview that tells you whether the item was already purchased.
     */
    protected TextView purchasedView;

    public ItemViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        card = (CardView) itemView.findViewById(ViewResources.card_view);
        titleView = (TextView) itemView.findViewById(ViewResources.textViewTitle);
        descriptionView = (TextView) itemView.findViewById(ViewResources.textViewDescription);

        priceView = (TextView) itemView.findViewById(ViewResources.textViewPrice);
        purchasedView = (TextView) itemView.findViewById(ViewResources.textViewPurchased);
        // Views were already found by id above; the inject call runs afterwards.
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The layout position includes the header row, e.g. the first item is at 1.
        listener.onItemClick(getLayoutPosition());
    }
}
