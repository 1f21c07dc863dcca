package com.zenlevik.api.setting.album;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 相册服务
 */
public interface AlbumService {
  /**
   * 获取七牛token
   */
  @POST("/mobile/apps_configs/album_images")
  Observable<AlbumTokenResp> getQiniuToken(@HeaderMap Map<String, String> headMap, @Body AlbumTokenReq albumTokenReq );
  /**
   * 获取七牛token
   */
  @POST("/mobile/apps_configs/album_images")
  Observable<AlbumTokenResp> getQiniuToken( @Body AlbumTokenReq albumTokenReq );

  /**
   * 获取图片地址
   */
  @GET("device/apps_configs/album_images")
  Observable<AlbumPathResp> getImagePath();
  /**
   * 获取用户图片地址
   */
  @GET("/mobile/apps_configs/album_images")
  Observable<AlbumUserPathresp> getUserImagePath();
  /**
   * 获取用户图片地址
   */
  @GET("/mobile/apps_configs/album_images")
  Observable<AlbumUserPathresp> getUserImagePath(@HeaderMap Map<String, String> headMap);

  /**
   * 删除用户的照片地址
   */
  @POST("/mobile/apps_configs/album_images/delete")
  Observable<AlbumUserDeleteResp> deleteUserImagePath(@Body AlbumUserDeleteReq albumUserDeleteReq);

  /**
   * 删除用户的照片地址
   */
  @POST("/mobile/apps_configs/album_images/delete")
  Observable<AlbumUserDeleteResp> deleteUserImagePath(@HeaderMap Map<String, String> headMap ,@Body AlbumUserDeleteReq albumUserDeleteReq);
}
