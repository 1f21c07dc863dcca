package com.zenlevik.pluginlib.util;

import android.content.Context;

import com.zenlevik.pluginlib.R;

import org.joda.time.Days;
import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * How long ago a post was made: "just now" under a minute (a time ahead of now included),
     * then minutes, then hours up to a day, then "yesterday" and days by the calendar up to a
     * week, else its date.
     */
    public static String friendlyTime(Context context, LocalDateTime time) {
        LocalDateTime now = LocalDateTime.now();
        int minutes = Minutes.minutesBetween(time, now).getMinutes();
        if (minutes < 1) {
            return context.getString(R.string.time_just_now);
        }
        if (minutes < 60) {
            return context.getResources().getQuantityString(R.plurals.time_minutes_ago, minutes, minutes);
        }
        if (minutes < 24 * 60) {
            int hours = minutes / 60;
            return context.getResources().getQuantityString(R.plurals.time_hours_ago, hours, hours);
        }
        int days = Days.daysBetween(time.toLocalDate(), now.toLocalDate()).getDays();
        if (days == 1) {
            return context.getString(R.string.time_yesterday);
        }
        if (days < 7) {
            return context.getResources().getQuantityString(R.plurals.time_days_ago, days, days);
        }
        return time.toString("yyyy-MM-dd");
    }
}
