/*
 * Retrofit service that POSTs a CommonPushReq body to /v1/push and emits the raw response through
 * an Observable.
 */
package com.zenlevik.api.push;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PushService {

  @POST("/v1/push")
  Observable<Response<BaseResponse>> sendPush(@Body CommonPushReq push);
}
