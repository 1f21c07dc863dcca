package com.zenlevik.pluginlib.base;

/**
 * The view side of a presenter; every screen can show a short message.
 */
public interface MvpView {
    void showMsg(String msg);
}
