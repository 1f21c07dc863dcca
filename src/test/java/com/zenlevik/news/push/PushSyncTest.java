/*
 * Sends host broadcasts through TestSupport against a NewsStubServer that is started before each
 * test and stopped after it. It then watches the results on the application component's
 * RxEventBus, the record repository and the news preference. Bus subscribers bump AtomicInteger
 * counters, so TestSupport.await can block until the expected number of events has arrived. The
 * last test checks that each rxEventBus() call returns a handle whose unsubscribe ends only its
 * own subscriptions.
 */
package com.zenlevik.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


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

    @Test public void mediaStateStoresTheServersRecordOrClearsItOnRefusal() {
        AtomicInteger updates = new AtomicInteger();
        component.rxEventBus().subscribe(AudioRecordUpdateEvent.class, e -> updates.incrementAndGet());
        // Marks category 2 as playing on the server, so the next sync returns its record.
        server.play(2);

        TestSupport.syncFromHost();
        // The first AudioRecordUpdateEvent means the record is stored; its subTitle is then the
        // category name, and the preference's current category has followed.
        TestSupport.await(() -> updates.get() == 1);
        assertEquals(server.getCategoryName(2), new NewsRecordRepository().query().subTitle);
        assertEquals(2, component.newsPreference().getCurrentCategoryId());

        server.clearRecord();
        TestSupport.syncFromHost();
        // The second update event comes after the server has cleared its record, and the stored
        // record is then deleted rather than kept.
        TestSupport.await(() -> updates.get() == 2);
        assertNull(new NewsRecordRepository().query());
    }

    @Test public void systemConfigPostsSyncConfigAndAnotherPackagesBroadcastIsDropped() {
        AtomicInteger syncs = new AtomicInteger();
        component.rxEventBus().subscribe(SyncConfigEvent.class, e -> syncs.incrementAndGet());

        // A broadcast naming the music package is refused: hostBroadcast returns false, and the
        // counter stays at zero until the proper sync below.
        assertFalse(TestSupport.hostBroadcast("action.stockholm.plugin.sync.system.config", Constant.APP_PACKAGE_NAME_MUSIC));
        TestSupport.syncFromHost("action.stockholm.plugin.sync.system.config");
        TestSupport.await(() -> syncs.get() == 1);
    }

    @Test public void eachEventBusUserEndsOnlyItsOwnSubscriptions() {
        RxEventBus first = component.rxEventBus();
        // Two calls give two handles whose subscriptions are tracked separately.
        RxEventBus second = component.rxEventBus();
        AtomicInteger firstSeen = new AtomicInteger();
        AtomicInteger secondSeen = new AtomicInteger();
        first.subscribe(SyncConfigEvent.class, e -> firstSeen.incrementAndGet());
        second.subscribe(SyncConfigEvent.class, e -> secondSeen.incrementAndGet());

        // Only the first handle's subscription ends, so the post reaches only the second counter.
        first.unsubscribe();
        component.rxEventBus().post(new SyncConfigEvent());

        assertEquals(0, firstSeen.get());
        assertEquals(1, secondSeen.get());
    }
}
