package com.dorvarex.commons.dialogs;

/**
 * Receives adapter positions, header row included.
 */
public interface OnItemClickListener {

    /**
     * The callback if an item is clicked.
     *
     * @param position The position
     */
    void onItemClick(int position);
}
