/*
 * Callbacks for the play list: deliver subscribed channels, toggle a progress dialog, confirm a
 * device control call and mark the selected category.
 */
package com.zenlevik.news.view;

import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.pluginlib.base.MvpView;

import java.util.List;

public interface PlayListView extends MvpView {
    void onMineChannelGet(List<UserChannelBean> mineList);

    void showProgressDialog(boolean isShown);

    void controlDeviceSuccess();

    void onSelectCategory(long categoryId);

}
