/*
 * Shows the current news record on a cover view. It loads the record from NewsRecordRepository at
 * init and again on every AudioRecordUpdateEvent. A null record leaves the view unchanged, and
 * onDestroy pairs with the one subscription made in init.
 */
package com.zenlevik.news.presenter;

import com.zenlevik.news.bean.AudioRecordUpdateEvent;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.news.view.PlayCoverView;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;

public class PlayCoverPresenter extends BasePresenter<PlayCoverView> {

    private RxEventBus eventBus;
    private NewsRecordRepository recordRepository;

    public PlayCoverPresenter(RxEventBus eventBus,
                              NewsRecordRepository recordRepository) {
        this.eventBus = eventBus;
        this.recordRepository = recordRepository;
    }

    /**
     * Loads first and subscribes after, so the view shows the stored record before any update
     * event is handled.
     */
    public void init() {
        initAudioContent();
        eventBus.subscribe(AudioRecordUpdateEvent.class, event -> handleAudioRecordUpdate());
    }

    private void handleAudioRecordUpdate() {
        initAudioContent();
    }

    private void initAudioContent() {
        NewsRecordModel recordModel = recordRepository.query();
        if (recordModel != null) {
            getMvpView().showAudioDetail(recordModel);
        }
    }

    public void onDestroy() {
        eventBus.unsubscribe();
    }
}
