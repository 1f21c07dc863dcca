/*
 * Callbacks for the play control screen: show a news record's details, toggle a progress dialog
 * and show the volume guide.
 */
package com.zenlevik.news.view;

import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.pluginlib.base.MvpView;

public interface PlayControlView extends MvpView {

    void showAudioDetail(NewsRecordModel newsRecordModel);

    void showProgressDialog(boolean isShown);

    void showVolumeGuide();

}
