/*
 * Builds the application object graph by wiring Dagger factories into providers once, during
 * construction. initialize links them in dependency order. The application context feeds the
 * environment, the base URL and the service factory, which in turn yield the news and push
 * services; the two preference providers take the context directly. Most providers are wrapped in
 * DoubleCheck, so each one returns a single lazily created instance for the life of this
 * component. Each accessor simply calls get() on its matching provider.
 */
package com.zenlevik.news.di.component;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.di.module.ApplicationModule;
import com.zenlevik.news.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.zenlevik.news.di.module.ApplicationModule_ProvideNewsPreferenceFactory;
import com.zenlevik.news.di.module.ApplicationModule_ProvideNewsServiceFactory;
import com.zenlevik.news.di.module.ApplicationModule_ProvidePluginPreferenceFactory;
import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;
import com.zenlevik.pluginlib.api.EnvProvider_Factory;
import com.zenlevik.pluginlib.api.ServiceFactory;
import com.zenlevik.pluginlib.bus.RxBus;
import com.zenlevik.pluginlib.bus.RxBus_Factory;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.bus.RxEventBus_Factory;
import com.zenlevik.pluginlib.config.PluginPreference;
import com.zenlevik.pluginlib.di.PluginModule;
import com.zenlevik.pluginlib.di.PluginModule_ProvideBaseUrlFactory;
import com.zenlevik.pluginlib.di.PluginModule_ProvidePushServiceFactory;
import com.zenlevik.pluginlib.di.PluginModule_ProvideServiceFactoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<EnvProvider> envProvider;

  private Provider<BaseUrl> provideBaseUrlProvider;

  private Provider<ServiceFactory> provideServiceFactoryProvider;

  private Provider<NewsService> provideNewsServiceProvider;

  private Provider<PushService> providePushServiceProvider;

  private Provider<PluginPreference> providePluginPreferenceProvider;

  private Provider<NewsPreference> provideNewsPreferenceProvider;

  /**
   * Reachable only through Builder.build(), which has already made sure both modules are set. The
   * assert is checked only when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each field must be assigned before it is passed to a later factory, because create captures
    // the provider reference at that moment. Reordering these assignments would hand a null
    // provider to a dependent factory.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    // One RxBus is shared per component. The RxEventBus provider is not wrapped in DoubleCheck, so
    // whether rxEventBus() returns a fresh object depends on RxEventBus_Factory.
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());

    this.rxEventBusProvider = RxEventBus_Factory.create(rxBusProvider);

    this.envProvider =
        DoubleCheck.provider(EnvProvider_Factory.create(provideApplicationContextProvider));

    this.provideBaseUrlProvider =
        DoubleCheck.provider(
            PluginModule_ProvideBaseUrlFactory.create(builder.pluginModule, envProvider));

    this.provideServiceFactoryProvider =
        DoubleCheck.provider(
            PluginModule_ProvideServiceFactoryFactory.create(
                builder.pluginModule, provideApplicationContextProvider, provideBaseUrlProvider));

    this.provideNewsServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNewsServiceFactory.create(
                builder.applicationModule, provideServiceFactoryProvider));

    this.providePushServiceProvider =
        DoubleCheck.provider(
            PluginModule_ProvidePushServiceFactory.create(
                builder.pluginModule, provideServiceFactoryProvider));

    this.providePluginPreferenceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePluginPreferenceFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    this.provideNewsPreferenceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNewsPreferenceFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
  }

  @Override
  public void inject(NewsApplication newsApplication) {
    // The no-op injector sets nothing, because NewsApplication has no injected members.
    MembersInjectors.<NewsApplication>noOp().injectMembers(newsApplication);
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RxEventBus rxEventBus() {
    return rxEventBusProvider.get();
  }

  @Override
  public NewsService newsService() {
    return provideNewsServiceProvider.get();
  }

  @Override
  public PushService pushService() {
    return providePushServiceProvider.get();
  }

  @Override
  public PluginPreference preference() {
    return providePluginPreferenceProvider.get();
  }

  @Override
  public NewsPreference newsPreference() {
    return provideNewsPreferenceProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private PluginModule pluginModule;

    private Builder() {}

    public ApplicationComponent build() {
      // ApplicationModule has no default and must be supplied, or build throws
      // IllegalStateException. PluginModule falls back to a default-constructed instance.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (pluginModule == null) {
        this.pluginModule = new PluginModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws on a null module here, so build only has to handle modules that were
      // never set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder pluginModule(PluginModule pluginModule) {
      this.pluginModule = Preconditions.checkNotNull(pluginModule);
      return this;
    }
  }
}
