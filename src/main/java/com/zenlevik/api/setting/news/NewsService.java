package com.zenlevik.api.setting.news;

import com.zenlevik.api.audio.AudioRecord;
import com.zenlevik.api.base.BaseResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * News server: the channels, the user's subscriptions and the record the device plays.
 */
public interface NewsService {
  /**
   * All channels, each with the user's subscribed flag.
   */
  @GET("/v1/news/channels")
  Observable<BaseResponse<List<ChannelBean>>> getAllChannels();

  /**
   * Refused (success false) for an unknown or unavailable channel.
   */
  @POST("/v1/news/subscribe")
  Observable<BaseResponse> subscribeChannel(@Query("categoryId") long categoryId);

  /**
   * Refused (success false) for an unknown or unavailable channel.
   */
  @POST("/v1/news/unsubscribe")
  Observable<BaseResponse> unSubscribeChannel(@Query("categoryId") long categoryId);

  /**
   * The user's subscribed channels.
   */
  @GET("/v1/news/config")
  Observable<BaseResponse<List<UserChannelBean>>> getNewsConfig();

  /**
   * The record the device plays now; the Response wrapper keeps the HTTP status visible.
   */
  @GET("/v1/news/record")
  Observable<Response<BaseResponse<AudioRecord>>> getNewsAudioRecord();
}
