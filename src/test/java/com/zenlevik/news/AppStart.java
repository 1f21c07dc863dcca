package com.zenlevik.news;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevik.stub.NewsStubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The start command (not part of the default test run): with the stand-in server running on this
 * machine, Robolectric plays the host and launches the app from its manifest, NewsApplication and
 * then the launcher MainActivity. Once the first server answers have arrived it prints the texts
 * the screen shows and, where the machine has Robolectric's native graphics runtime, saves a
 * screenshot to target/app-start.png.
 *
 * <p>{@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(AppStart.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final File SCREENSHOT = new File("target/app-start.png");

    @Test
    public void start() throws Exception {
        NewsStubServer server = TestSupport.startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            TextView barTitle = activity.findViewById(R.id.tv_control_title);
            TestSupport.await(() -> barTitle.isShown() && barTitle.getText().length() > 0
                    && activity.findViewById(R.id.tv_mine_channel_name) != null);
            // The cover comes from the server too; the screen is complete without it.
            ImageView cover = activity.findViewById(R.id.iv_control_icon);
            for (int i = 0; i < 100 && cover.getDrawable() == null; i++) {
                TestSupport.idle();
                Thread.sleep(20);
            }
            TestSupport.idle();

            View decor = activity.getWindow().getDecorView();
            System.out.println("The screen shows:");
            printTexts(decor);
            screenshot(decor, SCREENSHOT);
        } finally {
            controller.pause().stop().destroy();
            server.stop();
        }
    }

    /** Draws the screen into a PNG file where the host runs in NATIVE graphics mode. */
    public static void screenshot(View decor, File file) throws IOException {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } else {
            System.out.println("No screenshot: Robolectric's native graphics runtime is not made for this machine.");
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Robolectric with its NATIVE graphics mode where its native runtime has a build for this
     * machine (so the screen can be drawn), and the default mode elsewhere.
     */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(withGraphicsMode(testClass));
        }

        private static Class<?> withGraphicsMode(Class<?> testClass) {
            if (nativeRuntimeHere()) System.setProperty("robolectric.graphicsMode", "NATIVE");
            return testClass;
        }

        private static boolean nativeRuntimeHere() {
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
            String dir = os.contains("linux") ? "linux" : os.contains("mac") ? "mac" : os.contains("win") ? "windows" : os;
            return Host.class.getClassLoader().getResource("native/" + dir + "/" + arch + "/") != null;
        }
    }
}
