/*
 * Handles push-triggered intents on a background IntentService, where the push_action extra
 * chooses between broadcasting a config-sync event and fetching the latest news audio record.
 * Dependencies are injected in onCreate from the application's component, so the fields are set
 * before onHandleIntent runs. The record fetch runs on the io scheduler and handles its response
 * on the main thread. There it stores the record, saves its category as the current one and
 * announces the update on the event bus.
 */
package com.zenlevik.news.push;

import android.app.IntentService;
import android.content.Intent;

import com.zenlevik.api.setting.news.NewsExtraBean;
import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.bean.AudioRecordUpdateEvent;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerServiceComponent;
import com.zenlevik.news.event.SyncConfigEvent;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.bus.RxEventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsPushMessageService extends IntentService {


    @Inject
    RxEventBus eventBus;
    @Inject
    NewsService newsService;
    @Inject
    NewsRecordRepository newsRecordRepository;
    @Inject
    NewsPreference preference;


    public NewsPushMessageService() {
        super("NewsPushMessageService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationComponent applicationComponent = ((NewsApplication) getApplication()).getApplicationComponent();
        DaggerServiceComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        StockholmLogger.d("NewsPushMessageService", "onHandleIntent");
        if (intent != null) {
            // A missing extra defaults to 0, which matches neither branch, so the intent is
            // ignored; 1 requests a config sync and 2 a record refresh, the codes NewsPushReceiver
            // sends.
            int action = intent.getIntExtra("push_action", 0);
            if (action == 1) {
                eventBus.post(new SyncConfigEvent());
            } else if (action == 2) {
                getNewsRecord();
            }
        }
    }

    /**
     * The request is asynchronous, so onHandleIntent returns before the response arrives.
     */
    private void getNewsRecord() {
        newsService.getNewsAudioRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        // If the HTTP call succeeds but the body reports failure, every stored
                        // record is cleared instead; in both cases subscribers then get an
                        // AudioRecordUpdateEvent, while an unsuccessful HTTP response posts
                        // nothing.
                        if (resp.body().isSuccess()) {
                            NewsRecordModel newsRecordModel =
                                    newsRecordRepository.init(resp.body().getData());
                            if (newsRecordModel != null) {
                                // The category id comes from the record's extra data parsed by
                                // NewsExtraBean.get, and becomes the preference's current
                                // category.
                                NewsExtraBean newsExtraBean = NewsExtraBean.get(newsRecordModel.extra);
                                long categoryId = newsExtraBean.getCategoryId();
                                preference.setCurrentCategoryId(categoryId);
                            }
                        } else {
                            newsRecordRepository.clearAll();
                        }
                        eventBus.post(new AudioRecordUpdateEvent());
                    }
                }, e -> StockholmLogger.e("NewsPushMessageService", e.toString()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unsubscribe();
    }
}
