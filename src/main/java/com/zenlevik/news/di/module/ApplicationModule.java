/*
 * Supplies the app-wide dependencies for injection: the application itself as the Context, a
 * NewsService built by the shared ServiceFactory, and two preference objects that StoreBox creates
 * from that Context. None of the provider methods carries a scope annotation, so each request for
 * a service or preference object calls its method again.
 */
package com.zenlevik.news.di.module;

import android.app.Application;
import android.content.Context;

import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.pluginlib.api.ServiceFactory;
import com.zenlevik.pluginlib.config.PluginPreference;

import net.orange_box.storebox.StoreBox;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    /**
     * Held for the module's lifetime and handed out as the Context that both preference providers
     * take.
     */
    private Application application;

    public ApplicationModule(NewsApplication application) {
        this.application = application;
    }

    @Provides
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    public NewsService provideNewsService(ServiceFactory factory){
        return factory.create(NewsService.class);
    }

    @Provides
    public PluginPreference providePluginPreference(Context context){
        return StoreBox.create(context, PluginPreference.class);
    }

    @Provides
    public NewsPreference provideNewsPreference(Context context){
        return StoreBox.create(context, NewsPreference.class);
    }
}
