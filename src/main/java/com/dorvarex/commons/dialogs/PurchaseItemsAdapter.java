/*
 * RecyclerView adapter that shows a header row followed by one card per purchasable item. Row 0
 * carries the dialog title and description, and row n shows items[n - 1], so the row count is the
 * item count plus one. Each holder gets a PurchaseClickListener bound to this adapter. That
 * listener uses the same offset to look up the item and calls the FeatureDialog to deliver its
 * purchase.
 */
package com.dorvarex.commons.dialogs;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvarex.commons.ColorResources;
import com.dorvarex.commons.LayoutResources;

public class PurchaseItemsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private static final String TAG = PurchaseItemsAdapter.class.getName();
    PurchaseableItem[] items = new PurchaseableItem[0];
    FeatureDialog listener;
    private int backgroundColor = 0;

    public PurchaseItemsAdapter(int bgColor, PurchaseableItem[] items, FeatureDialog lstnr, String titleText, String descriptionText) {
        this.listener = lstnr;
        this.backgroundColor = bgColor;
        this.items = items;
        this.description = descriptionText;
        this.title = titleText;
    }

    private String description;
    private String title;

    @Override
    public int getItemCount() {
        // Plus one for the header, so three items give four rows and an empty array still yields
        // one row.
        return items.length + 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Bind item view. Position 0 shows the dialog title and description,
     * the following positions show the items.
     *
     * @param holder   The holder.
     * @param position The position.
     */
    @SuppressWarnings("deprecation")
    public void bindItemView(ItemViewHolder holder, int position) {
        Log.d(TAG, "On bind view holder: " + position);
        // The header hides the price and purchased labels and is not clickable. Both branches set
        // visibility and clickability because a holder can be recycled between header and item
        // rows.
        if (position == 0) {
            holder.priceView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.card.setClickable(false);
            holder.purchasedView.setVisibility(View.GONE);
            holder.descriptionView.setText(this.description);
            holder.titleView.setText(this.title);
        } else {

            holder.priceView.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.priceView.setText(items[position - 1].getPrice());
            holder.descriptionView.setText(items[position - 1].getDescription());
            holder.titleView.setText(items[position - 1].getTitle());
            // A purchased item gets a fixed dark floating background, a visible purchased label
            // and no clicks. Other items use the dialog's background colour and are clickable.
            if (items[position - 1].isPurchased()) {
                holder.card.setCardBackgroundColor(holder.card.getResources().getColor(ColorResources.background_floating_material_dark));
                holder.purchasedView.setVisibility(View.VISIBLE);
                holder.card.setClickable(false);
            } else {
                holder.card.setCardBackgroundColor(backgroundColor);
                holder.purchasedView.setVisibility(View.GONE);
                holder.card.setClickable(true);
            }
        }

    }

    /**
     * Create a holder for an item.
     *
     * @param parent   The parent view.
     * @param viewType The view type. Unused.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.donation_item_card, parent, false);
        // One listener per holder. The holder reports its layout position, and the listener
        // offsets it by one.
        ItemViewHolder vh = new ItemViewHolder(v, new PurchaseClickListener(this));
        return vh;
    }

}
