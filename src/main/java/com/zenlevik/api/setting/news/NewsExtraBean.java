package com.zenlevik.api.setting.news;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * A record's extra: the category it plays and the post date as an ISO local date-time, e.g.
 * {"categoryId":3,"postDate":"2026-12-17T08:30:00"}.
 */
public class NewsExtraBean {

  private static final ObjectMapper MAPPER = new ObjectMapper()
      .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  private long categoryId;
  private String postDate;

  /**
   * Returns null for empty text and for text that is not such an object.
   */
  public static NewsExtraBean get(String json) {
    if (json == null || json.isEmpty()) {
      return null;
    }
    try {
      return MAPPER.readValue(json, NewsExtraBean.class);
    } catch (IOException e) {
      return null;
    }
  }

  public long getCategoryId() {
    return categoryId;
  }

  public String getPostDate() {
    return postDate;
  }
}
