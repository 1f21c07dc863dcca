package com.zenlevik.api.push;

/**
 * A message for the device: its order (e.g. Constant.ORDER_AUDIO_CONTROL), the sending package and
 * the addition that the order carries as text.
 */
public class PushMessage {

  private int order;
  private String packageName;
  private String addition;

  public PushMessage(int order, String packageName) {
    this.order = order;
    this.packageName = packageName;
  }

  public int getOrder() {
    return order;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getAddition() {
    return addition;
  }

  public void setAddition(String addition) {
    this.addition = addition;
  }
}
