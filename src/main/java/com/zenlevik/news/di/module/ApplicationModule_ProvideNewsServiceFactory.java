/*
 * Adapts ApplicationModule.provideNewsService to the Factory interface. Every get() asks
 * factoryProvider for a ServiceFactory, lets the module create the NewsService from it, and
 * refuses to hand back null.
 */
package com.zenlevik.news.di.module;

import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNewsServiceFactory implements Factory<NewsService> {
    private final ApplicationModule module;
    private final Provider<ServiceFactory> factoryProvider;

    public ApplicationModule_ProvideNewsServiceFactory(
            ApplicationModule module, Provider<ServiceFactory> factoryProvider) {
        // Checked only with JVM assertions on; with them off, a null factoryProvider surfaces as a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public NewsService get() {
        // A NullPointerException carrying this message is thrown if the module returns null, so
        // injection sites never receive a null service.
        return Preconditions.checkNotNull(
                module.provideNewsService(factoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsService> create(
            ApplicationModule module, Provider<ServiceFactory> factoryProvider) {
        return new ApplicationModule_ProvideNewsServiceFactory(module, factoryProvider);
    }
}
