/*
 * Builds a ChannelPresenter on each get() call. It reads one value from each of the five
 * providers, passes them to the constructor in the order context, event bus, news service, record
 * repository, preference, and then hands the new object to the members injector. Nothing is
 * cached, so every get() yields a separate presenter with its own channel list. create() only
 * forwards its arguments to the constructor.
 */
package com.zenlevik.news.presenter;

import android.content.Context;

import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
    /**
     * Runs any field or method injection on the presenter after the constructor has built it.
     */
    private final MembersInjector<ChannelPresenter> channelPresenterMembersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<RxEventBus> eventBusProvider;

    private final Provider<NewsService> newsServiceProvider;

    private final Provider<NewsRecordRepository> recordRepositoryProvider;

    private final Provider<NewsPreference> newsPreferenceProvider;

    public ChannelPresenter_Factory(
            MembersInjector<ChannelPresenter> channelPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<RxEventBus> eventBusProvider,
            Provider<NewsService> newsServiceProvider,
            Provider<NewsRecordRepository> recordRepositoryProvider,
            Provider<NewsPreference> newsPreferenceProvider) {
        // These non-null checks depend on JVM assertions being enabled; with them off, a null
        // provider surfaces as a NullPointerException on the first get().
        assert channelPresenterMembersInjector != null;
        this.channelPresenterMembersInjector = channelPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert newsServiceProvider != null;
        this.newsServiceProvider = newsServiceProvider;
        assert recordRepositoryProvider != null;
        this.recordRepositoryProvider = recordRepositoryProvider;
        assert newsPreferenceProvider != null;
        this.newsPreferenceProvider = newsPreferenceProvider;
    }

    @Override
    public ChannelPresenter get() {
        // Provider calls happen in argument order, so providers with side effects run in that
        // sequence on every get().
        return MembersInjectors.injectMembers(
                channelPresenterMembersInjector,
                new ChannelPresenter(
                        contextProvider.get(),
                        eventBusProvider.get(),
                        newsServiceProvider.get(),
                        recordRepositoryProvider.get(),
                        newsPreferenceProvider.get()));
    }

    public static Factory<ChannelPresenter> create(
            MembersInjector<ChannelPresenter> channelPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<RxEventBus> eventBusProvider,
            Provider<NewsService> newsServiceProvider,
            Provider<NewsRecordRepository> recordRepositoryProvider,
            Provider<NewsPreference> newsPreferenceProvider) {
        return new ChannelPresenter_Factory(
                channelPresenterMembersInjector,
                contextProvider,
                eventBusProvider,
                newsServiceProvider,
                recordRepositoryProvider,
                newsPreferenceProvider);
    }
}
