/*
 * Wires the news fragments and the volume dialog to their presenters and helpers, taking every
 * shared object from an ApplicationComponent supplied through the nested Builder. initialize
 * builds the provider graph once, in dependency order: adapters over the application component
 * first, then presenter and helper factories that take those providers, then one members injector
 * per screen. Each inject call hands its target to the matching injector, which fills the fields
 * from those providers at that moment. No provider here is wrapped in a cache, so each injection
 * asks the application component again and builds new presenters, repositories and helpers.
 */
package com.zenlevik.news.di.component;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.db.ChannelRepository_Factory;
import com.zenlevik.news.db.NewsRecordRepository_Factory;
import com.zenlevik.news.presenter.ChannelPresenter;
import com.zenlevik.news.presenter.ChannelPresenter_Factory;
import com.zenlevik.news.presenter.MineChannelPresenter;
import com.zenlevik.news.presenter.MineChannelPresenter_Factory;
import com.zenlevik.news.presenter.NewsPlayControlPresenter;
import com.zenlevik.news.presenter.NewsPlayControlPresenter_Factory;
import com.zenlevik.news.presenter.PlayCoverPresenter;
import com.zenlevik.news.presenter.PlayCoverPresenter_Factory;
import com.zenlevik.news.presenter.PlayListPresenter;
import com.zenlevik.news.presenter.PlayListPresenter_Factory;
import com.zenlevik.news.presenter.SyncPlayRecord;
import com.zenlevik.news.presenter.SyncPlayRecord_Factory;
import com.zenlevik.news.view.impl.MineChannelFragment;
import com.zenlevik.news.view.impl.MineChannelFragment_MembersInjector;
import com.zenlevik.news.view.impl.MoreChannelFragment;
import com.zenlevik.news.view.impl.MoreChannelFragment_MembersInjector;
import com.zenlevik.news.view.impl.PlayControlFragment;
import com.zenlevik.news.view.impl.PlayControlFragment_MembersInjector;
import com.zenlevik.news.view.impl.PlayCoverFragment;
import com.zenlevik.news.view.impl.PlayCoverFragment_MembersInjector;
import com.zenlevik.news.view.impl.PlayListFragment;
import com.zenlevik.news.view.impl.PlayListFragment_MembersInjector;
import com.zenlevik.news.widget.VolumeEditDialog;
import com.zenlevik.news.widget.VolumeEditDialog_MembersInjector;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.audio.AudioHelper_Factory;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.config.PluginPreference;
import com.zenlevik.pluginlib.util.AudioController;
import com.zenlevik.pluginlib.util.AudioController_Factory;
import com.zenlevik.pluginlib.util.AudioController_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Every provider and injector field is assigned only in initialize and never reassigned, so all
   * of them are set before any inject method can run.
   */
  private Provider<Context> contextProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<NewsService> newsServiceProvider;

  private Provider<NewsPreference> newsPreferenceProvider;

  private Provider<ChannelPresenter> channelPresenterProvider;

  private MembersInjector<MoreChannelFragment> moreChannelFragmentMembersInjector;

  private Provider<PushService> pushServiceProvider;

  private Provider<AudioHelper> audioHelperProvider;

  private Provider<SyncPlayRecord> syncPlayRecordProvider;

  private Provider<MineChannelPresenter> mineChannelPresenterProvider;

  /**
   * Fills the context and audio helper into an AudioController after its factory constructs it; it
   * must exist before audioControllerProvider, which is built from it.
   */
  private MembersInjector<AudioController> audioControllerMembersInjector;

  private Provider<AudioController> audioControllerProvider;

  private MembersInjector<MineChannelFragment> mineChannelFragmentMembersInjector;

  private Provider<PluginPreference> preferenceProvider;

  private Provider<NewsPlayControlPresenter> newsPlayControlPresenterProvider;

  private MembersInjector<PlayControlFragment> playControlFragmentMembersInjector;

  private Provider<PlayCoverPresenter> playCoverPresenterProvider;

  private MembersInjector<PlayCoverFragment> playCoverFragmentMembersInjector;

  private Provider<PlayListPresenter> playListPresenterProvider;

  private MembersInjector<PlayListFragment> playListFragmentMembersInjector;

  private MembersInjector<VolumeEditDialog> volumeEditDialogMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing application
   * component; the assert itself runs only when assertions are enabled.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the fields passed to it, so a
   * provider must be assigned before any factory that uses it. Moving audioHelperProvider below
   * mineChannelPresenterProvider, for example, would hand that factory a null.
   */
  private void initialize(final Builder builder) {

    // The adapter captures the application component once, and each get() calls context() again.
    // If that returns null, checkNotNull throws NullPointerException with the message below rather
    // than passing null into a presenter.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same adapter pattern, over rxEventBus(); the news service, news preference, push service and
    // plugin preference adapters below follow it too.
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

    // Presenters have no injected fields, so a no-op members injector is passed.
    // NewsRecordRepository_Factory.create() needs no dependencies, and each presenter factory gets
    // its own repository factory.
    this.channelPresenterProvider =
        ChannelPresenter_Factory.create(
            MembersInjectors.<ChannelPresenter>noOp(),
            contextProvider,
            rxEventBusProvider,
            newsServiceProvider,
            NewsRecordRepository_Factory.create(),
            newsPreferenceProvider);

    // MoreChannelFragment receives a ChannelPresenter built anew on each injection, since
    // channelPresenterProvider is not cached.
    this.moreChannelFragmentMembersInjector =
        MoreChannelFragment_MembersInjector.create(channelPresenterProvider);

    this.pushServiceProvider =
        new Factory<PushService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PushService get() {
            return Preconditions.checkNotNull(
                applicationComponent.pushService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The same audio helper provider feeds the mine-channel presenter, the audio controller, the
    // play-control presenter and the play-list presenter, but each get() builds a separate helper.
    this.audioHelperProvider = AudioHelper_Factory.create(contextProvider, pushServiceProvider);

    this.syncPlayRecordProvider = SyncPlayRecord_Factory.create(newsServiceProvider);

    this.mineChannelPresenterProvider =
        MineChannelPresenter_Factory.create(
            MembersInjectors.<MineChannelPresenter>noOp(),
            contextProvider,
            rxEventBusProvider,
            audioHelperProvider,
            ChannelRepository_Factory.create(),
            newsServiceProvider,
            NewsRecordRepository_Factory.create(),
            newsPreferenceProvider,
            syncPlayRecordProvider);

    // AudioController gets its context and audio helper through fields rather than its
    // constructor, so its factory takes this injector.
    this.audioControllerMembersInjector =
        AudioController_MembersInjector.create(contextProvider, audioHelperProvider);

    this.audioControllerProvider = AudioController_Factory.create(audioControllerMembersInjector);

    // MineChannelFragment is the only screen here that receives three values: its presenter, an
    // AudioController and the news preferences.
    this.mineChannelFragmentMembersInjector =
        MineChannelFragment_MembersInjector.create(
            mineChannelPresenterProvider, audioControllerProvider, newsPreferenceProvider);

    // PluginPreference, from preference() on the application component, is used only by the
    // play-control presenter and the volume dialog.
    this.preferenceProvider =
        new Factory<PluginPreference>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PluginPreference get() {
            return Preconditions.checkNotNull(
                applicationComponent.preference(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the channel presenters, the play-control presenter takes PluginPreference instead of
    // NewsPreference and takes no news service.
    this.newsPlayControlPresenterProvider =
        NewsPlayControlPresenter_Factory.create(
            MembersInjectors.<NewsPlayControlPresenter>noOp(),
            contextProvider,
            rxEventBusProvider,
            audioHelperProvider,
            preferenceProvider,
            NewsRecordRepository_Factory.create());

    this.playControlFragmentMembersInjector =
        PlayControlFragment_MembersInjector.create(newsPlayControlPresenterProvider);

    this.playCoverPresenterProvider =
        PlayCoverPresenter_Factory.create(
            MembersInjectors.<PlayCoverPresenter>noOp(),
            rxEventBusProvider,
            NewsRecordRepository_Factory.create());

    this.playCoverFragmentMembersInjector =
        PlayCoverFragment_MembersInjector.create(playCoverPresenterProvider);

    this.playListPresenterProvider =
        PlayListPresenter_Factory.create(
            MembersInjectors.<PlayListPresenter>noOp(),
            rxEventBusProvider,
            audioHelperProvider,
            newsServiceProvider,
            NewsRecordRepository_Factory.create(),
            newsPreferenceProvider);

    this.playListFragmentMembersInjector =
        PlayListFragment_MembersInjector.create(playListPresenterProvider);

    // VolumeEditDialog has no presenter; it receives only the plugin preferences.
    this.volumeEditDialogMembersInjector =
        VolumeEditDialog_MembersInjector.create(preferenceProvider);
  }

  /**
   * Each inject overload fills the target's fields in place from fresh provider calls; a null
   * target makes the injector throw NullPointerException.
   */
  @Override
  public void inject(MoreChannelFragment fragment) {
    moreChannelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineChannelFragment fragment) {
    mineChannelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlayControlFragment fragment) {
    playControlFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlayCoverFragment fragment) {
    playCoverFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlayListFragment fragment) {
    playListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VolumeEditDialog fragment) {
    volumeEditDialogMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the one required dependency. build can be called more than once, and each call creates a
   * separate component over the same ApplicationComponent.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FragmentComponent build() {
      // A missing application component fails here, at build time, instead of later inside a
      // provider's get().
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected at once with NullPointerException, so build sees either a set value or
      // none.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
