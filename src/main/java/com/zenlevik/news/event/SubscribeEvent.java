/*
 * Immutable carrier for the id and name of the channel whose subscription succeeded; both values
 * are set once in the constructor and only read afterwards.
 */
package com.zenlevik.news.event;

/**
 * Posted by ChannelPresenter when the server confirms a subscription.
 */
public class SubscribeEvent {
    private final long categoryId;
    private final String categoryName;

    public SubscribeEvent(long categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
