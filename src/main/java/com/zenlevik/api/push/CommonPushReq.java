package com.zenlevik.api.push;

/**
 * The body of a push request: the message the push server forwards to the device.
 */
public class CommonPushReq {

  private PushMessage message;

  public CommonPushReq(PushMessage message) {
    this.message = message;
  }

  public PushMessage getMessage() {
    return message;
  }
}
