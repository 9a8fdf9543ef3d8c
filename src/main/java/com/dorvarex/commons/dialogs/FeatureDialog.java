/*
 * Dialog fragment listing purchasable items in a vertical RecyclerView. onCreate checks that the
 * title, background colour, item array and description arguments are present and keeps the colour.
 * onCreateView turns the parcelable array into PurchaseableItem objects and hands them, with the
 * title and description, to a PurchaseItemsAdapter. A click on an item comes back through
 * deliverPurchase, which forwards the sku to the hosting activity as a FeatureDialogListener and
 * dismisses the dialog.
 */
package com.dorvarex.commons.dialogs;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvarex.commons.LayoutResources;
import com.dorvarex.commons.ViewResources;

import java.util.Arrays;

public class FeatureDialog extends DialogFragment {
    private static final String TAG = FeatureDialog.class.getName();
    private int bgColor;

    public FeatureDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String IAP_DIALOG_STRING = "dialog_title";
        final String IAP_BACKGROUND_COLOR = "bg_color";
        final String IAP_DIALOG_ITEM_ARRAY = "items";
        final String IAP_DIALOG_DESCRIPTION = "dialog_description";
        // Fails with IllegalArgumentException if any of the four keys is missing, so onCreateView
        // can read them without further checks.
        if (!getArguments().containsKey(IAP_DIALOG_STRING)
                || !getArguments().containsKey(IAP_BACKGROUND_COLOR)
                || !getArguments().containsKey(IAP_DIALOG_ITEM_ARRAY)
                || !getArguments().containsKey(IAP_DIALOG_DESCRIPTION)) {
            throw new IllegalArgumentException("Missing mandatory arguments for feature dialog!");
        }
        bgColor = getArguments().getInt(IAP_BACKGROUND_COLOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutResources.fragment_feature_dialog, container, true);
        // The window title is removed because the title appears as the first list row instead.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Get a reference to the RecyclerView, and attach an adapter to it.
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ViewResources.featurelist);
        // improve performance if you know that changes in content
        // do not change the size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        Parcelable[] itemArray = getArguments().getParcelableArray("items");

        // A null or empty array becomes an empty PurchaseableItem array. Otherwise Arrays.copyOf
        // retypes the elements and throws ArrayStoreException if one of them is not a
        // PurchaseableItem.
        final PurchaseableItem[] items = (itemArray != null)
                ? itemArray.length > 0
                ? Arrays.copyOf(itemArray, itemArray.length, PurchaseableItem[].class)
                : new PurchaseableItem[0]
                : new PurchaseableItem[0];

        recyclerView.setAdapter(new PurchaseItemsAdapter(bgColor, items, this,
                getArguments().getString("dialog_title"), getArguments().getString("dialog_description")));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        return rootView;
    }

    /**
     * Deliver the request to purchase the product.
     *
     * @param item The Item to get purchased.
     */
    public void deliverPurchase(String item) {
        // The hosting activity must implement FeatureDialogListener, otherwise this cast throws
        // ClassCastException.
        FeatureDialogListener listener = (FeatureDialogListener) getActivity();
        listener.onItemPurchased(item);
        dismiss();
    }

}
