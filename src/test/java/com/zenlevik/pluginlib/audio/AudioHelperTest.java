/*
 * Runs AudioHelper against a NewsStubServer that is started before and stopped after each test,
 * and checks that its failure callback fires both when the device refuses a command and when the
 * request itself fails. The helper comes from its factory, fed with providers taken from the
 * running NewsApplication's component, so it uses the same context and push service as the app.
 */
package com.zenlevik.pluginlib.audio;

import static org.junit.Assert.assertEquals;

import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.TestSupport;
import com.zenlevik.news.bean.Convert;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.stub.NewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioHelperTest {
    private NewsStubServer server;
    private AudioHelper audioHelper;
    /**
     * Set by the failure callbacks; JUnit makes a new instance for each test, so it starts false
     * every time.
     */
    private boolean failed;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        ApplicationComponent component =
                ((NewsApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        audioHelper = AudioHelper_Factory.create(component::context, component::pushService).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device's refusal (success=false) of a command that reached it comes to the callback. */
    @Test
    public void refusalReachesCallback() {
        audioHelper.controlDevice(Convert.convert(new UserChannelBean(2, "Technology")), () -> failed = true);
        // Waiting for channel 2 to take effect first gives the later assertion a known state to
        // compare against.
        TestSupport.await(() -> server.getCurrentCategoryId() == 2);

        // channel 4 is unavailable
        audioHelper.controlDevice(Convert.convert(new UserChannelBean(4, "Finance")), () -> failed = true);
        TestSupport.await(() -> failed);
        // The refused switch to channel 4 left the device on channel 2.
        assertEquals(2, server.getCurrentCategoryId());
    }

    /** An addition the device can't read is answered with HTTP 400, which reaches the callback. */
    @Test
    public void httpErrorReachesCallback() {
        ControlBean.ActionBean action = new ControlBean.ActionBean();
        action.setAction(4);
        // The overridden toString yields an unfinished JSON object, so the bean's text form can't
        // be parsed, whatever action it holds.
        ControlBean unreadable = new ControlBean(0, action, null) {
            @Override
            public String toString() {
                return "{\"action\":";
            }
        };
        audioHelper.controlDevice(unreadable, () -> failed = true);
        TestSupport.await(() -> failed);
        assertEquals(0, server.getPlayState());
    }
}
