/*
 * Holds shared constants used across modules: a control order code, the Android platform id,
 * package names of the music, news and radio modules, a package-name key, and broadcast actions
 * for exiting a plugin and for having no network.
 */
package com.zenlevik.pluginlib;

/**
 * 全局共用的常量
 */
public final class Constant {

    /**
     * The private constructor blocks instantiation, since the class only exposes static fields.
     */
    private Constant() {

    }

    /**
     * plugin menu 菜单状态， 暂停
     */
    public static final int ORDER_AUDIO_CONTROL = 0x83;//131
    /**
     * platform android
     */
    public static final String PLATFORM_ANDROID = "1";


    /**
     * 音乐模块包名
     */
    public static final String APP_PACKAGE_NAME_MUSIC = "com.zenlevik.music";
    /**
     * 新闻模块包名
     */
    public static final String APP_PACKAGE_NAME_NEWS = "com.zenlevik.news";
    /**
     * 电台模块包名
     */
    public static final String APP_PACKAGE_NAME_FM = "com.zenlevik.fm";
    /**
     * packageName key
     */
    public static final String KEY_PACKAGE_NAME = "key_package_name";
    /**
     * 退出插件广播
     */
    public static final String ACTION_EXIT_PLUGIN = "action.stockholm.plugin.exit";
    /**
     * 无可用网络
     */
    public static final String ACTION_NO_NETWORK = "action.stockholm.no.network";

}
