/*
 * Drives the channel list screen: init() loads every channel plus the latest listening record, and
 * subscribeChannel() toggles a channel's subscription through NewsService. Network calls run on
 * the io scheduler and report back on the main thread, where the presenter updates its cached
 * channelBeans in place and asks the view to redraw. The current category id in NewsPreference is
 * written by the record fetch and read by the toggle path, which refuses to unsubscribe that
 * category. Successful toggles are posted on the RxEventBus as SubscribeEvent or UnSubscribeEvent
 * so other presenters can mirror them.
 */
package com.zenlevik.news.presenter;

import android.content.Context;

import com.zenlevik.api.setting.news.ChannelBean;
import com.zenlevik.api.setting.news.NewsExtraBean;
import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.R;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.news.event.SubscribeEvent;
import com.zenlevik.news.event.UnSubscribeEvent;
import com.zenlevik.news.view.ChannelView;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChannelPresenter extends BasePresenter<ChannelView> {

    /**
     * Last channel list returned by the server; it stays null until getAllChannels succeeds, and
     * subscription results flip flags on its elements rather than triggering a refetch.
     */
    private List<ChannelBean> channelBeans;
    private Context context;
    private NewsService newsService;
    private NewsRecordRepository recordRepository;
    private RxEventBus eventBus;
    private NewsPreference newsPreference;

    @Inject
    public ChannelPresenter(Context context,
                            RxEventBus eventBus,
                            NewsService newsService,
                            NewsRecordRepository recordRepository,
                            NewsPreference newsPreference) {
        this.context = context;
        this.eventBus = eventBus;
        this.newsService = newsService;
        this.recordRepository = recordRepository;
        this.newsPreference = newsPreference;
    }

    /**
     * Both requests start together and finish independently, so the channel list and the current
     * category id may arrive in either order.
     */
    public void init() {
        getAllChannels();
        getNewsRecord();
    }

    private void getAllChannels() {
        getMvpView().showLoading();
        // retry(3) resubscribes on error up to three more times, so the request is tried at most
        // four times before the error handler logs it.
        newsService.getAllChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    // A response that arrives but reports failure only hides the loading
                    // indicator; the list and the view stay as they were.
                    if (resp.isSuccess()) {
                        channelBeans = resp.getData();
                        getMvpView().getAllChannelsSuccess(channelBeans);
                    }
                }, e -> {
                    getMvpView().dismissLoading();
                    StockholmLogger.e("ChannelPresenter", e.toString());
                });
    }

    public void subscribeChannel(ChannelBean channelBean) {
        // The bean's subscribed flag picks the action: subscribed means unsubscribe, otherwise
        // subscribe. Example: with current category 12, tapping subscribed channel 12 is refused
        // with a tip, while subscribed channel 15 goes to unSubscribe.
        if (channelBean.isSubscribed()) {
            if (channelBean.getCategoryId() == newsPreference.getCurrentCategoryId()) {
                getMvpView().onSubscribeFailed();
                getMvpView().showMsg(context.getString(R.string.news_unSubscribe_illegal_tip));
            } else {
                unSubscribe(channelBean.getCategoryId(), channelBean.getCategoryName());
            }
        } else {
            subscribe(channelBean.getCategoryId(), channelBean.getCategoryName());
        }
    }

    /**
     * Cached beans with the matching id are marked subscribed only after the server confirms, so a
     * failed call leaves the list unchanged and the view hears about it through onSubscribeFailed.
     */
    private void subscribe(long categoryId, String categoryName) {
        getMvpView().showLoading();
        newsService.subscribeChannel(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    if (resp.isSuccess()) {
                        for (int i = 0; i < channelBeans.size(); i++) {
                            if (channelBeans.get(i).getCategoryId() == categoryId) {
                                channelBeans.get(i).setSubscribed(true);
                            }
                        }
                        getMvpView().refreshList(channelBeans);
                        // Lets listeners such as MineChannelPresenter append the channel to their
                        // own list.
                        eventBus.post(new SubscribeEvent(categoryId, categoryName));
                    } else {
                        getMvpView().onSubscribeFailed();
                        getMvpView().showMsg(context.getString(R.string.news_subscribe_failed));
                    }
                }, e -> {
                    getMvpView().dismissLoading();
                    StockholmLogger.e("ChannelPresenter", e.toString());
                    getMvpView().onSubscribeFailed();
                });
    }

    private void unSubscribe(long categoryId, String categoryName) {
        // Refuses to drop the category that is now playing: only the tip is shown, with no request
        // and no loading indicator.
        if (newsPreference.getCurrentCategoryId() == categoryId) {
            getMvpView().showMsg(context.getString(R.string.news_unSubscribe_illegal_tip));
        } else {
            getMvpView().showLoading();
            newsService.unSubscribeChannel(categoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        getMvpView().dismissLoading();
                        if (resp.isSuccess()) {
                            for (int i = 0; i < channelBeans.size(); i++) {
                                if (channelBeans.get(i).getCategoryId() == categoryId) {
                                    channelBeans.get(i).setSubscribed(false);
                                }
                            }
                            // Here the event is posted before the view redraws;
                            // MineChannelPresenter removes the matching entry from its list when
                            // it receives it.
                            eventBus.post(new UnSubscribeEvent(categoryId, categoryName));
                            getMvpView().refreshList(channelBeans);
                        } else {
                            getMvpView().onSubscribeFailed();
                            getMvpView().showMsg(context.getString(R.string.news_unSubscribe_fail));
                        }
                    }, e -> {
                        getMvpView().dismissLoading();
                        StockholmLogger.e("ChannelPresenter", e.toString());
                        getMvpView().onSubscribeFailed();
                    });
        }
    }

    // 最近在听
    private void getNewsRecord() {
        // The response is checked at two levels: isSuccessful() for the transport result, then the
        // body's own isSuccess() for the record itself.
        newsService.getNewsAudioRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A response that fails at the first level changes nothing locally; thrown
                    // errors are only logged.
                    if (resp.isSuccessful()) {
                        // 请求成功, 判断 body 是否含 AudioRecord
                        if (resp.body().isSuccess()) {
                            // 本地 newsPreference 更新当前 categoryId
                            NewsRecordModel recordModel = recordRepository.init(resp.body().getData());
                            // recordRepository.init may return null, and in that case the stored
                            // current category id is left untouched.
                            if (recordModel != null) {
                                // 同步当前 categoryId
                                NewsExtraBean newsExtraBean = NewsExtraBean.get(recordModel.extra);
                                long categoryId = newsExtraBean.getCategoryId();
                                // This id is what subscribeChannel compares against to block
                                // unsubscribing the playing category.
                                newsPreference.setCurrentCategoryId(categoryId);
                            }
                        } else {
                            // 返回失败, 清空最近在听数据库
                            recordRepository.clearAll();
                        }
                    }
                }, e -> StockholmLogger.e("ChannelPresenter", e.toString()));
    }

    /**
     * Called when the screen is torn down; it only releases the shared event bus.
     */
    public void destroy() {
        eventBus.unsubscribe();
    }
}
