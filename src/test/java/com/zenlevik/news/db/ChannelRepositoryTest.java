/*
 * Checks ChannelRepository against the Robolectric database. It builds ChannelBean inputs from
 * JSON, calls init and updateSubscribe, then reads the channel_list table back in id order and
 * compares a one-line text form of each row. The rows and describe helpers read the table through
 * the model adapter rather than through the repository, so the assertions see exactly what was
 * written.
 */
package com.zenlevik.news.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.zenlevik.api.setting.news.ChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelRepositoryTest {

  private final ChannelRepository repository = new ChannelRepository();

  @Test public void initReplacesTheTableAndNullKeepsIt() throws Exception {
    repository.init(Arrays.asList(bean(1, "News", true), bean(2, null, false)));
    repository.init(Arrays.asList(bean(3, "Sport", false), bean(4, null, true)));
    repository.init(null);

    List<ChannelModel> rows = rows();
    // Only the second list survives, and init(null) left it in place; the null name stays null,
    // and each row keeps the available and subscribed flags its bean carried.
    assertEquals("[3 Sport false true, 4 null true false]", describe(rows));
    // Both ids are above 2 and consecutive, so each init inserts new rows instead of reusing the
    // ids of the rows it replaced.
    assertTrue(rows.get(0).id > 2 && rows.get(1).id == rows.get(0).id + 1);

    // An empty list, unlike null, clears the table.
    repository.init(Collections.emptyList());
    assertEquals("[]", describe(rows()));
  }

  @Test public void updateSubscribeChangesOnlyTheFirstRowOfTheCategory() throws Exception {
    repository.init(Arrays.asList(bean(5, "A", true), bean(7, "B", true), bean(7, "C", true)));

    // Two rows share category 7, and only the first of them by id becomes subscribed; the unknown
    // category 99 changes no row.
    repository.updateSubscribe(7, true);
    repository.updateSubscribe(99, true);

    assertEquals("[5 A true false, 7 B true true, 7 C true false]", describe(rows()));
  }

  private static ChannelBean bean(long id, String name, boolean available) throws Exception {
    // The subscribed value is always the opposite of available, and a null name is written as a
    // bare JSON null, so bean(2, null, false) parses
    // {"categoryId":2,"categoryName":null,"available":false,"subscribed":true}.
    String json = "{\"categoryId\":" + id + ",\"categoryName\":" + (name == null ? null : '"' + name + '"')
        + ",\"available\":" + available + ",\"subscribed\":" + !available + "}";
    return new ObjectMapper().readValue(json, ChannelBean.class);
  }

  private static List<ChannelModel> rows() {
    ModelAdapter<ChannelModel> adapter = FlowManager.getModelAdapter(ChannelModel.class);
    List<ChannelModel> rows = new ArrayList<>();
    try (Cursor cursor = adapter.getWritableDatabase()
        .rawQuery("SELECT * FROM `channel_list` ORDER BY `id`", new ArrayList<>())) {
      while (cursor.moveToNext()) {
        ChannelModel model = adapter.newInstance();
        // Each cursor row fills its own new model instance, so the list holds no shared objects.
        adapter.loadFromCursor(cursor, model);
        rows.add(model);
      }
    }
    return rows;
  }

  private static String describe(List<ChannelModel> rows) {
    List<String> texts = new ArrayList<>();
    for (ChannelModel row : rows) {
      texts.add(row.categoryId + " " + row.categoryName + " " + row.available + " " + row.subscribed);
    }
    return texts.toString();
  }
}
