/*
 * Declares one injection entry point per news screen and for the volume dialog; an implementation
 * fills the given object's injected fields in place.
 */
package com.zenlevik.news.di.component;

import com.zenlevik.news.view.impl.MineChannelFragment;
import com.zenlevik.news.view.impl.MoreChannelFragment;
import com.zenlevik.news.view.impl.PlayControlFragment;
import com.zenlevik.news.view.impl.PlayCoverFragment;
import com.zenlevik.news.view.impl.PlayListFragment;
import com.zenlevik.news.widget.VolumeEditDialog;

public interface FragmentComponent {
  void inject(MoreChannelFragment moreChannelFragment);

  void inject(MineChannelFragment mineChannelFragment);

  void inject(PlayControlFragment playControlFragment);

  void inject(PlayCoverFragment fragment);

  void inject(PlayListFragment playListFragment);

  /**
   * The volume dialog is injected through this fragment component too.
   */
  void inject(VolumeEditDialog fragment);
}
