/*
 * Keeps a stored NewsRecordModel built from an AudioRecord: init replaces every stored row with
 * one new record, and query reads a single row back.
 */
package com.zenlevik.news.db;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zenlevik.api.audio.AudioRecord;

public class NewsRecordRepository {

    public NewsRecordRepository() {
    }

    public NewsRecordModel query() {
        // Returns one row, in no set order, or null when the table is empty.
        return new Select().from(NewsRecordModel.class).querySingle();
    }

    public NewsRecordModel init(AudioRecord audioRecord) {
        // A null record returns before clearAll, so existing rows stay untouched.
        if(audioRecord == null) {
            return null;
        }
        clearAll();
        NewsRecordModel newsRecordModel = new NewsRecordModel(audioRecord);
        newsRecordModel.insert();
        return newsRecordModel;
    }

    public synchronized void clearAll() {
        SQLite.delete().from(NewsRecordModel.class).execute();
    }
}
