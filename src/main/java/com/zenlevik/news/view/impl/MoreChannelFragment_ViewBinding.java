/*
 * Finds the channel RecyclerView in the fragment's inflated view and stores it in rvChannels.
 * unbind() clears that field and the target, so a second unbind throws.
 */
package com.zenlevik.news.view.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.news.R;

public class MoreChannelFragment_ViewBinding<T extends MoreChannelFragment> implements Unbinder {
  protected T target;

  public MoreChannelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if rv_channels is missing from the layout or is not a RecyclerView.
    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'rvChannels'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvChannels = null;

    this.target = null;
  }

}
