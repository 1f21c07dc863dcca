package com.zenlevik.pluginlib.api;

import android.content.Context;

import com.zenlevik.pluginlib.R;

/**
 * Gives the server address of the environment: the setting news_base_url (res/values/settings.xml).
 */
public class EnvProvider {
    private Context context;

    public EnvProvider(Context context) {
        this.context = context;
    }

    public BaseUrl get() {
        return new BaseUrl(context.getString(R.string.news_base_url));
    }
}
