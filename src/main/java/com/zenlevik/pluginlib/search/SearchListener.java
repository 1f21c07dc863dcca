package com.zenlevik.pluginlib.search;

/**
 * What SearchView reports while the user types.
 */
public interface SearchListener {
    /**
     * @param keyword the input without line breaks and outer spaces
     */
    void onSearch(String keyword);

    void onNoResult();
}
