/*
 * Binds the ten view fields of a KidsAdapter card holder to views in the card layout, and clears
 * them again. ButterKnife.inject on a KidCardViewHolder uses this class, found by the holder's
 * binary name with $$ViewInjector appended.
 */
package com.dorvarex.babyweeks.kids_adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import lorriza.apps.babyweeks.R;

public class KidsAdapter$KidCardViewHolder$$ViewInjector
        implements Injector<KidsAdapter.KidCardViewHolder>
{
    @Override
    public void inject(Finder finder, final KidsAdapter.KidCardViewHolder target, Object source)
    {
        target.ivSmallKidIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.smallKidIcon, "field 'ivSmallKidIcon'"), R.id.smallKidIcon, "field 'ivSmallKidIcon'");
        target.ivSmallKidPic = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.smallKidPic, "field 'ivSmallKidPic'"),R.id.smallKidPic,"field 'ivSmallKidPic'");
        target.deleteIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.deleteButton, "field 'deleteIv'"), R.id.deleteButton, "field 'deleteIv'");
        // renameButton is the only field cast to Button, so the layout view with that id must be a
        // Button.
        target.renameButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.buttonRename, "field 'renameButton'"), R.id.buttonRename, "field 'renameButton'");
        target.tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameField, "field 'tv'"), R.id.nameField, "field 'tv'");
        target.changeDateButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dateButton, "field 'changeDateButton'"), R.id.dateButton, "field 'changeDateButton'");
        target.changeTimeButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.timeButton, "field 'changeTimeButton'"), R.id.timeButton, "field 'changeTimeButton'");
        target.dateTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'"),R.id.dateTextView,"field 'dateTextView'");
        target.timeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'"), R.id.timeTextView, "field 'timeTextView'");
        target.ageTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewAge, "field 'ageTextView'"), R.id.textViewAge, "field 'ageTextView'");
    }

    @Override
    public void reset(KidsAdapter.KidCardViewHolder target)
    {
        target.ivSmallKidIcon = null;
        target.ivSmallKidPic = null;
        target.deleteIv = null;
        target.renameButton = null;
        target.tv = null;
        target.changeDateButton = null;
        target.changeTimeButton = null;
        target.dateTextView = null;
        target.timeTextView = null;
        target.ageTextView = null;

    }
}
