/*
 * Runs the poll on a daemon Timer owned by each instance. start schedules a repeating task that
 * fires an asynchronous request, and stop cancels the whole Timer.
 */
package com.zenlevik.news.presenter;

import com.zenlevik.api.audio.AudioRecord;
import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.pluginlib.StockholmLogger;

import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Polls the news audio record and hands each successful result to the callback on the main thread.
 * A failed poll is only logged.
 */
public class SyncPlayRecord {

    private Timer timer;
    private NewsService newsService;

    public SyncPlayRecord(NewsService newsService) {
        this.newsService = newsService;
        // A daemon Timer thread does not keep the JVM alive. One Timer serves the whole object, so
        // stop ends every task scheduled on it.
        timer = new Timer(true);
    }

    public void start(final Callback callback) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                newsService.getNewsAudioRecord()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resp -> {
                            if (resp.isSuccessful()) {
                                AudioRecord record = resp.body().getData();
                                callback.onSync(record);
                            }
                        }, e -> StockholmLogger.e("SyncPlayRecord", e.toString()));
            }
        };
        // The first poll runs at once, then the next runs about 5000 ms after each run. run only
        // starts an asynchronous request, so slow requests can overlap. Calling start again adds a
        // second repeating task on the same Timer.
        timer.schedule(task, 0, 5000);
    }

    public void stop() {
        // A cancelled Timer accepts no new tasks, so start after stop throws
        // IllegalStateException. Polling again needs a new SyncPlayRecord.
        timer.cancel();
    }

    public interface Callback {
        void onSync(AudioRecord audioRecord);
    }
}
