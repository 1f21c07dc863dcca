package com.zenlevik.pluginlib.api;

/**
 * The server address that every service is built on.
 */
public class BaseUrl {
    private final String url;

    public BaseUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
