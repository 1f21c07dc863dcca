package com.zenlevik.news;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerApplicationComponent;
import com.zenlevik.news.di.module.ApplicationModule;

/**
 * Opens the database and builds the application graph that every screen, the receiver and the
 * service inject from.
 */
public class NewsApplication extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
