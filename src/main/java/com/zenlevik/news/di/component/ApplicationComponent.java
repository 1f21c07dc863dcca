/*
 * Declares what the application-level Dagger graph exposes: a member-injection entry for
 * NewsApplication, plus accessors for the context, the event bus, the news and push services, and
 * both preference stores.
 */
package com.zenlevik.news.di.component;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.config.PluginPreference;

public interface ApplicationComponent {
    void inject(NewsApplication newsApplication);

    Context context();

    RxEventBus rxEventBus();

    NewsService newsService();

    PushService pushService();

    PluginPreference preference();

    NewsPreference newsPreference();
}
