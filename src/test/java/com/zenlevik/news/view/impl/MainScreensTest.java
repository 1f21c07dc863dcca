/*
 * Launches MainActivity under Robolectric against a NewsStubServer started for each test. It
 * drives the my-channels list, the more-channels list and the audio control bar with taps, long
 * presses and host syncs. Tests begin with launch or openMoreChannels, which wait until the seeded
 * rows and the bar are shown. They then check the screen, the server's subscriptions and play
 * state, the stored ChannelModel rows and toasts. Helpers turn list rows into short strings so
 * whole screens compare as lists. TestSupport.await polls until a condition holds, because server
 * answers arrive asynchronously.
 */
package com.zenlevik.news.view.impl;

import static com.zenlevik.news.TestSupport.row;
import static com.zenlevik.news.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.zenlevik.news.MainActivity;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.R;
import com.zenlevik.news.TestSupport;
import com.zenlevik.news.db.ChannelModel;
import com.zenlevik.news.db.ChannelModel_Table;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.news.event.SyncRecordEvent;
import com.zenlevik.stub.NewsStubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My channels, more channels and the audio control bar, launched from MainActivity against the
 * stand-in server (seed: the user holds Headlines, Technology and Finance, which is unavailable;
 * Headlines is the record, playing) and used with taps and long presses.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * The my-channels rows launch waits for, in the form myRows returns them.
     */
    private static final List<String> SEEDED_ROWS =
            Arrays.asList("Headlines*", "Technology", "Finance (disabled)");

    private final Application app = RuntimeEnvironment.getApplication();
    private NewsStubServer server;
    private ActivityController<MainActivity> controller;
    /**
     * Set by launch; most checks read its channel list and its control bar.
     */
    private MineChannelFragment mine;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Destroying the page stops its record poll before the server goes.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void myChannelsShowTheUsersChannelsTheHighlightAndTheBar() {
        launch();
        // Position 0 is the header, so channel rows start at 1: the playing Headlines at 1 is
        // drawn orange, and the unavailable Finance at 3 is drawn in the middle black.
        assertEquals("My channels", firstText(row(mine.rvNewsMineChannel, 0)));
        assertEquals(color(R.color.colorOrange), nameView(mine.rvNewsMineChannel, 1).getCurrentTextColor());
        assertEquals(color(R.color.colorBlackMiddle), nameView(mine.rvNewsMineChannel, 3).getCurrentTextColor());
        assertEquals("Morning headlines", text(R.id.tv_control_title));
        assertEquals("Headlines", text(R.id.tv_control_subtitle));
        // The pause icon shows while the record is playing.
        assertEquals(R.drawable.ic_bar_pause, playStateIcon());

        server.setPlayState(1);
        TestSupport.syncFromHost();
        // Play state 1 plus a host sync removes the playing mark from Headlines and turns the
        // bar's icon to play.
        TestSupport.await(() -> myRows().get(0).equals("Headlines") && playStateIcon() == R.drawable.ic_bar_play);

        server.clearRecord();
        TestSupport.syncFromHost();
        // Once the record is cleared on the server, the next sync hides the bar.
        TestSupport.await(() -> !mine.controlBar.isShown());
    }

    @Test
    public void noChannelsAndNoRecordShowTheEmptyViewWithoutTheBar() {
        // Makes channel 4 available, drops every subscription and clears the record before launch,
        // so the list has only its header and the empty row.
        server.setAvailable(4, true);
        for (long id : server.getSubscriptions()) server.unsubscribe(id);
        server.clearRecord();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mine = find(MineChannelFragment.class);
        // The empty text sits at position 1, right under the header.
        TestSupport.await(() -> app.getString(R.string.news_empty_subscribe)
                .equals(firstText(row(mine.rvNewsMineChannel, 1))));
        assertFalse(mine.controlBar.isShown());
    }

    @Test
    public void tapPlaysTheChannelOnTheDeviceThenOpensPlayControl() {
        launch();
        // The device refuses the unavailable channel: the loading closes and nothing else changes.
        tap(mine.rvNewsMineChannel, row(mine.rvNewsMineChannel, 3));
        // The loading dialog opens as soon as the row is tapped; after the refusal the server is
        // still on category 1.
        assertTrue(loadingShowing());
        TestSupport.await(() -> !loadingShowing());
        assertEquals(1, server.getCurrentCategoryId());

        tap(mine.rvNewsMineChannel, row(mine.rvNewsMineChannel, 2));
        assertTrue(loadingShowing());
        TestSupport.await(() -> server.getCurrentCategoryId() == 2);
        TestSupport.syncFromHost();
        // Tapping Technology makes the server play category 2; after the host sync, the
        // play-control page opens and the loading closes.
        TestSupport.await(() -> find(PlayControlFragment.class) != null && !loadingShowing());
    }

    @Test
    public void longPressUnsubscribesAfterConfirmUnlessPlayingOrRefused() {
        launch();
        // Waits until the channels are stored locally, because the last check reads
        // channelModel(2).
        TestSupport.await(() -> channelModel(2) != null);

        longPress(mine.rvNewsMineChannel, row(mine.rvNewsMineChannel, 1));
        // Long-pressing the playing Headlines is refused with the illegal-unsubscribe toast.
        assertEquals(app.getString(R.string.news_unSubscribe_illegal_tip), ShadowToast.getTextOfLatestToast());

        longPress(mine.rvNewsMineChannel, row(mine.rvNewsMineChannel, 3));
        confirm();
        // The unavailable Finance gets through the confirm dialog, but the server refuses, so a
        // failure toast shows and the rows stay as seeded.
        TestSupport.await(() -> app.getString(R.string.news_unSubscribe_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SEEDED_ROWS, myRows());

        longPress(mine.rvNewsMineChannel, row(mine.rvNewsMineChannel, 2));
        confirm();
        TestSupport.await(() -> myRows().equals(Arrays.asList("Headlines*", "Finance (disabled)")));
        assertEquals(Arrays.asList(1L, 4L), server.getSubscriptions());
        // Unsubscribing Technology removes it from the list and from the server's subscriptions,
        // and clears its stored subscribed flag.
        assertFalse(channelModel(2).subscribed);
    }

    @Test
    public void moreChannelsSubscribeAndUnsubscribeAndMyChannelsFollow() {
        MoreChannelFragment more = openMoreChannels();
        // All six channels are listed; subscribed ones have checked boxes reading Subscribed, and
        // unavailable ones have disabled boxes.
        assertEquals(Arrays.asList("Headlines: checked Subscribed", "Technology: checked Subscribed",
                "Sports: Subscribe", "Finance (disabled): disabled Subscribe", "Culture: Subscribe",
                "Weather (disabled): disabled Subscribe"), moreRows(more));

        tap(more.rvChannels, checkBox(more, 2));
        TestSupport.await(() -> moreRows(more).get(2).equals("Sports: checked Subscribed"));
        // Sports, id 3, is appended after 4, so the server keeps subscription order, not id order.
        assertEquals(Arrays.asList(1L, 2L, 4L, 3L), server.getSubscriptions());

        tap(more.rvChannels, checkBox(more, 1));
        TestSupport.await(() -> moreRows(more).get(1).equals("Technology: Subscribe"));
        assertEquals(Arrays.asList(1L, 4L, 3L), server.getSubscriptions());

        controller.get().onBackPressed();
        // Back on my channels, both changes show, with Sports last.
        assertEquals(Arrays.asList("Headlines*", "Finance (disabled)", "Sports"), myRows());
    }

    @Test
    public void moreChannelsKeepThePlayingChannelAndShowRefusals() {
        MoreChannelFragment more = openMoreChannels();

        tap(more.rvChannels, checkBox(more, 0));
        // The playing channel cannot be unchecked: the toast shows and the box returns to checked.
        assertEquals(app.getString(R.string.news_unSubscribe_illegal_tip), ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> moreRows(more).get(0).equals("Headlines: checked Subscribed"));

        // With Culture made unavailable on the server, subscribing fails with a toast and the box
        // is unchecked again.
        server.setAvailable(5, false);
        tap(more.rvChannels, checkBox(more, 4));
        TestSupport.await(() -> app.getString(R.string.news_subscribe_failed).equals(ShadowToast.getTextOfLatestToast())
                && moreRows(more).get(4).equals("Culture: Subscribe"));

        server.setAvailable(2, false);
        tap(more.rvChannels, checkBox(more, 1));
        TestSupport.await(() -> app.getString(R.string.news_unSubscribe_fail).equals(ShadowToast.getTextOfLatestToast())
                && moreRows(more).get(1).equals("Technology: checked Subscribed"));
        // Unsubscribing the now unavailable Technology fails the same way, and the server's list
        // is unchanged.
        assertEquals(Arrays.asList(1L, 2L, 4L), server.getSubscriptions());
    }

    @Test
    public void controlBarTogglesPlaybackAndOpensPlayControl() {
        launch();
        controller.get().findViewById(R.id.cb_control_state).performClick();
        // The bar's state button pauses playback on the server, which reports state 1.
        TestSupport.await(() -> server.getPlayState() == 1);

        controller.get().findViewById(R.id.ly_control_root).performClick();
        TestSupport.await(() -> find(PlayControlFragment.class) != null);
        // Tapping the bar's root opens the play-control page, and it is visible.
        assertTrue(find(PlayControlFragment.class).isVisible());
    }

    @Test
    public void recordPollStoresRedrawsAndAnnouncesAndConfigSyncRefetchesChannels() {
        launch();
        AtomicInteger announced = new AtomicInteger();
        ((NewsApplication) app).getApplicationComponent().rxEventBus()
                .subscribe(SyncRecordEvent.class, event -> announced.incrementAndGet());
        // No host sync follows, so only the running record poll can pick up the switch to category
        // 2.
        server.play(2);
        TestSupport.await(() -> "Technology".equals(text(R.id.tv_control_subtitle)));
        assertEquals(Arrays.asList("Headlines", "Technology*", "Finance (disabled)"), myRows());
        assertEquals("Technology", new NewsRecordRepository().query().subTitle);
        // The bar subtitle, the playing mark, the stored record and at least one SyncRecordEvent
        // all follow the poll.
        assertTrue(announced.get() > 0);

        server.setAvailable(4, true);
        TestSupport.syncFromHost("action.stockholm.plugin.sync.system.config");
        // The system-config broadcast makes the app fetch channels again, so the stored Finance
        // row becomes available.
        TestSupport.await(() -> channelModel(4).available);
    }

    @Test
    public void recordPollOutlivesALostServer() throws InterruptedException {
        launch();
        // An error that reaches the main thread's handler would end the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // Errors sent to the main thread's handler are collected instead of failing or ending the
        // run.
        main.setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            server.stop();
            // Real time passes with the server gone, and then idle runs the pending main-thread
            // work.
            Thread.sleep(5500);
            TestSupport.idle();
        } finally {
            // The old handler is restored even if the wait throws, so later tests keep normal
            // crash handling.
            main.setUncaughtExceptionHandler(before);
        }
        assertEquals(Arrays.asList(), crashes);
        // No error reached the handler, and the list still shows the rows loaded before the server
        // stopped.
        assertEquals(SEEDED_ROWS, myRows());
    }

    /** Starts the app and waits for the user's channels and the current record. */
    private void launch() {
        // setup runs the activity through create, start and resume, so its fragments exist before
        // find looks for them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mine = find(MineChannelFragment.class);
        TestSupport.await(() -> myRows().equals(SEEDED_ROWS) && mine.controlBar.isShown());
    }

    private MoreChannelFragment openMoreChannels() {
        launch();
        controller.get().findViewById(R.id.iv_title_right).performClick();
        // An item count of 6 means the channel list has arrived from the server, not just that the
        // fragment is attached.
        TestSupport.await(() -> find(MoreChannelFragment.class) != null
                && find(MoreChannelFragment.class).rvChannels.getAdapter().getItemCount() == 6);
        return find(MoreChannelFragment.class);
    }

    private <T extends Fragment> T find(Class<T> type) {
        return TestSupport.find(controller.get(), type);
    }

    /** My channels' rows below the header, with "*" where the row is marked as playing. */
    private List<String> myRows() {
        // Starts at position 1 to skip the header.
        return TestSupport.channelRows(mine.rvNewsMineChannel, 1);
    }

    /** Each channel with its check box's state and text. */
    private List<String> moreRows(MoreChannelFragment more) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < more.rvChannels.getAdapter().getItemCount(); i++) {
            CheckBox box = checkBox(more, i);
            TextView name = row(more.rvChannels, i).findViewById(R.id.tv_channel_name);
            // A subscribed, enabled row prints as "Technology: checked Subscribed", and an
            // unavailable one as "Finance (disabled): disabled Subscribe".
            rows.add(name.getText() + ": " + (box.isEnabled() ? "" : "disabled ")
                    + (box.isChecked() ? "checked " : "") + box.getText());
        }
        return rows;
    }

    /** The text of a header or empty row, whose one child is the layout's TextView. */
    private static String firstText(View row) {
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    private CheckBox checkBox(MoreChannelFragment more, int position) {
        return row(more.rvChannels, position).findViewById(R.id.cbk_item_channel_name);
    }

    private static TextView nameView(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tv_mine_channel_name);
    }

    private static void longPress(RecyclerView list, View target) {
        long down = SystemClock.uptimeMillis();
        // Both events carry the same down time so they form one gesture. The main looper is
        // advanced 100 ms past the long-press timeout between them, so the long press fires before
        // the release.
        TestSupport.touch(list, target, MotionEvent.ACTION_DOWN, down, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        TestSupport.touch(list, target, MotionEvent.ACTION_UP, down, SystemClock.uptimeMillis());
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog must be open before its OK view is clicked; idle then runs the work
        // the click posted.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        TestSupport.idle();
    }

    private static boolean loadingShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before any dialog has been shown the latest is null, which counts as no loading.
        return dialog != null && dialog.isShowing();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private int playStateIcon() {
        ImageView icon = controller.get().findViewById(R.id.cb_control_state);
        // Compares icons by the resource id the drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }

    private static ChannelModel channelModel(long categoryId) {
        // querySingle gives null when no stored row has that category, which the wait in the
        // long-press test relies on.
        return new Select().from(ChannelModel.class)
                .where(ChannelModel_Table.categoryId.eq(categoryId)).querySingle();
    }
}
