/*
 * Each get() takes an EnvProvider from its provider, passes it to the module method and returns
 * the BaseUrl built from it, failing at once if that is null. The constructor and create() build
 * the same factory.
 */
package com.zenlevik.pluginlib.di;

import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds BaseUrl through PluginModule.provideBaseUrl, from the EnvProvider it is given.
 */
public final class PluginModule_ProvideBaseUrlFactory implements Factory<BaseUrl> {
    private final PluginModule module;
    private final Provider<EnvProvider> envProvider;

    public PluginModule_ProvideBaseUrlFactory(
            PluginModule module, Provider<EnvProvider> envProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails at the first get().
        assert module != null;
        this.module = module;
        assert envProvider != null;
        this.envProvider = envProvider;
    }

    @Override
    public BaseUrl get() {
        // checkNotNull throws a NullPointerException with this message when provideBaseUrl returns
        // null, so no null BaseUrl is handed on.
        return Preconditions.checkNotNull(
                module.provideBaseUrl(envProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseUrl> create(PluginModule module, Provider<EnvProvider> envProvider) {
        return new PluginModule_ProvideBaseUrlFactory(module, envProvider);
    }
}
