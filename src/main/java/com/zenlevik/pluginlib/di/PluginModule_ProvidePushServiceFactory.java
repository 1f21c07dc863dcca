/*
 * Each get() first asks its provider for a ServiceFactory, then lets the module turn that into a
 * PushService, and rejects a null result. Nothing is cached here, so every request runs the whole
 * chain again.
 */
package com.zenlevik.pluginlib.di;

import com.zenlevik.api.push.PushService;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds PushService through PluginModule.providePushService. Each get() asks the ServiceFactory to
 * create the service again.
 */
public final class PluginModule_ProvidePushServiceFactory implements Factory<PushService> {
    private final PluginModule module;
    /**
     * Queried on every get(), so the ServiceFactory used can differ between calls if this provider
     * returns new instances.
     */
    private final Provider<ServiceFactory> factoryProvider;

    public PluginModule_ProvidePushServiceFactory(
            PluginModule module, Provider<ServiceFactory> factoryProvider) {
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public PushService get() {
        // A null from providePushService ends in a NullPointerException carrying this message, not
        // in a null PushService.
        return Preconditions.checkNotNull(
                module.providePushService(factoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PushService> create(
            PluginModule module, Provider<ServiceFactory> factoryProvider) {
        return new PluginModule_ProvidePushServiceFactory(module, factoryProvider);
    }
}
