package com.zenlevik.api.base;

/**
 * The server's answer to every call: its own success flag and, where the call returns something,
 * the data.
 */
public class BaseResponse<T> {

  private boolean success;
  private T data;

  public boolean isSuccess() {
    return success;
  }

  public T getData() {
    return data;
  }
}
