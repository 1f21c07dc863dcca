/*
 * Binding for PlayListFragment's single list view. Construction requires rv_playList_channel to
 * exist as a RecyclerView, and unbind() may be called only once.
 */
package com.zenlevik.news.view.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.news.R;

/**
 * Binds the play list's RecyclerView from the inflated root and clears it on unbind.
 */
public class PlayListFragment_ViewBinding<T extends PlayListFragment> implements Unbinder {
  protected T target;

  public PlayListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPlayListChannel = Utils.findRequiredViewAsType(source, R.id.rv_playList_channel, "field 'rvPlayListChannel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPlayListChannel = null;

    this.target = null;
  }
}
