/*
 * Carries no data; posting it makes MineChannelPresenter refetch all channels.
 */
package com.zenlevik.news.event;

public final class SyncConfigEvent {

}
