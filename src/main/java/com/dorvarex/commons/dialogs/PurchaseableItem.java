/*
 * Carries one donation entry from MainActivity to FeatureDialog inside a Bundle. Only the SKU is
 * set at construction; price, title, description and the purchased flag are set later and travel
 * with it through the parcel.
 */
package com.dorvarex.commons.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One purchasable item shown by FeatureDialog: sku, price, title, description and whether it is
 * already purchased.
 */
public class PurchaseableItem implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild items from a parcel, for example when
     * the dialog reads its "items" array back.
     */
    public static final Parcelable.Creator CREATOR = new PurchaseableItemCreator();

    private String sku;
    private String price;
    private String title;
    private String description;
    private boolean purchased;

    public PurchaseableItem(String sku) {
        this.sku = sku;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    PurchaseableItem(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them; adding a field in
        // one place only shifts every later value.
        sku = in.readString();
        price = in.readString();
        title = in.readString();
        description = in.readString();
        // Any nonzero int reads back as true, matching the 1 or 0 written below.
        purchased = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeString(price);
        dest.writeString(title);
        dest.writeString(description);
        // The flag is stored as an int: 1 for purchased, 0 otherwise.
        dest.writeInt(purchased ? 1 : 0);
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
