/*
 * Database model built from an AudioRecord. It copies the record's play state and text fields and
 * reduces the cover image JSON to a single thumbnail value.
 */
package com.zenlevik.news.db;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.zenlevik.api.audio.AudioRecord;

import java.io.IOException;
import java.util.HashMap;

/**
 * Aim: record play news status
 */

@SuppressWarnings("unused")
public class NewsRecordModel extends BaseModel {

  public int     id;
  public String extra;
  public String title;
  public String subTitle;
  public String coverImg;
  public int playState;

  public NewsRecordModel() {
  }

  public NewsRecordModel(AudioRecord audioRecord) {
    this.playState = audioRecord.getPlayState();
    this.title = audioRecord.getTitle();
    this.subTitle = audioRecord.getSubTitle();
    this.coverImg = parseImage(audioRecord.getCoverImg());
    this.extra = audioRecord.getExtra();
  }

  /**
   * Parses coverImg as a JSON object of string values and returns its thumb entry. An empty input
   * gives an empty string, a parse failure also leaves the empty string, and an object without a
   * thumb key gives null.
   */
  private String parseImage(String coverImg) {
    String img = "";
    if (TextUtils.isEmpty(coverImg)) return img;
    ObjectMapper mapper = new ObjectMapper();
    TypeReference<HashMap<String, String>> typeRef =
        new TypeReference<HashMap<String, String>>() {
        };

    try {
      HashMap<String, String> result = mapper.readValue(coverImg, typeRef);
      img = result.get("thumb");
    } catch (IOException e) {
      e.printStackTrace();
    }
    return img;
  }
}
