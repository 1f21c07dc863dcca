/*
 * Wraps ApplicationModule.provideNewsPreference as an injectable factory. Each get() pulls a
 * Context from contextProvider, calls the module, and rejects a null result; create() is a static
 * shorthand for the constructor.
 */
package com.zenlevik.news.di.module;

import android.content.Context;

import com.zenlevik.news.NewsPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNewsPreferenceFactory
        implements Factory<NewsPreference> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideNewsPreferenceFactory(
            ApplicationModule module, Provider<Context> contextProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, when get() dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NewsPreference get() {
        // A null preference object makes checkNotNull throw a NullPointerException with the
        // message below instead of being injected.
        return Preconditions.checkNotNull(
                module.provideNewsPreference(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsPreference> create(
            ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideNewsPreferenceFactory(module, contextProvider);
    }
}
