/*
 * Subtracts one for the adapter's header row to find the item, then passes its sku to the dialog's
 * deliverPurchase.
 */
package com.dorvarex.commons.dialogs;

class PurchaseClickListener implements OnItemClickListener {
    final PurchaseItemsAdapter adapter;

    PurchaseClickListener(PurchaseItemsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        adapter.listener.deliverPurchase(adapter.items[position - 1].getSku());
    }
}
