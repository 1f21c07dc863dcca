/*
 * Database row for a news channel, copied from a ChannelBean. id is the auto-incremented key, and
 * the copy constructor leaves it at 0 until an insert assigns one.
 */
package com.zenlevik.news.db;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.zenlevik.api.setting.news.ChannelBean;

@SuppressWarnings("unused")
public class ChannelModel extends BaseModel {
   public int     id;
   public long    categoryId;
   public String  categoryName;
   public boolean available;
   public boolean subscribed;

  public ChannelModel() {
  }

  public ChannelModel(ChannelBean channelBean) {
    categoryId = channelBean.getCategoryId();
    categoryName = channelBean.getCategoryName();
    available = channelBean.isAvailable();
    subscribed = channelBean.isSubscribed();
  }
}
