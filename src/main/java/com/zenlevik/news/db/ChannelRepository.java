/*
 * Keeps the local channel table in step with channel data. init replaces every row with the given
 * list in one transaction, and updateSubscribe sets the subscription flag of a stored channel.
 */
package com.zenlevik.news.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.zenlevik.api.setting.news.ChannelBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelRepository {

  public void updateSubscribe(long categoryId, boolean subscribe) {
    // querySingle takes one row matching the category id; if no row matches, nothing is written.
    ChannelModel item = new Select().from(ChannelModel.class)
        .where(ChannelModel_Table.categoryId.eq(categoryId))
        .querySingle();
    if (item != null) {
      item.subscribed = subscribe;
      item.update();
    }
  }

  public void init(List<ChannelBean> list) {
    // A null list leaves the table as it is, while an empty list still clears it.
    if (list == null) return;
    clearAll();
    List<ChannelModel> channelModels = new ArrayList<>();
    for (ChannelBean channelBean : list) {
      channelModels.add(new ChannelModel(channelBean));
    }

    FlowManager.getDatabase(AppDatabase.class)
        .executeTransaction(
            new ProcessModelTransaction.Builder<>(BaseModel::insert).addAll(channelModels).build());
  }

  private synchronized void clearAll() {
    SQLite.delete().from(ChannelModel.class).execute();
  }
}
