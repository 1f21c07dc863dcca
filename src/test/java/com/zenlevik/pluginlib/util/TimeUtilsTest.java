/*
 * Freezes Joda-Time's clock at NOW and checks the label friendlyTime gives at each edge of its
 * ranges; the after-method puts the system clock back so the freeze can't leak into other tests.
 */
package com.zenlevik.pluginlib.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {
    private static final LocalDateTime NOW = new LocalDateTime(2026, 12, 17, 9, 0);

    @After
    public void unfreeze() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void postTimeReadsByRange() {
        DateTimeUtils.setCurrentMillisFixed(NOW.toDateTime().getMillis());
        assertEquals("just now", ago(NOW.minusSeconds(59)));
        // A time in the future also reads as just now.
        assertEquals("just now", ago(NOW.plusHours(1)));
        assertEquals("1 minute ago", ago(NOW.minusMinutes(1)));
        // 3599 seconds is 59 minutes 59 seconds, rounded down to 59 minutes.
        assertEquals("59 minutes ago", ago(NOW.minusSeconds(3599)));
        assertEquals("1 hour ago", ago(NOW.minusMinutes(60)));
        assertEquals("10 hours ago", ago(new LocalDateTime(2026, 12, 16, 23, 0)));
        assertEquals("23 hours ago", ago(NOW.minusMinutes(24 * 60 - 1)));
        // 25 hours back reads as yesterday, while 10 hours back across midnight, above, still
        // reads in hours.
        assertEquals("yesterday", ago(new LocalDateTime(2026, 12, 16, 8, 0)));
        // This is 33 hours back but two calendar days earlier and reads as 2 days, so past a day
        // the count goes by calendar day; the seventh day back switches to the date.
        assertEquals("2 days ago", ago(new LocalDateTime(2026, 12, 15, 23, 59)));
        assertEquals("6 days ago", ago(new LocalDateTime(2026, 12, 11, 0, 0)));
        assertEquals("2026-12-10", ago(new LocalDateTime(2026, 12, 10, 23, 59)));
    }

    private static String ago(LocalDateTime time) {
        Context context = RuntimeEnvironment.getApplication();
        return TimeUtils.friendlyTime(context, time);
    }
}
