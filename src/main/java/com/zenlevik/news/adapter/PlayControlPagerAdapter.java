package com.zenlevik.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlevik.pluginlib.base.BaseFragment;

import java.util.List;

/**
 * Pages of the play-control pager, in the order of the list it is given.
 */
public class PlayControlPagerAdapter extends FragmentPagerAdapter {

  private List<BaseFragment> fragmentList;

  public PlayControlPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
    super(fm);
    this.fragmentList = fragmentList;
  }

  @Override public Fragment getItem(int position) {
    return fragmentList.get(position);
  }

  @Override public int getCount() {
    return fragmentList.size();
  }
}
