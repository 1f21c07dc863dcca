/*
 * Finds the fragment's channel list and audio control bar in the inflated layout by id and assigns
 * them to its fields, then clears those fields again on unbind.
 */
package com.zenlevik.news.view.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.news.R;
import com.zenlevik.pluginlib.view.AudioControlBar;

public class MineChannelFragment_ViewBinding<T extends MineChannelFragment> implements Unbinder {
  protected T target;

  public MineChannelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.rvNewsMineChannel = Utils.findRequiredViewAsType(source, R.id.rv_mews_mine_channel, "field 'rvNewsMineChannel'", RecyclerView.class);
    target.controlBar = Utils.findRequiredViewAsType(source, R.id.audio_control_bar, "field 'controlBar'", AudioControlBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvNewsMineChannel = null;
    target.controlBar = null;

    this.target = null;
  }

}
