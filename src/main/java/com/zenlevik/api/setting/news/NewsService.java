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
 * 新闻服务
 */
public interface NewsService {
  /**
   * 所有频道, with the user's subscribed flag
   */
  @GET("/v1/news/channels")
  Observable<BaseResponse<List<ChannelBean>>> getAllChannels();

  /**
   * 订阅频道
   */
  @POST("/v1/news/subscribe")
  Observable<BaseResponse> subscribeChannel(@Query("categoryId") long categoryId);

  /**
   * 退订频道
   */
  @POST("/v1/news/unsubscribe")
  Observable<BaseResponse> unSubscribeChannel(@Query("categoryId") long categoryId);

  /**
   * 当前用户订阅的频道
   */
  @GET("/v1/news/config")
  Observable<BaseResponse<List<UserChannelBean>>> getNewsConfig();

  /**
   * 最近在听; the Response wrapper keeps the HTTP status visible.
   */
  @GET("/v1/news/record")
  Observable<Response<BaseResponse<AudioRecord>>> getNewsAudioRecord();
}
