/*
 * Drives the play-list screen. It fetches the user's channel list from NewsService, shows it in
 * PlayListView, and keeps it in step with SubscribeEvent and UnSubscribeEvent by changing the list
 * in place. The stored news record's category is written to NewsPreference and decides which
 * channel is selected. Choosing a channel sends a control request through AudioHelper. The next
 * AudioRecordUpdateEvent counts as success, tracked with waitForDevice, and failure comes back
 * through the callback.
 */
package com.zenlevik.news.presenter;

import com.zenlevik.api.setting.news.NewsExtraBean;
import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.bean.AudioRecordUpdateEvent;
import com.zenlevik.news.bean.Convert;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.news.event.SubscribeEvent;
import com.zenlevik.news.event.UnSubscribeEvent;
import com.zenlevik.news.view.PlayListView;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayListPresenter extends BasePresenter<PlayListView> {

    /**
     * Set by tellDevicePlaySubscribe and cleared by the first AudioRecordUpdateEvent after it,
     * which is then reported to the view as success.
     */
    private boolean waitForDevice = false;

    private RxEventBus eventBus;
    private AudioHelper audioHelper;
    private NewsService newsService;
    private NewsPreference newsPreference;
    private NewsRecordRepository recordRepository;

    /**
     * The very object from the channel response. The bus handlers edit it in place and pass it
     * back to the view after each change.
     */
    private List<UserChannelBean> list;

    public PlayListPresenter(RxEventBus eventBus,
                             AudioHelper audioHelper,
                             NewsService newsService,
                             NewsRecordRepository recordRepository,
                             NewsPreference newsPreference) {
        this.eventBus = eventBus;
        this.audioHelper = audioHelper;
        this.newsService = newsService;
        this.recordRepository = recordRepository;
        this.newsPreference = newsPreference;
    }

    /**
     * getMineChannel only starts the request, so initAudioContent runs first, before any list is
     * shown. It runs again when the list arrives, so the selection is applied to the shown
     * channels.
     */
    public void init() {
        getMineChannel();
        initAudioContent();
        registerEventBus();
    }

    private void initAudioContent() {
        NewsRecordModel recordModel = recordRepository.query();
        if (recordModel == null) {
            return;
        }

        // Example: an extra with category 12 and playState 0 stores 12 and selects 12. Any other
        // playState still stores 12 but selects 0L. If the extra yields null, neither the
        // preference nor the view changes.
        if (NewsExtraBean.get(recordModel.extra) != null) {
            NewsExtraBean newsExtraBean = NewsExtraBean.get(recordModel.extra);
            long categoryId = newsExtraBean.getCategoryId();
            newsPreference.setCurrentCategoryId(categoryId);

            if (recordModel.playState == 0) {
                getMvpView().onSelectCategory(categoryId);
            } else {
                getMvpView().onSelectCategory(0L);
            }
        }
    }

    private void registerEventBus() {
        eventBus.subscribe(AudioRecordUpdateEvent.class, event -> handleAudioRecordUpdate());
        eventBus.subscribe(SubscribeEvent.class, event -> {
            // list is null until the channel request succeeds, so there is nothing to change yet.
            if (list == null) return;
            // There is no duplicate check, so a second SubscribeEvent for the same category adds a
            // second entry.
            list.add(new UserChannelBean(event.getCategoryId(), event.getCategoryName()));
            getMvpView().onMineChannelGet(list);
        });
        eventBus.subscribe(UnSubscribeEvent.class, event -> {
            if (list == null || list.size() == 0) return;
            // Linear search for the first entry with the event's category. For example, ids [5, 8,
            // 9] and event 8 stop at index 1, leaving [5, 9]; event 7 runs index up to 3, and
            // nothing is removed.
            int index = 0;
            for (UserChannelBean channelBean : list) {
                if (channelBean.getCategoryId() == event.getCategoryId()) {
                    break;
                }
                index++;
            }
            // no matching channel in the list
            if (index >= list.size()) return;
            list.remove(index);
            getMvpView().onMineChannelGet(list);
        });
    }

    private void getMineChannel() {
        newsService.getNewsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp ->
                {
                    // A response that is not successful leaves list null, so the subscribe and
                    // unsubscribe handlers keep ignoring events.
                    if (resp.isSuccess()) {
                        list = resp.getData();
                        getMvpView().onMineChannelGet(list);
                        initAudioContent();
                    }
                }, e -> {
                    // Errors are only logged: the view is not told and no retry follows.
                    StockholmLogger.e("PlayListPresenter", e.toString());
                });
    }

    public void tellDevicePlaySubscribe(UserChannelBean userChannelBean) {
        waitForDevice = true;
        getMvpView().showProgressDialog(true);
        // This failure callback hides the dialog and selects the record's category again, so the
        // same channel can be tried again; waitForDevice stays set until the next record update.
        audioHelper.controlDevice(Convert.convert(userChannelBean), () -> {
            getMvpView().showProgressDialog(false);
            initAudioContent();
        });
    }

    private void handleAudioRecordUpdate() {
        // Clearing the flag first means each request reports success at most once, on the first
        // update after it.
        if (waitForDevice) {
            waitForDevice = false;
            getMvpView().showProgressDialog(false);
            getMvpView().controlDeviceSuccess();
        }
        initAudioContent();
    }

    public void destroy() {
        eventBus.unsubscribe();
    }
}
