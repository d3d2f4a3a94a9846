/*
 * Converts and formats times for display, mostly in Indonesian time zones. Every reading of the
 * current time goes through the shared clock field, which isToday, isYesterday, formatTimeAgo,
 * isOlderThan and currentTimeSeconds use. isSameDay compares calendar dates within a zone, and the
 * date-checking and date-formatting methods replace zones other than UTC+7, +8 and +9 with GMT+7.
 * formatDateOrRelativeDay picks a Today or Yesterday pattern and passes it to formatDate, which
 * swaps the "%tz" token for a label from zoneLabel.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    /**
     * The single source of the current time for this class: the default reads
     * System.currentTimeMillis.
     */
    private static Clock clock = new Clock() {
        @Override
        public long getCurrentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    public static long msToSeconds(long milliseconds) {
        // Integer division truncates toward zero, e.g. 1999 ms gives 1.
        return milliseconds / 1000L;
    }

    public static String formatDuration(long auctionEndDate, String format, String format1,
                                        String minFormat) {
        // The input is read as seconds. hours is the total count, so the day branch prints hours %
        // 24.
        long days = TimeUnit.SECONDS.toDays(auctionEndDate);
        long hours = TimeUnit.SECONDS.toHours(auctionEndDate);
        long minutes = TimeUnit.SECONDS.toMinutes(auctionEndDate) % 60;

        // Over one day prints days and leftover hours, under an hour prints minutes, and anything
        // else prints total hours and minutes: 90000 gives (1, 1), 1800 gives 30, and exactly
        // 86400 gives (24, 0) through format1.
        if (auctionEndDate > 86400L) {
            return String.format(format, days, hours % 24);
        } else if (auctionEndDate < 3600L) {
            return String.format(minFormat, minutes);
        }

        return String.format(format1, hours, minutes);
    }

    /**
     * Formats the date based on the provided {@code pattern} and {@code zone}.
     *
     * @param dateTime the date to be formatted.
     * @param unit the unit of time from which {@code dateTime} was provided.
     * @param pattern the pattern for use when formatting the date.
     * @param zone the time zone for which the date should be formatted.
     * @return the string format of the date.
     */
    public static String formatDate(long dateTime, TimeUnit unit, String pattern,
                                    TimeZone zone) {

        TimeZone showingTimeZone = zone;
        // Zones other than UTC+7, +8 and +9 are shown as GMT+7, so the label inserted next is
        // never empty here.
        if (!isSupportedZone(showingTimeZone)) {
            showingTimeZone = TimeZone.getTimeZone("GMT+7");
        }
        // zoneLabel wraps the name in single quotes so SimpleDateFormat prints it as literal text
        // instead of reading its letters as pattern fields.
        pattern = pattern.replace("%tz", zoneLabel(showingTimeZone));
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(pattern, IndonesianLocale.indonesian);
        simpleDateFormat.setTimeZone(showingTimeZone);
        // unit converts the input to milliseconds first, e.g. 1 with SECONDS becomes 1000.
        return simpleDateFormat.format(new Date(unit.toMillis(dateTime)));
    }

    /**
     * Formats the date with Today/Yesterday label.
     *
     * @param dateInMillis the time from which the data should be parsed.
     * @param format the format of the date conversion.
     * @return the date in string format.
     */
    public static String formatTimeOrToday(long dateInMillis, TimeUnit unit, String format) {
        // The day checks use the default zone, which isToday and isYesterday replace with GMT+7
        // when it is unsupported; the output uses the default zone and locale. A relative label
        // replaces format entirely.
        if (isToday(dateInMillis, unit, TimeZone.getDefault())) {
            format = "'Hari Ini', HH:mm";
        } else if (isYesterday(dateInMillis, unit, TimeZone.getDefault())) {
            format = "'Kemarin', HH:mm";
        }

        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        final Date date = new Date(unit.toMillis(dateInMillis));
        return sdf.format(date);
    }

    /**
     * Formats the date string representation whether it is displayed as months/days/hours/minutes
     * ago.
     *
     * @param time the time in longs, can be in seconds or milliseconds depending on the value of
     *             the {@code unit}
     * @param unit for determining whether the given unit is milliseconds, seconds, nanoseconds and
     *             so on.
     * @param format the format of the time in case it is not less than a month. Use any
     *               {@link String} format supported by {@link SimpleDateFormat}.
     * @return the time in String representation.
     */
    public static String formatTimeAgo(long time, TimeUnit unit, String format) {
        final long postingTimeInMillis = unit.toMillis(time);
        final long diffInMillis = clock.getCurrentTimeMillis() - postingTimeInMillis;
        // A time within the last minute, or one in the future with a negative diff, gets the fixed
        // first label.
        if (TimeUnit.MILLISECONDS.toSeconds(diffInMillis) < 60) {
            // less than 1 minute
            return "Baru Disundul";
        }

        final long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis);
        if (diffInMinutes < 60) {
            return diffInMinutes + " Menit lalu";
        }

        // Add 1 to prevent showing eg: 12 hours ago while the real diff is 12.5 hours
        final long diffInHours = (TimeUnit.MILLISECONDS.toHours(diffInMillis) + 1);
        if (diffInHours < 24) {
            return diffInHours + " Jam lalu";
        }

        // Add 1 to prevent showing eg: 24 days ago while the real diff is 24.5 days
        final long diffInDays = (TimeUnit.MILLISECONDS.toDays(diffInMillis) + 1);
        if (diffInDays <= 31) {
            return diffInDays + " Hari lalu";
        }

        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        final Date date = new Date(postingTimeInMillis);
        return sdf.format(date);
    }

    public static String formatDateOrRelativeDay(long dateTime, TimeUnit unit,
                                                 String pattern,
                                                 TimeZone zone) {
        // The relative patterns still contain %tz, so formatDate adds the zone label after the
        // time.
        if (isToday(dateTime, unit, zone)) {
            pattern = "'Today', HH:mm %tz";
        } else if (isYesterday(dateTime, unit, zone)) {
            pattern = "'Yesterday', HH:mm %tz";
        }

        return formatDate(dateTime, unit, pattern, zone);
    }


    public static String zoneLabel(TimeZone timeZone) {
        // Raw offsets in milliseconds: 25200000 is 7 hours, 32400000 is 9 hours and 28800000 is 8
        // hours. Daylight saving is not considered, and any other offset gives an empty label.
        if (timeZone.getRawOffset() == 25200000L) {
            return "'WIB'";
        } else if (timeZone.getRawOffset() == 32400000L) {
            return "'WIT'";
        } else if (timeZone.getRawOffset() == 28800000L) {
            return "'WITA'";
        }

        return "";
    }

    /**
     * @return {@link System#currentTimeMillis()} converted to seconds
     */
    public static long currentTimeSeconds() {
        // Truncates the clock's milliseconds to whole seconds.
        return msToSeconds(clock.getCurrentTimeMillis());
    }

    /**
     * Checks whether a date is older than given period.
     *
     * @param timeInPast the time in past
     * @param unit the unit for timeInPast parameter
     * @param durationInFuture the duration in future
     * @param future the unit for durationInFuture
     * @return true if at least durationInFuture has passed since timeInPast based on current time.
     */
    public static boolean isOlderThan(long timeInPast, TimeUnit unit, long durationInFuture,
                                      TimeUnit future) {
        // Compares the elapsed milliseconds with the duration, and an exact match counts as older,
        // e.g. a time 60 minutes ago with 1 HOURS returns true.
        return clock.getCurrentTimeMillis() - unit.toMillis(timeInPast)
                >= future.toMillis(durationInFuture);
    }

    /**
     * Determines if the specified {@link TimeZone} is supported by us - currently WIB, WITA and WIT.
     *
     * @param timeZone the {@link TimeZone} to be checked.
     * @return {@code true} if the specified {@link TimeZone} is supported by us; otherwise {@code false}.
     */
    public static boolean isSupportedZone(TimeZone timeZone) {
        // Only the raw offset counts, so any zone at UTC+7, +8 or +9 is supported whatever its id.
        if (timeZone.getRawOffset() == 25200000L
                || timeZone.getRawOffset() == 28800000L
                || timeZone.getRawOffset() == 32400000L) {
            return true;
        }

        return false;
    }

    /**
     * Determines if both time are considered in the same day. We will only do the conversion based on given timezone
     *
     * @param time1 the first time to be compared.
     * @param time2 the second time to be compared.
     * @param unit the unit of the time specified in the first and second parameter.
     * @param timeZone the timezone for which calendar will be generated.
     * @return {@code true} if {@param time1} and {@param time2} are considered to be in the same
     * day; otherwise {@code false}.
     */
    private static boolean isSameDay(long time1, long time2, TimeUnit unit,
                                     TimeZone timeZone) {

        long time1InMillis = unit.toMillis(time1);
        long time2InMillis = unit.toMillis(time2);
        // One calendar is reused for both instants, and only year, month and day of month in the
        // given zone are compared, so 23:59 and 00:01 the next day differ.
        GregorianCalendar calendar = new GregorianCalendar(timeZone);
        // Set calendar to match time1 (in given timezone)
        calendar.setTimeInMillis(time1InMillis);
        int yearTime1 = calendar.get(Calendar.YEAR);
        int monthTime1 = calendar.get(Calendar.MONTH);
        int dayTime1 = calendar.get(Calendar.DAY_OF_MONTH);

        // Set calendar to match time2 (in given timezone)
        calendar.setTimeInMillis(time2InMillis);
        int yearTime2 = calendar.get(Calendar.YEAR);
        int monthTime2 = calendar.get(Calendar.MONTH);
        int dayTime2 = calendar.get(Calendar.DAY_OF_MONTH);

        return yearTime1 == yearTime2 && monthTime1 == monthTime2 && dayTime1 == dayTime2;
    }

    /**
     * Determines if the date specified is today (will be considered based on the given timezone; if
     * timezone is not supported, GMT+7 will be used instead).
     *
     * @param dateInMillis the date in millis to be checked.
     * @param unit the unit of the time specified in the first parameter.
     * @param timeZone the timezone for which calendar will be generated.
     * @return {@code true} if given date is today; otherwise {@code false}.
     */
    public static boolean isToday(long dateInMillis, TimeUnit unit, TimeZone timeZone) {
        long dateTimeMillis = unit.toMillis(dateInMillis);
        TimeZone referencedTimeZone = timeZone;
        if (!isSupportedZone(referencedTimeZone)) {
            // Same fallback as formatDate, so today is judged on the same calendar the date is
            // shown in.
            referencedTimeZone = TimeZone.getTimeZone("GMT+7");
        }
        return isSameDay(dateTimeMillis, clock.getCurrentTimeMillis(), TimeUnit.MILLISECONDS,
                referencedTimeZone);
    }

    /**
     * Determines if the date specified is yesterday (will be considered based on the given
     * timezone; if timezone is not supported, GMT+7 will be used instead).
     *
     * @param dateInMillis the date in millis to be checked.
     * @param unit the unit of the time specified in the first parameter.
     * @param timeZone the timezone for which calendar will be generated.
     * @return {@code true} if given date is yesterday; otherwise {@code false}.
     */
    public static boolean isYesterday(long dateInMillis, TimeUnit unit,
                                      TimeZone timeZone) {
        long dateTimeMillis = unit.toMillis(dateInMillis);
        // Yesterday is taken as exactly 24 hours before now, and that instant's calendar date in
        // the zone is compared.
        long yesterdayInTimeMillis = clock.getCurrentTimeMillis() - 86400000L;
        TimeZone referencedTimeZone = timeZone;
        if (!isSupportedZone(referencedTimeZone)) {
            referencedTimeZone = TimeZone.getTimeZone("GMT+7");
        }
        return isSameDay(dateTimeMillis, yesterdayInTimeMillis, TimeUnit.MILLISECONDS,
                referencedTimeZone);
    }

    /**
     * Converts given seconds to milliseconds
     *
     * @param seconds The seconds
     * @return The seconds converted to milliseconds
     */
    public static long secondsToMillis(long seconds) {
        // Multiplies without an overflow check, so inputs above Long.MAX_VALUE / 1000 wrap around.
        return seconds * 1000L;
    }

    /**
     * A custom time provider used by this utility class for determining the current system time.
     */
    public interface Clock {

        /**
         * @return the current time in milliseconds
         */
        long getCurrentTimeMillis();
    }
}
