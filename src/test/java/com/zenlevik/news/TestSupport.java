package com.zenlevik.news;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenlevik.news.push.NewsPushMessageService;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.stub.NewsStubServer;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in server where the app's setting points, waits for answers that arrive on
 * Robolectric's paused main looper, and acts as the host and the user's finger.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static NewsStubServer startServer() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.news_base_url);
        return NewsStubServer.start(URI.create(url).getPort());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The host's broadcast after the device changed, with the service run as Android would. */
    public static void syncFromHost() {
        syncFromHost("action.stockholm.plugin.sync.media.state");
    }

    public static void syncFromHost(String action) {
        assertTrue(hostBroadcast(action, RuntimeEnvironment.getApplication().getPackageName()));
    }

    /**
     * Sends the host's broadcast for a package and runs the service the receiver asked for, as
     * Android would; false when the receiver asked for none.
     */
    public static boolean hostBroadcast(String action, String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).putExtra(Constant.KEY_PACKAGE_NAME, packageName));
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) return false;
        Robolectric.buildService(NewsPushMessageService.class, started).create().startCommand(0, 1);
        return true;
    }

    /** The first added page of that type, looked for in the pages' own fragment managers too. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        idle();
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (fragment == null || !fragment.isAdded()) continue;
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The row at an adapter position, after a layout pass. */
    public static View row(RecyclerView list, int position) {
        idle();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Channel rows from a position on, with "*" where the row is marked as playing. */
    public static List<String> channelRows(RecyclerView list, int first) {
        List<String> rows = new ArrayList<>();
        for (int i = first; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView name = row.findViewById(R.id.tv_mine_channel_name);
            if (name == null) return rows;
            boolean playing = row.findViewById(R.id.iv_channel_playing).getVisibility() == View.VISIBLE;
            rows.add(name.getText() + (playing ? "*" : ""));
        }
        return rows;
    }

    /** A finger down and up on the view, given to the list as the screen would. */
    public static void tap(RecyclerView list, View target) {
        long down = SystemClock.uptimeMillis();
        touch(list, target, MotionEvent.ACTION_DOWN, down, down);
        touch(list, target, MotionEvent.ACTION_UP, down, down + 50);
    }

    public static void touch(RecyclerView list, View target, int action, long down, long at) {
        int[] listAt = new int[2];
        int[] targetAt = new int[2];
        list.getLocationOnScreen(listAt);
        target.getLocationOnScreen(targetAt);
        float x = targetAt[0] - listAt[0] + target.getWidth() / 2f;
        float y = targetAt[1] - listAt[1] + target.getHeight() / 2f;
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }
}
