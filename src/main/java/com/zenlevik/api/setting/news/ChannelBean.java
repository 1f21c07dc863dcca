package com.zenlevik.api.setting.news;

/**
 * One channel of the full list, with the user's subscribed flag.
 */
public class ChannelBean {

  private long categoryId;
  private String categoryName;
  private boolean available;
  private boolean subscribed;

  public long getCategoryId() {
    return categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public boolean isAvailable() {
    return available;
  }

  public boolean isSubscribed() {
    return subscribed;
  }

  public void setSubscribed(boolean subscribed) {
    this.subscribed = subscribed;
  }
}
