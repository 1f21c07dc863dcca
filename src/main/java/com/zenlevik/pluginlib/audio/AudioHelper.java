/*
 * Sends an audio control command to the device through the push service and reports failure back
 * through a callback. controlDevice puts the command's text form into a push message tagged with
 * the app's package name. It sends the message on an IO thread and handles the reply on the main
 * thread. Only failure reaches the caller: a bad reply, an error or a timeout calls
 * onControlDeviceFail, while success is only logged.
 */
package com.zenlevik.pluginlib.audio;

import android.content.Context;

import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.push.PushService;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.StockholmLogger;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioHelper {
    private final String TAG = "AudioHelper";

    private Context context;
    private PushService pushService;
    private ControlDeviceCallback controlDeviceCallback;

    public AudioHelper(Context context, PushService pushService) {
        this.context = context;
        this.pushService = pushService;
    }

    public void controlDevice(ControlBean controlBean, ControlDeviceCallback callback) {
        // The callback is kept in a field instead of being captured, so the handlers below notify
        // whichever callback the most recent call supplied.
        this.controlDeviceCallback = callback;
        PushMessage pushMessage = new PushMessage(Constant.ORDER_AUDIO_CONTROL, context.getPackageName());
        pushMessage.setAddition(controlBean.toString());

        pushService.sendPush(new CommonPushReq(pushMessage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(resp -> {
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        StockholmLogger.d(TAG, "send control action success");
                    } else {
                        if (controlDeviceCallback != null) {
                            controlDeviceCallback.onControlDeviceFail();
                        }
                    }
                }, e -> {
                    if (controlDeviceCallback != null) {
                        controlDeviceCallback.onControlDeviceFail();
                    }
                    StockholmLogger.e(TAG, "send control action error:" + e.toString());
                });
    }

    public interface ControlDeviceCallback {
        void onControlDeviceFail();
    }
}
