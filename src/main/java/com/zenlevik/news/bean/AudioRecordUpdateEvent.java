/*
 * An empty class: its instances carry no data, only their type.
 */
package com.zenlevik.news.bean;

public class AudioRecordUpdateEvent {
}
