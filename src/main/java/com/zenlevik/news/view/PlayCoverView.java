/*
 * One callback that shows a news record's details on the play cover.
 */
package com.zenlevik.news.view;

import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.pluginlib.base.MvpView;

public interface PlayCoverView extends MvpView {
    void showAudioDetail(NewsRecordModel newsRecordModel);
}
