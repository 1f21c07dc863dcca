/*
 * Opens the play-control page as a user does: it launches MainActivity against a NewsStubServer
 * and taps the audio control bar. It then checks the page's buttons, the volume guide, the volume
 * dialog, the play list and the cover. openPlayControl chains launch, which waits for a non-empty
 * bar title, with openFromBar, which waits for a non-empty cover title, so each page starts with
 * its data loaded. The toggle and track buttons show a progress dialog until the server's answer
 * or a host sync closes it.
 */
package com.zenlevik.news.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlevik.news.MainActivity;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.R;
import com.zenlevik.news.TestSupport;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.event.SubscribeEvent;
import com.zenlevik.news.event.UnSubscribeEvent;
import com.zenlevik.news.widget.VolumeEditDialog;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.config.PluginPreference;
import com.zenlevik.pluginlib.util.TimeUtils;
import com.zenlevik.pluginlib.view.VolumeGuideFragment;
import com.zenlevik.stub.NewsStubServer;

import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The play-control screen reached as the user does: MainActivity against the stand-in server,
 * then a tap on the audio control bar.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreensTest {
    /**
     * The broadcast action sent to the host when the volume guide closes; broadcasts counts it.
     */
    private static final String CLOSE_GUIDE = "action.stockholm.plugin.CLOSE_VOLUME_GUIDE";

    private final Application app = RuntimeEnvironment.getApplication();
    private NewsStubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Destroying the pages stops the record poll before the server goes.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void controlsSendActionsWithProgressAndTurnToTheList() {
        PlayControlFragment control = openPlayControl();
        // The pager opens on item 1, the cover; the list button later turns it to item 0.
        assertEquals(1, control.vpNewsControlPager.getCurrentItem());
        assertEquals(R.drawable.ic_news_pause, toggleIcon(control));

        click(control, R.id.ib_news_toggle);
        assertTrue(progressShowing());
        // The toggle shows progress, the server pauses with state 1, and then the progress hides
        // and the icon turns to play.
        TestSupport.await(() -> server.getPlayState() == 1 && !progressShowing()
                && toggleIcon(control) == R.drawable.ic_news_play);

        click(control, R.id.ib_news_next_track);
        assertTrue(progressShowing());
        TestSupport.await(() -> server.getCurrentCategoryId() == 2 && !progressShowing());
        click(control, R.id.ib_news_pre_track);
        // Next moves the server to category 2 and previous back to 1, and each answer closes the
        // progress.
        TestSupport.await(() -> server.getCurrentCategoryId() == 1 && !progressShowing());

        // With the record poll stopped, only the refusal (no available channel left) can close it.
        find(MineChannelFragment.class).mineChannelPresenter.stopSyncRecord();
        server.unsubscribe(1);
        server.unsubscribe(2);
        click(control, R.id.ib_news_next_track);
        TestSupport.await(() -> !progressShowing());
        // With categories 1 and 2 unsubscribed, next has no channel to move to, so the progress
        // closes and the server stays on 1.
        assertEquals(1, server.getCurrentCategoryId());

        click(control, R.id.iv_play_list);
        TestSupport.await(() -> control.vpNewsControlPager.getCurrentItem() == 0);
    }

    @Test
    public void volumeGuideClosesOnItsClickOrBackAndTellsTheHost() {
        PluginPreference preference = component().preference();
        // The guide preference is turned on before launch, so opening the page shows the guide
        // dialog.
        preference.showVolumeGuide(true);
        openPlayControl();
        VolumeGuideFragment guide = (VolumeGuideFragment) activity.getFragmentManager()
                .findFragmentByTag("VolumeGuideFragment");
        assertTrue(guide.getDialog().isShowing());

        guide.getDialog().getWindow().getDecorView().performClick();
        TestSupport.idle();
        assertFalse(guide.isAdded());
        assertFalse(preference.showVolumeGuide());
        // A click on the dialog's decor view closes the guide, clears the preference and sends
        // exactly one close broadcast.
        assertEquals(1, broadcasts(CLOSE_GUIDE));

        preference.showVolumeGuide(true);
        activity.onBackPressed();
        assertFalse(preference.showVolumeGuide());
        // Back closes the guide the same way, with a second broadcast.
        assertEquals(2, broadcasts(CLOSE_GUIDE));
        // The press also leaves the page, which opens again with both of its pages.
        assertNull(find(PlayControlFragment.class));
        openFromBar();
        // The reopened page's play list fills again with the three seeded channels.
        TestSupport.await(() -> rows(find(PlayListFragment.class)).size() == 3);
    }

    @Test
    public void playListHighlightsPlaysAndFollowsSubscriptions() {
        openPlayControl();
        PlayListFragment list = find(PlayListFragment.class);
        TestSupport.await(() -> rows(list).equals(
                Arrays.asList("Headlines*", "Technology", "Finance (disabled)")));

        server.subscribe(5);
        RxEventBus bus = component().rxEventBus();
        bus.post(new SubscribeEvent(5, "Culture"));
        bus.post(new UnSubscribeEvent(2, "Technology"));
        TestSupport.idle();
        // The subscribe event appends Culture, and the unsubscribe event removes Technology,
        // without a reload.
        assertEquals(Arrays.asList("Headlines*", "Finance (disabled)", "Culture"), rows(list));

        TestSupport.tap(list.rvPlayListChannel, TestSupport.row(list.rvPlayListChannel, 2));
        TestSupport.await(() -> server.getCurrentCategoryId() == 5);
        // Tapping Culture makes the server play category 5, but the highlight stays on Headlines
        // until the host sync moves it.
        assertEquals("Headlines*", rows(list).get(0));
        TestSupport.syncFromHost();
        TestSupport.await(() -> rows(list).get(2).equals("Culture*"));
        assertEquals("Headlines", rows(list).get(0));
    }

    @Test
    public void playListTakesSubscriptionsBeforeItsChannelsArrive() {
        launch();
        server.stop();
        openFromBar();
        RxEventBus bus = component().rxEventBus();
        bus.post(new SubscribeEvent(5, "Culture"));
        bus.post(new UnSubscribeEvent(2, "Technology"));
        TestSupport.idle();
        // The server is stopped before the page opens, so its list never loads, and the events
        // posted meanwhile add no rows of their own.
        assertEquals(Arrays.asList(), rows(find(PlayListFragment.class)));
    }

    @Test
    public void coverShowsTheCurrentRecordAndFollowsUpdates() {
        openPlayControl();
        PlayCoverFragment cover = find(PlayCoverFragment.class);
        // Title, category and the friendly form of the record's post date.
        assertCover(cover, "Morning headlines", "Headlines", "2026-12-17T08:30:00");

        server.play(3);
        TestSupport.syncFromHost();
        TestSupport.await(() -> cover.tvNewsName.getText().toString().equals("Weekend results"));
        // Playing category 3 and syncing redraws the cover with that record's title, category and
        // date.
        assertCover(cover, "Weekend results", "Sports", "2026-12-16T21:10:00");
    }

    @Test
    public void volumeDialogKeepsTheMediaVolume() {
        PlayControlFragment control = openPlayControl();
        SeekBar seekBar = openVolume(control);
        // The slider opens at 0 here.
        assertEquals(0, seekBar.getProgress());
        seekBar.setProgress(40);
        // Moving the slider writes the value to the preference straight away.
        assertEquals(40, component().preference().getMediaVolume());

        ((VolumeEditDialog) activity.getFragmentManager().findFragmentByTag("VolumeEditDialog"))
                .dismiss();
        TestSupport.idle();
        // After the dialog is dismissed, reopening it reads 40 back from the preference.
        assertEquals(40, openVolume(control).getProgress());
    }

    private PlayControlFragment openPlayControl() {
        launch();
        return openFromBar();
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TextView barTitle = activity.findViewById(R.id.tv_control_title);
        // A shown, non-empty bar title means the current record has loaded.
        TestSupport.await(() -> barTitle.isShown() && barTitle.getText().length() > 0);
    }

    private PlayControlFragment openFromBar() {
        activity.findViewById(R.id.ly_control_root).performClick();
        TestSupport.await(() -> find(PlayCoverFragment.class) != null
                && find(PlayCoverFragment.class).tvNewsName.isShown()
                && find(PlayCoverFragment.class).tvNewsName.getText().length() > 0);
        return find(PlayControlFragment.class);
    }

    private <T extends Fragment> T find(Class<T> type) {
        return TestSupport.find(activity, type);
    }

    private ApplicationComponent component() {
        return ((NewsApplication) app).getApplicationComponent();
    }

    private static void click(PlayControlFragment control, int id) {
        // Idle runs the work the click posted before the caller checks anything.
        control.getView().findViewById(id).performClick();
        TestSupport.idle();
    }

    private static int toggleIcon(PlayControlFragment control) {
        // The toggle's icon is its background, compared by the resource id it was created from.
        return shadowOf(control.ibNewsToggle.getBackground()).getCreatedFromResId();
    }

    private static boolean progressShowing() {
        // The latest dialog is the progress dialog the buttons open.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    private SeekBar openVolume(PlayControlFragment control) {
        click(control, R.id.iv_volume);
        VolumeEditDialog dialog = (VolumeEditDialog) activity.getFragmentManager()
                .findFragmentByTag("VolumeEditDialog");
        return dialog.getDialog().findViewById(R.id.sb_volume);
    }

    private int broadcasts(String action) {
        int count = 0;
        // Counts every broadcast the app has sent with the action during the test, so the counts
        // add up across closes.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) count++;
        }
        return count;
    }

    private static List<String> rows(PlayListFragment list) {
        // Starts at position 0, because the play list has no header row.
        return TestSupport.channelRows(list.rvPlayListChannel, 0);
    }

    private void assertCover(PlayCoverFragment cover, String title, String category, String postDate) {
        assertEquals(title, cover.tvNewsName.getText().toString());
        assertEquals(category, cover.tvCategoryName.getText().toString());
        // The expected time is built with TimeUtils.friendlyTime from the parsed post date rather
        // than being a fixed string.
        assertEquals(TimeUtils.friendlyTime(activity, LocalDateTime.parse(postDate)).toString(),
                cover.tvNewsUpdateTime.getText().toString());
    }
}
