/*
 * Injects NewsPushMessageService with the event bus, news service, news preferences and a news
 * record repository. All except the repository come from an ApplicationComponent given to the
 * nested Builder. initialize creates three adapters over the application component, then one
 * members injector built from them, and inject passes the service to that injector. The adapters
 * call the application component on every injection and throw NullPointerException if it returns
 * null.
 */
package com.zenlevik.news.di.component;

import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.db.NewsRecordRepository_Factory;
import com.zenlevik.news.push.NewsPushMessageService;
import com.zenlevik.news.push.NewsPushMessageService_MembersInjector;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<NewsService> newsServiceProvider;

  private Provider<NewsPreference> newsPreferenceProvider;

  private MembersInjector<NewsPushMessageService> newsPushMessageServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the injector that receives them; assigning one later would leave
   * the injector holding null.
   */
  private void initialize(final Builder builder) {

    this.rxEventBusProvider =
        new Factory<RxEventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxEventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxEventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.newsServiceProvider =
        new Factory<NewsService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NewsService get() {
            return Preconditions.checkNotNull(
                applicationComponent.newsService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.newsPreferenceProvider =
        new Factory<NewsPreference>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NewsPreference get() {
            return Preconditions.checkNotNull(
                applicationComponent.newsPreference(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository factory has no dependencies and creates a new repository for each injection.
    this.newsPushMessageServiceMembersInjector =
        NewsPushMessageService_MembersInjector.create(
            rxEventBusProvider,
            newsServiceProvider,
            NewsRecordRepository_Factory.create(),
            newsPreferenceProvider);
  }

  @Override
  public void inject(NewsPushMessageService newsPushMessageService) {
    newsPushMessageServiceMembersInjector.injectMembers(newsPushMessageService);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * build throws IllegalStateException when no application component was set; the setter already
     * rejects null.
     */
    public ServiceComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
