/*
 * Empty marker posted after each synced play record is stored.
 */
package com.zenlevik.news.event;

public class SyncRecordEvent {
    // 历史播放记录接口同步事件
}
