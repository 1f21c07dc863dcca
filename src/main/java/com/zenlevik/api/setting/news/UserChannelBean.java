package com.zenlevik.api.setting.news;

/**
 * One channel the user has subscribed to.
 */
public class UserChannelBean {

  private long categoryId;
  private String categoryName;
  private boolean available;

  public UserChannelBean() {
  }

  /**
   * A channel just subscribed to, so it is available.
   */
  public UserChannelBean(long categoryId, String categoryName) {
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.available = true;
  }

  public long getCategoryId() {
    return categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public boolean isAvailable() {
    return available;
  }
}
