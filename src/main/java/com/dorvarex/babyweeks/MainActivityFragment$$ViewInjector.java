/*
 * ButterKnife injector that binds the fragment's four @InjectView fields to views in the inflated
 * layout. inject must run before any of those fields is used. findRequiredView fails when an id is
 * missing from the layout, and the error names the field. reset sets all four fields back to null.
 */
package com.dorvarex.babyweeks;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import lorriza.apps.babyweeks.R;

public class MainActivityFragment$$ViewInjector implements ButterKnife.Injector<MainActivityFragment> {
  @Override public void inject(Finder finder, MainActivityFragment target, Object source) {
    target.fab = (FloatingActionButton) finder.castView(finder.findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'");
    target.kidsList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.kids_list, "field 'kidsList'"), R.id.kids_list, "field 'kidsList'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.progressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
  }

  @Override public void reset(MainActivityFragment target) {
    target.fab = null;
    target.kidsList = null;
    target.toolbar = null;
    target.progressBar = null;
  }
}
