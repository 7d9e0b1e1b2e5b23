package com.app.bribedor.utils;

import java.text.NumberFormat;

public class DateUtils {

    /**
     * Converts a time difference in seconds to minutes, or to hours if it is more than 60 minutes.
     *
     * @param seconds time difference
     * @return string format of time difference (minutes or hours)
     */
    public static String getFormattedTimeDifference(int seconds) {
        // Integer division truncates, so 119 seconds gives 1 minute.
        int minutes = seconds / 60;

        // Exactly 60 minutes stays in minutes. Above that, hours get one decimal unless whole: 90
        // gives "1.5 hours", 120 gives "2 hours". Separators follow the default locale.
        if (minutes <= 60) {
            return minutes + " minutes";
        } else {

            float hours = minutes / 60f;
            NumberFormat formatter = NumberFormat.getInstance();

            if ((hours % 1) == 0) {
                formatter.setMaximumFractionDigits(0);
                formatter.setMinimumFractionDigits(0);
            } else {
                formatter.setMaximumFractionDigits(1);
                formatter.setMinimumFractionDigits(1);
            }

            if (hours == 1) {
                return formatter.format(hours) + " hour";
            } else {
                return formatter.format(hours) + " hours";
            }
        }
    }

    private DateUtils() {
    }

}
