/*
 * Callbacks a channel presenter uses to push the full channel list, list refreshes, loading state
 * and subscribe failures to its screen.
 */
package com.zenlevik.news.view;

import com.zenlevik.api.setting.news.ChannelBean;
import com.zenlevik.pluginlib.base.MvpView;

import java.util.List;

public interface ChannelView extends MvpView {
    void getAllChannelsSuccess(List<ChannelBean> channelBeans);

    void refreshList(List<ChannelBean> channelBeans);

    void showLoading();

    void dismissLoading();

    void onSubscribeFailed();
}
