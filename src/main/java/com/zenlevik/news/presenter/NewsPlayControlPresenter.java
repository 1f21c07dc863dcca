/*
 * Drives a play-control screen. It reads the latest news record from NewsRecordRepository, shows
 * it in PlayControlView, and sends control requests to the device through AudioHelper. Each
 * control request shows a progress dialog. The dialog is hidden either by onControlDeviceFail or
 * by the next AudioRecordUpdateEvent or SyncRecordEvent, and those events also reload and
 * redisplay the record. init calls getMvpView(), so it needs the view in place, and onDestroy
 * pairs with the bus subscriptions made in init.
 */
package com.zenlevik.news.presenter;

import android.content.Context;
import android.content.Intent;

import com.zenlevik.news.bean.AudioRecordUpdateEvent;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.news.event.SyncRecordEvent;
import com.zenlevik.news.view.PlayControlView;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.audio.ControlBean;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.config.PluginPreference;

public class NewsPlayControlPresenter extends BasePresenter<PlayControlView>
        implements AudioHelper.ControlDeviceCallback {

    private RxEventBus eventBus;
    private Context context;
    private AudioHelper audioHelper;
    /**
     * Holds the last control request sent; each of the three play methods replaces it.
     */
    private ControlBean controlBean;
    /**
     * Cached result of recordRepository.query(). initAudioContent refreshes it at init and on each
     * record event, and both display paths read from it.
     */
    private NewsRecordModel recordModel;
    private PluginPreference pluginPreference;
    private NewsRecordRepository recordRepository;

    public NewsPlayControlPresenter(Context context,
                                    RxEventBus eventBus,
                                    AudioHelper audioHelper,
                                    PluginPreference pluginPreference,
                                    NewsRecordRepository recordRepository) {
        this.context = context;
        this.eventBus = eventBus;
        this.audioHelper = audioHelper;
        this.pluginPreference = pluginPreference;
        this.recordRepository = recordRepository;
    }

    /**
     * Subscribes before the first query, so an event posted after subscription still reloads the
     * record. initData then shows the record just loaded.
     */
    public void init() {
        subscribeEventBus();
        initAudioContent();
        initData();
    }

    private void initAudioContent() {
        recordModel = recordRepository.query();
    }

    private void subscribeEventBus() {
        eventBus.subscribe(AudioRecordUpdateEvent.class, event -> handleAudioRecordUpdate());
        eventBus.subscribe(SyncRecordEvent.class, event -> handleAudioRecordUpdate());
    }

    /**
     * Reloads before showing, so recordModel and the view stay in step. The dialog is hidden here
     * because a record update is how a successful control request shows up; failure goes through
     * onControlDeviceFail instead.
     */
    private void handleAudioRecordUpdate() {
        initAudioContent();
        getMvpView().showAudioDetail(recordModel);
        getMvpView().showProgressDialog(false);
    }

    private void initData() {
        getMvpView().showAudioDetail(recordModel);
    }

    public void onResume() {
        // The guide is shown on every resume until closeVolumeGuide stores false in the
        // preference.
        if (pluginPreference.showVolumeGuide()) {
            getMvpView().showVolumeGuide();
        }
    }


    public void closeVolumeGuide() {
        pluginPreference.showVolumeGuide(false);
        // Besides clearing the flag, broadcasts this action so any receiver registered for it can
        // close its guide too.
        context.sendBroadcast(new Intent("action.stockholm.plugin.CLOSE_VOLUME_GUIDE"));
    }

    /**
     * The three play methods differ only in the action code (2, 3 or 4). Each one shows the dialog
     * before sending and passes this presenter as the failure callback.
     */
    public void playNext() {
        ControlBean.ActionBean actionBean = new ControlBean.ActionBean();
        actionBean.setAction(2);
        controlBean = new ControlBean(0, actionBean, null);
        getMvpView().showProgressDialog(true);
        audioHelper.controlDevice(controlBean, this);
    }

    public void playPre() {
        ControlBean.ActionBean actionBean = new ControlBean.ActionBean();
        actionBean.setAction(3);
        controlBean = new ControlBean(0, actionBean, null);
        getMvpView().showProgressDialog(true);
        audioHelper.controlDevice(controlBean, this);
    }

    public void togglePlayState() {
        ControlBean.ActionBean actionBean = new ControlBean.ActionBean();
        actionBean.setAction(4);
        controlBean = new ControlBean(0, actionBean, null);
        getMvpView().showProgressDialog(true);
        audioHelper.controlDevice(controlBean, this);
    }

    /**
     * This callback only reports failure, so it just hides the dialog and leaves the shown record
     * as it was.
     */
    @Override
    public void onControlDeviceFail() {
        getMvpView().showProgressDialog(false);
    }

    public void onDestroy() {
        eventBus.unsubscribe();
    }
}
