/*
 * Connects PlayControlFragment to its layout. Five views send their clicks to one handler, which
 * tells them apart by the View it receives, and two views are also stored on the fragment. The
 * five click views are kept here only so unbind() can detach their listeners. unbind() may run
 * once; after it, target is null and a second call throws.
 */
package com.zenlevik.news.view.impl;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.news.R;

/**
 * Binds the toggle button and the pager, and routes the five control clicks to onViewClicked.
 */
public class PlayControlFragment_ViewBinding<T extends PlayControlFragment> implements Unbinder {
  protected T target;

  private View viewIbNewsPreTrack;

  private View viewIbNewsToggle;

  private View viewIbNewsNextTrack;

  private View viewIvVolume;

  private View viewIvPlayList;

  public PlayControlFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_news_pre_track, "method 'onViewClicked'");
    viewIbNewsPreTrack = view;
    // DebouncingOnClickListener drops clicks that follow an accepted click until the main thread
    // has run again, so a quick double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle is both a field and a click source. It is looked up once, cast to ImageButton for
    // ibNewsToggle and given the same handler as the other buttons.
    view = Utils.findRequiredView(source, R.id.ib_news_toggle, "field 'ibNewsToggle' and method 'onViewClicked'");
    target.ibNewsToggle = Utils.castView(view, R.id.ib_news_toggle, "field 'ibNewsToggle'", ImageButton.class);
    viewIbNewsToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_news_next_track, "method 'onViewClicked'");
    viewIbNewsNextTrack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_volume, "method 'onViewClicked'");
    viewIvVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_list, "method 'onViewClicked'");
    viewIvPlayList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound last and takes no clicks. A missing or wrongly typed view here stops
    // construction with an exception.
    target.vpNewsControlPager = Utils.findRequiredViewAsType(source, R.id.vp_newsControlPager, "field 'vpNewsControlPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibNewsToggle = null;
    target.vpNewsControlPager = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a fragment that has been unbound.
    viewIbNewsPreTrack.setOnClickListener(null);
    viewIbNewsPreTrack = null;
    viewIbNewsToggle.setOnClickListener(null);
    viewIbNewsToggle = null;
    viewIbNewsNextTrack.setOnClickListener(null);
    viewIbNewsNextTrack = null;
    viewIvVolume.setOnClickListener(null);
    viewIvVolume = null;
    viewIvPlayList.setOnClickListener(null);
    viewIvPlayList = null;

    this.target = null;
  }
}
