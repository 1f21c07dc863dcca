/*
 * Checks NewsRecordRepository, which keeps at most one stored audio record. init turns an
 * AudioRecord parsed from JSON into a NewsRecordModel, query returns the stored model or null, and
 * clearAll removes it. The second test inserts a bare model directly and reads it back through
 * query.
 */
package com.zenlevik.news.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zenlevik.api.audio.AudioRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsRecordRepositoryTest {

  private final NewsRecordRepository repository = new NewsRecordRepository();

  @Test public void initKeepsExactlyOneRecordUntilClearAll() throws Exception {
    // On an empty table, query gives null rather than a blank model.
    assertNull(repository.query());
    NewsRecordModel first = repository.init(record("{\"title\":\"Morning\",\"playState\":1}"));
    NewsRecordModel second = repository.init(record(
        "{\"playState\":2,\"title\":\"Noon\",\"subTitle\":\"Sport\",\"coverImg\":\"{\\\"thumb\\\":\\\"a.jpg\\\"}\",\"extra\":\"{}\"}"));
    // init(null) returns null and, as the later count of 1 shows, leaves the stored record in
    // place.
    assertNull(repository.init(null));

    NewsRecordModel stored = repository.query();
    assertTrue(first.id > 0);
    assertNotEquals(first.id, second.id);
    // The second init gets a new id, and that row is the one query returns; the count then shows
    // the first is gone.
    assertEquals(second.id, stored.id);
    assertEquals("2 Noon Sport a.jpg {}", describe(stored));
    assertEquals(1, count());

    repository.clearAll();
    assertNull(repository.query());
  }

  @Test public void aModelWithNullsComesBackWithNulls() {
    NewsRecordModel model = new NewsRecordModel();
    model.insert();

    NewsRecordModel stored = repository.query();
    assertTrue(model.id > 0);
    assertEquals(model.id, stored.id);
    // An unset model comes back with playState 0 and every text field null, not empty strings.
    assertEquals("0 null null null null", describe(stored));
  }

  private static AudioRecord record(String json) throws Exception {
    return new ObjectMapper().readValue(json, AudioRecord.class);
  }

  private static long count() {
    // Counts rows with a COUNT query on the app database directly, so the check does not rely on
    // query.
    return new Select(Method.count()).from(NewsRecordModel.class)
        .count(FlowManager.getDatabase(AppDatabase.class).getWritableDatabase());
  }

  private static String describe(NewsRecordModel model) {
    return model.playState + " " + model.title + " " + model.subTitle + " " + model.coverImg + " "
        + model.extra;
  }
}
