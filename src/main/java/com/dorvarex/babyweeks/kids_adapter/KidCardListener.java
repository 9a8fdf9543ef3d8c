/*
 * Callbacks a kid card raises, each given the card's adapter position.
 */
package com.dorvarex.babyweeks.kids_adapter;

public interface KidCardListener
{       void openKid(int position);
        void deleteKid(int position);
        void renameKid(int position);
        void editBirthDate(int position);
        void editTime(int position);
}
