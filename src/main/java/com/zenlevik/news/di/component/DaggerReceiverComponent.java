/*
 * Builds the receiver's injection component on top of the application graph. The builder must be
 * given an ApplicationComponent before build(), although the component itself keeps nothing from
 * it.
 */
package com.zenlevik.news.di.component;

import com.zenlevik.news.push.NewsPushReceiver;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * NewsPushReceiver has no injected fields, so injecting it does nothing.
 */
public final class DaggerReceiverComponent implements ReceiverComponent {
  private DaggerReceiverComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NewsPushReceiver newsPushReceiver) {
    MembersInjectors.<NewsPushReceiver>noOp().injectMembers(newsPushReceiver);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ReceiverComponent build() {
      // build() refuses to run without the application component, so callers must call
      // applicationComponent(...) first; the exception names the missing type.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReceiverComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here, when it is passed in, rather than later at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
