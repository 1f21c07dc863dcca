/*
 * Immutable carrier for the id and name of the channel whose unsubscription succeeded; both values
 * are set once in the constructor and only read afterwards.
 */
package com.zenlevik.news.event;

/**
 * Posted by ChannelPresenter when the server confirms an unsubscription.
 */
public class UnSubscribeEvent {
    private final long categoryId;
    private final String categoryName;

    public UnSubscribeEvent(long categoryId, String categoryName) {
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
