/*
 * Static converters: one turns a channel into a ControlBean addressed to the news package by its
 * category id, and the other rebuilds an AudioContent from a stored NewsRecordModel.
 */
package com.zenlevik.news.bean;

import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.audio.AudioContent;
import com.zenlevik.pluginlib.audio.ControlBean;

public final class Convert {

  public static ControlBean convert(UserChannelBean userChannelBean) {
    ControlBean.ActionBean action = new ControlBean.ActionBean();
    ControlBean.ContentBean content = new ControlBean.ContentBean();

    action.setAction(0);
    // The category id becomes the audio id in string form; for example, 42 gives "42".
    content.setAudioId(String.valueOf(userChannelBean.getCategoryId()));
    content.setPackageName(Constant.APP_PACKAGE_NAME_NEWS);

    return new ControlBean(1, action, content);
  }

  /**
   * Copies five fields; the row's id is not carried over.
   */
  public static AudioContent convert(NewsRecordModel recordModel) {
    AudioContent audioContent = new AudioContent();
    audioContent.setExtra(recordModel.extra);
    audioContent.setTitle(recordModel.title);
    audioContent.setSubTitle(recordModel.subTitle);
    audioContent.setPlayState(recordModel.playState);
    audioContent.setCoverImg(recordModel.coverImg);
    return audioContent;
  }
}
