package com.dorvarex.commons.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PurchaseableItem.
 */
final class PurchaseableItemCreator implements Parcelable.Creator {

    /**
     * Create an iap-item.
     *
     * @param in The parcel.
     */
    @Override
    public Object createFromParcel(Parcel in) {
        return createItem(in);
    }

    /**
     * Create an array for the items.
     *
     * @param size The size of the array.
     */
    @Override
    public Object[] newArray(int size) {
        return newItemArray(size);
    }

    public Parcelable createItem(Parcel in) {
        return new PurchaseableItem(in);
    }

    public Parcelable[] newItemArray(int size) {
        // Returns a plain Parcelable array, not a PurchaseableItem array, so FeatureDialog copies
        // it into a typed one.
        return new Parcelable[size];
    }
}
