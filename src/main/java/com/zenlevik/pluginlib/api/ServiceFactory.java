/*
 * Holds one Retrofit instance, configured in the constructor. create() turns service interfaces
 * such as NewsService into working clients.
 */
package com.zenlevik.pluginlib.api;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the Retrofit services on the base URL: JSON through Jackson (unknown fields are skipped),
 * calls as RxJava Observables.
 */
public class ServiceFactory {
    private final Retrofit retrofit;

    public ServiceFactory(Context context, BaseUrl baseUrl) {
        // Ignoring unknown properties lets responses carry extra fields without breaking the
        // parsing of beans like BaseResponse.
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.getUrl())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Every call goes through the same Retrofit, so all services share its base URL, JSON
     * converter and Observable call adapter.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
