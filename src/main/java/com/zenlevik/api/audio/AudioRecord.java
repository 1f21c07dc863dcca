package com.zenlevik.api.audio;

/**
 * The record the device plays now. coverImg is JSON text {"thumb": url}; extra is JSON text read by
 * NewsExtraBean.
 */
public class AudioRecord {

  private int playState;
  private String title;
  private String subTitle;
  private String coverImg;
  private String extra;

  public int getPlayState() {
    return playState;
  }

  public String getTitle() {
    return title;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public String getCoverImg() {
    return coverImg;
  }

  public String getExtra() {
    return extra;
  }
}
