/*
 * Builds the push client in three steps: the environment provider picks the base URL, the URL and
 * context configure a ServiceFactory, and that factory creates the PushService implementation.
 */
package com.zenlevik.pluginlib.di;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;
import com.zenlevik.pluginlib.api.ServiceFactory;

public class PluginModule {

    public BaseUrl provideBaseUrl(EnvProvider envProvider) {
        return envProvider.get();
    }

    public ServiceFactory provideServiceFactory(Context context, BaseUrl baseUrl) {
        return new ServiceFactory(context, baseUrl);
    }

    public PushService providePushService(ServiceFactory factory) {
        return factory.create(PushService.class);
    }
}
