/*
 * Drives the user's own channel screen and keeps it in step with playback and with the channel
 * screen. init() registers event handlers first, then syncs the full channel catalogue into
 * ChannelRepository, loads the user's channels into userChannelList, and starts SyncPlayRecord.
 * Stored play records decide which channel the view selects, and initAudioContent rereads them
 * after the config load and after every record update. SubscribeEvent and UnSubscribeEvent from
 * the bus add to or remove from userChannelList, and waitForDevice ties a device play request to
 * the next record update, which opens the play control view.
 */
package com.zenlevik.news.presenter;

import android.content.Context;

import com.zenlevik.api.setting.news.NewsExtraBean;
import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.R;
import com.zenlevik.news.bean.AudioRecordUpdateEvent;
import com.zenlevik.news.bean.Convert;
import com.zenlevik.news.db.ChannelRepository;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.news.event.SubscribeEvent;
import com.zenlevik.news.event.SyncConfigEvent;
import com.zenlevik.news.event.SyncRecordEvent;
import com.zenlevik.news.event.UnSubscribeEvent;
import com.zenlevik.news.view.MineChannelView;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineChannelPresenter extends BasePresenter<MineChannelView> {
    private Context context;
    private RxEventBus eventBus;
    private AudioHelper audioHelper;
    private ChannelRepository channelRepository;
    private NewsService newsService;
    private NewsRecordRepository recordRepository;
    private NewsPreference newsPreference;
    private SyncPlayRecord syncPlayRecord;

    /**
     * Null until getNewsConfig succeeds; before then the bus handlers skip subscribe and
     * unsubscribe events.
     */
    private List<UserChannelBean> userChannelList;

    /**
     * Set when a device play request is sent and cleared by the next audio record update, which
     * then closes the loading indicator and opens the play control view.
     */
    private boolean waitForDevice = false;

    @Inject
    public MineChannelPresenter(Context context,
                                RxEventBus eventBus,
                                AudioHelper audioHelper,
                                ChannelRepository channelRepository,
                                NewsService newsService,
                                NewsRecordRepository recordRepository,
                                NewsPreference newsPreference,
                                SyncPlayRecord syncPlayRecord) {
        this.context = context;
        this.eventBus = eventBus;
        this.audioHelper = audioHelper;
        this.channelRepository = channelRepository;
        this.newsService = newsService;
        this.recordRepository = recordRepository;
        this.newsPreference = newsPreference;
        this.syncPlayRecord = syncPlayRecord;
    }

    public void init() {
        // Handlers are registered before the requests start, so events posted while those requests
        // are in flight are not missed.
        registerEventBus();
        getAllChannels();
        getNewsConfig();
        syncPlayRecord();
    }

    private void registerEventBus() {
        // 音频记录更新
        eventBus.subscribe(AudioRecordUpdateEvent.class, event -> {
            handleAudioRecordUpdate();
        });
        // 添加订阅
        eventBus.subscribe(SubscribeEvent.class, event -> {
            processSubscribeEvent(event);
        });
        // 同步所有频道
        eventBus.subscribe(SyncConfigEvent.class, event -> getAllChannels());
        // 退订
        eventBus.subscribe(UnSubscribeEvent.class, event -> {
            // The scan looks for the matching id. With ids [5, 7, 9] and event id 7, position
            // stops at 1 and that entry is removed; with event id 8 the loop ends at 3, equal to
            // the size, so nothing is removed but the view is still refreshed.
            if (userChannelList == null || userChannelList.size() == 0) {
                return;
            }
            int position = 0;
            for (UserChannelBean bean : userChannelList) {
                if (bean.getCategoryId() == event.getCategoryId()) {
                    break;
                }
                position++;
            }
            if (position < userChannelList.size()) {
                userChannelList.remove(position);
            }
            getMvpView().onMineChannelGet(userChannelList);
        });
    }

    private void processSubscribeEvent(SubscribeEvent event) {
        // Events that arrive before the config load are dropped, since the list they would extend
        // does not exist yet.
        if (userChannelList != null) {
            UserChannelBean bean = new UserChannelBean(event.getCategoryId(), event.getCategoryName());
            userChannelList.add(bean);
            getMvpView().onMineChannelGet(userChannelList);
        }
    }

    // 同步所有频道
    private void getAllChannels() {
        newsService.getAllChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // Only fills the local repository; this request never touches the view.
                        channelRepository.init(resp.getData());
                    }
                }, e -> StockholmLogger.e("MineChannelPresenter", e.toString()));
    }

    // 获取当前用户设置信息
    private void getNewsConfig() {
        getMvpView().showLoading();
        newsService.getNewsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    // The view receives the list before initAudioContent asks it to select a
                    // category.
                    if (resp.isSuccess()) {
                        userChannelList = resp.getData();
                        getMvpView().onMineChannelGet(userChannelList);
                        // 获取成功, 初始化音频情况
                        initAudioContent();
                    }
                }, e -> {
                    e.printStackTrace();
                    getMvpView().dismissLoading();
                });
    }

    /**
     * 同步音频信息
     */
    private void syncPlayRecord() {
        // The callback runs once for each record SyncPlayRecord delivers: it stores the record,
        // reruns the record handling, then posts SyncRecordEvent.
        syncPlayRecord.start(record -> {
            // 根据请求更新 recordRepository
            recordRepository.init(record);
            // 通知音频记录发生了改变
            handleAudioRecordUpdate();
            // 通知最近在听数据, 更新音频
            eventBus.post(new SyncRecordEvent());
        });
    }

    /**
     * 拿到本地当前频道记录数据，更新当前播放记录
     */
    private void initAudioContent() {
        // Shared by the config load and by every record update, so the selected category follows
        // the latest stored record.
        NewsRecordModel recordModel = recordRepository.query();
        if (recordModel != null) {
            getMvpView().updateAudioRecord(Convert.convert(recordModel));
            // 处理当前播放频道
            NewsExtraBean newsExtraBean = NewsExtraBean.get(recordModel.extra);
            long categoryId = newsExtraBean.getCategoryId();
            // Also stores the current category in the preference, which ChannelPresenter reads to
            // block unsubscribing it.
            newsPreference.setCurrentCategoryId(categoryId);
            // playState 为 0 时选中当前频道, 否则不选中
            if (recordModel.playState == 0) {
                getMvpView().onSelectCategory(categoryId);
            } else {
                getMvpView().onSelectCategory(0L);
            }
        } else {
            // 没有播放记录, 直接更新为 null
            getMvpView().updateAudioRecord(null);
        }
    }

    public void tellDevicePlaySubscribe(UserChannelBean userChannelBean) {
        // The flag is set before the call. The callback only hides the loading indicator, and the
        // flag stays set until handleAudioRecordUpdate consumes it.
        waitForDevice = true;
        getMvpView().showLoading();
        audioHelper.controlDevice(Convert.convert(userChannelBean), () -> {
            getMvpView().dismissLoading();
        });
    }

    public void unSubscribeChannel(UserChannelBean bean) {
        getMvpView().showLoading();
        // On success the view is told and ChannelRepository marks the category unsubscribed; a
        // failure reported by the server shows a message, and thrown errors are logged.
        newsService.unSubscribeChannel(bean.getCategoryId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    if (resp.isSuccess()) {
                        getMvpView().unSubscribeSuccess();
                        channelRepository.updateSubscribe(bean.getCategoryId(), false);
                    } else {
                        getMvpView().showMsg(context.getString(R.string.news_unSubscribe_fail));
                    }
                }, e -> {
                    getMvpView().dismissLoading();
                    StockholmLogger.e("MineChannelPresenter", e.toString());
                });
    }

    private void handleAudioRecordUpdate() {
        // The pending device request is consumed at most once: the first update after
        // tellDevicePlaySubscribe opens the play control view, and later updates only refresh the
        // audio content.
        if (waitForDevice) {
            waitForDevice = false;
            getMvpView().dismissLoading();
            getMvpView().enterPlayControlView();
        }
        initAudioContent();
    }

    // 停止历史数据同步
    public void stopSyncRecord() {
        syncPlayRecord.stop();
    }

    /**
     * Stops both sources of asynchronous callbacks that init() started.
     */
    public void destroy() {
        eventBus.unsubscribe();
        stopSyncRecord();
    }
}
