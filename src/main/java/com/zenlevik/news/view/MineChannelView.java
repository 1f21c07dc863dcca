/*
 * Callbacks for the subscribed-channels screen: deliver the user's channel list, confirm an
 * unsubscribe, show loading, open play control, update the audio bar and mark the selected
 * category.
 */
package com.zenlevik.news.view;

import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.pluginlib.audio.AudioContent;
import com.zenlevik.pluginlib.base.MvpView;

import java.util.List;

public interface MineChannelView extends MvpView {
    void onMineChannelGet(List<UserChannelBean> mineList);

    void unSubscribeSuccess();

    void showLoading();

    void dismissLoading();

    void enterPlayControlView();

    void updateAudioRecord(AudioContent audioContent);

    void onSelectCategory(long categoryId);
}
