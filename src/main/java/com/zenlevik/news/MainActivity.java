/*
 * Plugin entry activity whose root screen is a new MineChannelFragment, created afresh on each
 * rootFragment call.
 */
package com.zenlevik.news;

import com.zenlevik.news.view.impl.MineChannelFragment;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.base.PluginBaseActivity;

public class MainActivity extends PluginBaseActivity {
  @Override public BaseFragment rootFragment() {
    return MineChannelFragment.newInstance();
  }
}
