/*
 * Turns ApplicationModule.providePluginPreference into a Factory. get() fetches a Context from
 * contextProvider on each call and passes it to the module, and the non-null check guards the
 * returned PluginPreference. create() just calls the constructor.
 */
package com.zenlevik.news.di.module;

import android.content.Context;

import com.zenlevik.pluginlib.config.PluginPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePluginPreferenceFactory
        implements Factory<PluginPreference> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvidePluginPreferenceFactory(
            ApplicationModule module, Provider<Context> contextProvider) {
        // Takes effect only when assertions are enabled at runtime; with them disabled, null
        // arguments pass through unchecked.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public PluginPreference get() {
        // If the module yields null, checkNotNull fails with this message instead of injecting a
        // missing preference object.
        return Preconditions.checkNotNull(
                module.providePluginPreference(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PluginPreference> create(
            ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvidePluginPreferenceFactory(module, contextProvider);
    }
}
