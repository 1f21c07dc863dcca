/*
 * Each get() pulls a Context and a BaseUrl from their providers and passes both to the module's
 * provideServiceFactory. It refuses a null result, and the constructor and create() build the same
 * factory. When the BaseUrl provider is the BaseUrl factory, every call here also runs
 * provideBaseUrl with a fresh EnvProvider.
 */
package com.zenlevik.pluginlib.di;

import android.content.Context;

import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ServiceFactory through PluginModule.provideServiceFactory. Each get() builds a new one.
 */
public final class PluginModule_ProvideServiceFactoryFactory implements Factory<ServiceFactory> {
    private final PluginModule module;
    private final Provider<Context> contextProvider;
    /**
     * This provider is asked again on every get(), so a changed BaseUrl binding takes effect on
     * the next ServiceFactory built.
     */
    private final Provider<BaseUrl> baseUrlProvider;

    public PluginModule_ProvideServiceFactoryFactory(
            PluginModule module, Provider<Context> contextProvider, Provider<BaseUrl> baseUrlProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public ServiceFactory get() {
        // Java evaluates arguments left to right, so the context is fetched before the base URL.
        // If either provider throws, the module method never runs.
        return Preconditions.checkNotNull(
                module.provideServiceFactory(contextProvider.get(), baseUrlProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServiceFactory> create(
            PluginModule module, Provider<Context> contextProvider, Provider<BaseUrl> baseUrlProvider) {
        return new PluginModule_ProvideServiceFactoryFactory(module, contextProvider, baseUrlProvider);
    }
}
