/*
 * Declares typed getters and setters over one preferences file named PluginPreference, with
 * storebox supplying the implementation. Each getter and setter pair reads and writes the same
 * string key.
 */
package com.zenlevik.pluginlib.config;

import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.type.FilePreferences;

@FilePreferences("PluginPreference")
public interface PluginPreference {

    @KeyByString("key_device_id")
    String getDeviceId();

    @KeyByString("key_device_id")
    void setDeviceId(String deviceId);

    @KeyByString("key_access_token")
    String getAccessToken();

    @KeyByString("key_access_token")
    void setAccessToken(String accessToken);

    @KeyByString("show_volume_guide")
    boolean showVolumeGuide();

    @KeyByString("show_volume_guide")
    void showVolumeGuide(boolean show);

    @KeyByString("key_media_volume")
    int getMediaVolume();

    @KeyByString("key_media_volume")
    void setMediaVolume(int volume);

    /**
     * This key is read-only here, since no method in this interface writes it.
     */
    @KeyByString("not_show_net_state_flag")
    boolean isNotShowNetState();
}
