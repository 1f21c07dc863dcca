package com.zenlevik.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.TestSupport;
import com.zenlevik.news.bean.AudioRecordUpdateEvent;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.event.SyncConfigEvent;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.stub.NewsStubServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's broadcasts, through the manifest's receiver and the service, to the stored record. */
@RunWith(RobolectricTestRunner.class)
public class PushSyncTest {
    private NewsStubServer server;
    private NewsApplication app;
    private ApplicationComponent component;

    @Before public void setUp() {
        server = TestSupport.startServer();
        app = (NewsApplication) RuntimeEnvironment.getApplication();
        component = app.getApplicationComponent();
    }

    @After public void tearDown() {
        server.stop();
    }

    /** Sends the host's broadcast and runs the service the receiver asked for, as Android would. */
    private boolean broadcast(String action, String packageName) {
        app.sendBroadcast(new Intent(action).putExtra(Constant.KEY_PACKAGE_NAME, packageName));
        TestSupport.idle();
        Intent service = shadowOf(app).getNextStartedService();
        if (service == null) return false;
        Robolectric.buildService(NewsPushMessageService.class, service).create().startCommand(0, 1);
        return true;
    }

    @Test public void mediaStateStoresTheServersRecordOrClearsItOnRefusal() {
        AtomicInteger updates = new AtomicInteger();
        component.rxEventBus().subscribe(AudioRecordUpdateEvent.class, e -> updates.incrementAndGet());
        server.play(2);

        broadcast("action.stockholm.plugin.sync.media.state", app.getPackageName());
        TestSupport.await(() -> updates.get() == 1);
        assertEquals(server.getCategoryName(2), new NewsRecordRepository().query().subTitle);
        assertEquals(2, component.newsPreference().getCurrentCategoryId());

        server.clearRecord();
        broadcast("action.stockholm.plugin.sync.media.state", app.getPackageName());
        TestSupport.await(() -> updates.get() == 2);
        assertNull(new NewsRecordRepository().query());
    }

    @Test public void systemConfigPostsSyncConfigAndAnotherPackagesBroadcastIsDropped() {
        AtomicInteger syncs = new AtomicInteger();
        component.rxEventBus().subscribe(SyncConfigEvent.class, e -> syncs.incrementAndGet());

        assertEquals(false, broadcast("action.stockholm.plugin.sync.system.config", Constant.APP_PACKAGE_NAME_MUSIC));
        broadcast("action.stockholm.plugin.sync.system.config", app.getPackageName());
        TestSupport.await(() -> syncs.get() == 1);
    }

    @Test public void eachEventBusUserEndsOnlyItsOwnSubscriptions() {
        RxEventBus first = component.rxEventBus();
        RxEventBus second = component.rxEventBus();
        AtomicInteger firstSeen = new AtomicInteger();
        AtomicInteger secondSeen = new AtomicInteger();
        first.subscribe(SyncConfigEvent.class, e -> firstSeen.incrementAndGet());
        second.subscribe(SyncConfigEvent.class, e -> secondSeen.incrementAndGet());

        first.unsubscribe();
        component.rxEventBus().post(new SyncConfigEvent());

        assertEquals(0, firstSeen.get());
        assertEquals(1, secondSeen.get());
    }
}
