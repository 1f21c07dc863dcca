package com.zenlevik.news;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenlevik.stub.NewsStubServer;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in server where the app's setting points, and waits for answers that arrive
 * on Robolectric's paused main looper.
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
}
