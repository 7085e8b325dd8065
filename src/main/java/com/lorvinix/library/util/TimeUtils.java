/*
 * Converts between millisecond timestamps, Date objects and formatted strings, and turns
 * timestamps or durations into Chinese display labels such as relative times, day names and
 * countdowns. Day boundaries come from a default-zone Calendar whose smaller fields are set to
 * zero, and the relative labels compare a timestamp against those boundaries or against elapsed
 * milliseconds. A server-adjusted clock lives in two static fields: syncCurrentTime stores a
 * server timestamp with the local reading taken at that moment, and getCurrentTimeInner moves the
 * server value forward by the local time that has passed since. Every SimpleDateFormat is built
 * inside the call that uses it, so no formatter is shared between threads. Parsing helpers either
 * throw ParseException or catch and print the exception and return an empty string or 0.
 */
package com.lorvinix.library.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间处理工具类
 */
public class TimeUtils {

    // 获得当前时间
    private static long mCurrentServerTime = System.currentTimeMillis();
    /**
     * Local wall-clock reading at which mCurrentServerTime was last brought up to date; both
     * fields start at the same class-load reading, so until a sync the adjusted clock follows the
     * device clock.
     */
    private static long mCurrentLocalTime = System.currentTimeMillis();
    private static final long MILLIS_PER_SECOND = 1000;
    private static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    private static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    private static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
    /**
     * Two-, three- and seven-day spans are used as elapsed-time thresholds in toArmyMemLastTime
     * and getDownCountTime.
     */
    private static final long MILLIS_PER_DAY_2 = MILLIS_PER_DAY * 2;
    private static final long MILLIS_PER_DAY_3 = MILLIS_PER_DAY * 3;
    private static final long MILLIS_PER_DAY_7 = MILLIS_PER_DAY * 7;

    /**
     * Same value as MILLIS_PER_DAY_3, 259,200,000 ms, exposed for callers.
     */
    public static final long threeDayTimeMs = MILLIS_PER_DAY * 3;

    /**
     * currentTime must be a decimal millisecond count; passing it through longToDate drops any
     * precision not in formatType before formatting. Non-numeric or empty text makes Long.valueOf
     * throw, which is caught, and "" is returned.
     */
    public static String strFormatDate(String currentTime, String formatType) {
        String date = "";
        try {
            date = dateToString(longToDate(Long.valueOf(currentTime), formatType), formatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Expects input in "yyyy-MM-dd HH:mm:ss" and reformats it to formatType; null or empty input
     * becomes "", which fails to parse, so the caught exception leaves "" as the result.
     */
    public static String strChangeTimeFormat(String currentTime, String formatType) {
        String date = "";
        try {
            String tempCurrentTime = TextUtils.isEmpty(currentTime) ? "" : currentTime;
            date = dateToString(stringToDate(tempCurrentTime, "yyyy-MM-dd HH:mm:ss"), formatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Both instants are moved to local midnight of their own day before subtracting, so the result
     * counts calendar days and not elapsed 24-hour spans. It is positive when old falls on a later
     * day than now: old at 23:00 on one day and now at 01:00 on the next day gives -1.
     */
    public static int compareDate(long old, long now) {
        Calendar fromCal = Calendar.getInstance();
        fromCal.setTimeInMillis(old);
        fromCal.set(Calendar.HOUR_OF_DAY, 0);
        fromCal.set(Calendar.MINUTE, 0);
        fromCal.set(Calendar.SECOND, 0);
        fromCal.set(Calendar.MILLISECOND, 0);

        Calendar toCal = Calendar.getInstance();
        toCal.setTimeInMillis(now);
        toCal.set(Calendar.HOUR_OF_DAY, 0);
        toCal.set(Calendar.MINUTE, 0);
        toCal.set(Calendar.SECOND, 0);
        toCal.set(Calendar.MILLISECOND, 0);
        int subtract = (int) ((fromCal.getTimeInMillis() - toCal.getTimeInMillis()) / MILLIS_PER_DAY);
        return subtract;
    }

    /**
     * Finds midnight in UTC+8 whatever the device zone is: adding 8 hours and taking the remainder
     * of a day gives the time since that zone's midnight. For example, with now at 20:00 UTC,
     * 20:00 plus 8h is 04:00, the remainder is 4h, and now minus 4h is 16:00 UTC, which is 00:00
     * in UTC+8.
     */
    public static long fetchToday() {
        Long now = System.currentTimeMillis();
        Long gmt = 8 * MILLIS_PER_HOUR;
        Long zero = (now + gmt) % MILLIS_PER_DAY;
        zero = now - zero;
        return zero;
    }

    /**
     * 今日零时的时间戳
     *
     * @return
     */
    public static long getDayBegin() {
        // Calendar.getInstance uses the default zone, and getTimeInMillis recomputes after all the
        // field sets, so the order of the sets does not matter.
        Calendar dayBegin = Calendar.getInstance();
        dayBegin.set(Calendar.HOUR_OF_DAY, 0);
        dayBegin.set(Calendar.SECOND, 0);
        dayBegin.set(Calendar.MINUTE, 0);
        dayBegin.set(Calendar.MILLISECOND, 0);
        return dayBegin.getTimeInMillis();
    }

    public static long getToDayStart() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.HOUR_OF_DAY, 0);
        return day.getTimeInMillis();
    }

    public static long getTomorrowStart() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MINUTE, 0);
        // The default Calendar is lenient, so hour 24 rolls over to 00:00 of the next day.
        day.set(Calendar.HOUR_OF_DAY, 24);
        return day.getTimeInMillis();
    }

    public static long getTomorrowEnd() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MINUTE, 0);
        // Hour 48 rolls to 00:00 of the day after tomorrow, which the notice methods use as an
        // exclusive upper bound for "tomorrow".
        day.set(Calendar.HOUR_OF_DAY, 48);
        return day.getTimeInMillis();
    }

    public static long getYesterDayStart() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MINUTE, 0);
        // Negative hours roll backwards under the lenient Calendar: -24 gives 00:00 yesterday and
        // -48 below gives 00:00 the day before.
        day.set(Calendar.HOUR_OF_DAY, -24);
        return day.getTimeInMillis();
    }

    public static long getDayBeforeYesterDayStart() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.HOUR_OF_DAY, -48);
        return day.getTimeInMillis();
    }

    public static long getThisYear() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.HOUR_OF_DAY, 0);
        // Day 1 of month 0 (January), so the result is 00:00 on 1 January of the current year in
        // the default zone.
        day.set(Calendar.DATE, 1);
        day.set(Calendar.MONTH, 0);
        return day.getTimeInMillis();
    }

    public static long getSellTime(long fetchData, String fetchTime) {
        long ft = 0;
        try {
            // Only the local date part of fetchData is kept and fetchTime ("HH:mm") is attached to
            // it. With fetchTime "09:30" the result is 09:30 on fetchData's day. A fetchTime that
            // does not parse leaves ft at 0.
            String today = longToString(fetchData, "yyyy-MM-dd");
            ft = stringToLong(today + " " + fetchTime, "yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ft;
    }

    /**
     * l is read as a count of seconds and split into two-digit hour, minute and second strings
     * written to times[0], times[1] and times[2], so the caller's array needs at least three
     * slots. For example, 3725 gives "01", "02", "05"; hours above 99 are written at full width.
     */
    public static void formatLongToTimeStr(Long l, String[] times) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        if (hour < 10) {
            times[0] = "0" + hour;
        } else {
            times[0] = "" + hour;
        }

        if (minute < 10) {
            times[1] = "0" + minute;
        } else {
            times[1] = "" + minute;
        }
        if (second < 10) {
            times[2] = "0" + second;
        } else {
            times[2] = "" + second;
        }
    }

    /**
     * 时间戳转相对时间描述
     *
     * @param time
     * @return
     */
    public static String longToStr(long time) {
        // Older years show the full date. Today uses elapsed time: a time that is 2.5 hours old
        // gives "2 小时前", and a future time today has a negative sub and so gives "刚刚". A time
        // exactly at today's midnight fails the strict test and takes the yesterday branch.
        if (time > TimeUtils.getThisYear()) {
            long now = System.currentTimeMillis();
            long sub = now - time;
            if (time > TimeUtils.getToDayStart()) {
                if (sub < MILLIS_PER_MINUTE) {
                    return "刚刚";
                }
                if (sub >= MILLIS_PER_MINUTE && sub < MILLIS_PER_HOUR) {
                    return sub / MILLIS_PER_MINUTE + " 分钟前";
                }
                return sub / MILLIS_PER_HOUR + " 小时前";
            }
            if (time > TimeUtils.getYesterDayStart() && time <= TimeUtils.getToDayStart()) {
                return "昨天 " + TimeUtils.longToString(time, "HH:mm");
            }
            // Anything earlier this year that is before the day before yesterday falls through to
            // a month-day label.
            if (time > TimeUtils.getDayBeforeYesterDayStart() && time <= TimeUtils.getYesterDayStart()) {
                return "前天 " + TimeUtils.longToString(time, "HH:mm");
            }
            return TimeUtils.longToString(time, "MM月dd日");
        }
        return TimeUtils.longToString(time, "yyyy年MM月dd日");
    }

    public static String fetchSecKillNotice(long fetchData) {
        if (fetchData > TimeUtils.getThisYear()) {
            // The tests are strict on both sides, so an instant exactly at today's or tomorrow's
            // midnight matches neither the today nor the tomorrow branch and is shown as a full
            // month-day time. Earlier times today still read as today.
            if (fetchData > TimeUtils.getToDayStart() && fetchData < TimeUtils.getTomorrowStart()) {
                return "今日" + TimeUtils.longToString(fetchData, "HH:mm") + "开抢";
            }
            if (fetchData > TimeUtils.getTomorrowStart() && fetchData < TimeUtils.getTomorrowEnd()) {
                return "明日" + TimeUtils.longToString(fetchData, "HH:mm") + "开抢";
            }
            return TimeUtils.longToString(fetchData, "MM月dd日 HH:mm") + "开抢";
        }
        // Times before this year get a full date and time with no "开抢" suffix.
        return TimeUtils.longToString(fetchData, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * A private constructor keeps the class to its static members only.
     */
    private TimeUtils() {
    }

    /**
     * Today's date in the device zone, e.g. eight digits year, month and day with no separators.
     */
    public static String getNewyyyyMMdd() {
        String date = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            date = simpleDateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * The round trip through longToDate and dateToString yields the timestamp rendered with
     * formatType; any exception is printed and "" is returned.
     */
    public static String longToString(long currentTime, String formatType) {
        String strTime = "";
        try {
            Date date = longToDate(currentTime, formatType); // long类型转成Date类型
            strTime = dateToString(date, formatType); // date类型转成String
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Null or empty text becomes "", which SimpleDateFormat.parse rejects with ParseException
     * instead of returning a value. parse(String) may stop before the end of the text, so trailing
     * characters after a match are ignored.
     */
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        String tempStrTime = TextUtils.isEmpty(strTime) ? "" : strTime;
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(tempStrTime);
        return date;
    }

    /**
     * Formatting and then parsing back keeps only the fields in formatType. "yyyy-MM-dd" gives
     * local midnight of that day, while "HH:mm" gives that clock time on 1 January 1970 in the
     * default zone, because fields missing from the pattern take their epoch defaults.
     */
    public static Date longToDate(long currentTime, String formatType) throws ParseException {
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }

    /**
     * Empty input is passed on as "" and ends in a ParseException from stringToDate; a parsed date
     * is returned as epoch milliseconds.
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        String tempStrTime = TextUtils.isEmpty(strTime) ? "" : strTime;
        Date date = stringToDate(tempStrTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * 今日/明日/日期 的时间显示
     *
     * @param time
     * @return
     */
    public static String fetchFaddishNotice(long time) {
        // Uses the same strict today and tomorrow bounds as fetchSecKillNotice, but with a space
        // after the day word and no suffix.
        if (time > TimeUtils.getThisYear()) {
            if (time > TimeUtils.getToDayStart() && time < TimeUtils.getTomorrowStart()) {
                return "今日 " + TimeUtils.longToString(time, "HH:mm");
            }
            if (time > TimeUtils.getTomorrowStart() && time < TimeUtils.getTomorrowEnd()) {
                return "明日 " + TimeUtils.longToString(time, "HH:mm");
            }
            return TimeUtils.longToString(time, "MM月dd日 HH:mm");
        }
        return TimeUtils.longToString(time, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * Subtracts the zone's raw offset before formatting in the default zone, so a millisecond
     * count is shown as a UTC clock reading. This lets a duration print as a time: 3,725,000 ms
     * gives "01:02:05". HH wraps at 24 hours.
     */
    public static String parseDate(long time) {
        TimeZone globalZone = TimeZone.getDefault();
        int zoneOffset = globalZone.getRawOffset();
        time -= zoneOffset;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(time);
    }

    /**
     * Same offset shift as the one-argument version, but with a caller-supplied pattern.
     */
    public static String parseDate(long time, String pattern) {
        TimeZone globalZone = TimeZone.getDefault();
        int zoneOffset = globalZone.getRawOffset();
        time -= zoneOffset;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(time);
    }

    // 时间戳转成字符窜
    public static String stamp2Date(long times) {
        // DateFormat.format(Object) accepts the boxed long as a Number of epoch milliseconds, so
        // no Date is built here or in the similar methods below.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(times);
        return date;
    }

    // 生日可以转换
    public static String getBirthday(long bornTime) {
        // Birthday as a local date with year, month and day markers; no time part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return simpleDateFormat.format(bornTime);
    }

    public static String getBirthday2(long bornTime) {
        // Same date as getBirthday but in dash-separated form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(bornTime);
    }

    /**
     * 完整格式时间显示
     *
     * @param times
     * @return
     */
    public static String getFullFormatTime(long times) {
        String formatStr = "yyyy-MM-dd HH:mm:ss";
        // Delegates to the two-argument overload with a second-precision pattern.
        return getFullFormatTime(times, formatStr);
    }

    /**
     * 按指定格式显示时间
     *
     * @param times
     * @param format
     * @return
     */
    public static String getFullFormatTime(long times, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(times);
    }

    /**
     * 时长格式化为 mm:ss
     *
     * @param times
     * @return
     */
    public static String getDurationFormatText(long times) {
        // Formats the value as a clock reading in the default zone and keeps only minutes and
        // seconds, so hours are dropped. For zones offset by whole hours, a duration under an hour
        // reads directly: 90,500 ms gives "01:30".
        return new SimpleDateFormat("mm:ss", Locale.getDefault()).format(times);
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm
     *
     * @param times
     * @return
     */
    public static String getFormatTime(long times) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(times);
    }

    public static String getMonthFormatTime(long times) {
        // The pattern has two spaces between the date and the time.
        return new SimpleDateFormat("MM月dd日  HH:mm", Locale.getDefault()).format(times);
    }

    /**
     * 活动场次时间格式化
     *
     * @param times
     * @return
     */
    public static String getActiveStartTime(long times) {
        // Tomorrow's midnight is today's midnight plus a fixed 24 hours. Any time before it,
        // including past days, is labelled today; a time in the following 24 hours, e.g. 10:00
        // tomorrow, gives "明天10:00开抢".
        String beginTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(times);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.HOUR_OF_DAY, 0);
        long tomorrow = day.getTimeInMillis() + MILLIS_PER_DAY;
        if (times < tomorrow)
            return "今天" + beginTime + "开抢";
        else if (times < (tomorrow + MILLIS_PER_DAY))
            return "明天" + beginTime + "开抢";
        return new SimpleDateFormat("MM月dd日  HH:mm", Locale.getDefault()).format(times) + " 开抢";
    }

    /**
     * 文件名格式化
     *
     * @param times
     * @return
     */
    public static String getStrTimeToFileName(long times) {
        // Uses an underscore and dots in place of a space and colons, so the result contains no
        // spaces or colons.
        return new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss", Locale.getDefault()).format(new Date(times));
    }

    /**
     * 时间格式化
     *
     * @param timeMs
     * @return
     */
    public static String stringForTime(long timeMs) {
        // Values at or below zero, or of a day or more, all show "00:00".
        if (timeMs <= 0 || timeMs >= MILLIS_PER_DAY) {
            return "00:00";
        }
        // Adding 500 before dividing rounds to the nearest second. For example, 3,661,700 ms gives
        // 3662 s, which is 1 h 1 min 2 s and prints as "1:01:02"; hours are not zero-padded.
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes),
                    Long.valueOf(seconds)).toString();
        } else {
            return formatter.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds)).toString();
        }
    }

    /* 时间：将毫秒格式化为 hour:min:sec */
    public static String millsConvertToTime(long times) {
        // Units are split with remainders: 3,725,000 ms is 1 h, 2 min and 5 s and gives
        // "01:02:05", while 65,000 ms gives "01:05". An hour or minute part that is zero is left
        // out.
        long hourV = MILLIS_PER_HOUR;
        int hours = (int) (times / hourV);
        int minutes = (int) ((times % hourV) / MILLIS_PER_MINUTE);
        int seconds = (int) ((times % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND);
        StringBuilder sb = new StringBuilder();
        StringBuilder tempMS = new StringBuilder();
        if (hours > 0) {
            String temp;
            tempMS.append(hours);
            // A single digit is padded by appending "0" and reversing the builder in place, so "5"
            // becomes "50" and then "05".
            if (tempMS.length() == 1) {
                tempMS.append("0");
                temp = tempMS.reverse().toString();
            } else {
                temp = String.valueOf(hours);
            }
            sb.append(temp).append(":");
        }
        if (minutes > 0) {
            String temp;
            tempMS.setLength(0);
            tempMS.append(minutes);
            if (tempMS.length() == 1) {
                tempMS.append("0");
                temp = tempMS.reverse().toString();
            } else {
                temp = String.valueOf(minutes);
            }
            sb.append(temp).append(":");
        }
        tempMS.setLength(0);
        tempMS.append(seconds);
        if (tempMS.length() == 1) {
            tempMS.append("0");
            // StringBuilder.reverse changes tempMS itself, so the padded "05" form is what gets
            // appended below even though the returned String is not kept.
            tempMS.reverse().toString();
        } else {
            // Two-digit seconds are cleared and written again unchanged.
            tempMS.delete(0, tempMS.length()).append(seconds);
        }
        sb.append(tempMS);
        return sb.toString();
    }

    /* 时间：将毫秒格式化为 x时x分x秒 */
    public static String millsConvertToTime2(long times) {
        // Each unit is written only when it is above zero: 3,605,000 ms gives "1时5秒", and anything
        // under a second gives "".
        int hourV = 1000 * 60 * 60;
        int hours = (int) (times / hourV);
        int minutes = (int) ((times % hourV) / 60000);
        int seconds = (int) (times % 60000) / 1000;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(String.valueOf(hours));
            sb.append("时");
        }
        if (minutes > 0) {
            sb.append(String.valueOf(minutes));
            sb.append("分");
        }
        if (seconds > 0) {
            sb.append(String.valueOf(seconds));
            sb.append("秒");
        }
        return sb.toString();
    }

    /**
     * 今年显示 MM.dd，否则显示 yyyy.MM.dd
     *
     * @param times
     * @return
     */
    public static String getFormatTimeWithYMD(long times) {
        String format = "MM.dd";
        // The current year and the timestamp's year are both read in the default zone; only a
        // different year adds the year to the pattern.
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(System.currentTimeMillis());
        int aYear = a.get(Calendar.YEAR);
        a.setTimeInMillis(times);
        int bYear = a.get(Calendar.YEAR);
        if (aYear != bYear) {
            format = "yyyy.MM.dd";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(times);
    }

    /**
     * 获取格式化时间，如：2017-12-10
     *
     * @param times 时间戳
     * @return
     */
    public static String getFormatTimeWithYMD3(long times) {
        // Date only, with a four-digit year always included.
        String format = "yyyy-MM-dd";
        return new SimpleDateFormat(format, Locale.getDefault()).format(times);
    }

    /**
     * 获取格式化时间
     *
     * @param times
     * @return
     */
    public static String getFormatTimeWithYMD2(long times) {
        String format = "MM月dd日";
        // Same year test as getFormatTimeWithYMD, but with Chinese month and day markers.
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(System.currentTimeMillis());
        int aYear = a.get(Calendar.YEAR);
        a.setTimeInMillis(times);
        int bYear = a.get(Calendar.YEAR);
        if (aYear != bYear) {
            format = "yyyy年MM月dd日";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(times);
    }

    /**
     * 获取格式化时间
     * <p>
     * 不是今年显示 yyyy-MM-dd；同月内按 刚刚、分钟前、小时前、HH:mm 显示；其余显示 MM-dd
     *
     * @param times
     * @return
     */
    public static String getFormatTimeWithRule(long times) {
        Calendar current = Calendar.getInstance();
        // Uses the server-adjusted clock, so the labels follow the last syncCurrentTime value and
        // not the device clock.
        current.setTimeInMillis(getCurrentTimeLong());
        int currentYear = current.get(Calendar.YEAR);
        int currentMonth = current.get(Calendar.MONTH);
        int currentDay = current.get(Calendar.DAY_OF_MONTH);

        current.setTimeInMillis(times);
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        int day = current.get(Calendar.DAY_OF_MONTH);

        if (currentYear != year) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(times);
        }

        if (currentMonth == month) {
            // Future times clamp to 0 and read as "刚刚". Within the same month, 3 hours ago gives
            // "3小时前" and 15 hours ago on the same day gives HH:mm, but 15 hours ago on the
            // previous day, like any other time this year, falls to MM-dd.
            long now = Math.max(0, getCurrentTimeLong() - times);
            if (now < MILLIS_PER_MINUTE)
                return "刚刚";
            else if (now < MILLIS_PER_HOUR)
                return String.format(Locale.getDefault(),"%d分钟前", now / MILLIS_PER_MINUTE);
            else if (now < 12 * MILLIS_PER_HOUR)
                return now / MILLIS_PER_HOUR + "小时前";
            else if (now < MILLIS_PER_DAY && currentDay == day)
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(times);
        }

        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(times);
    }
    public static String getFormatTimeByOtherLogin(long times){
        // The calendar-day test uses the server-adjusted clock and the default zone.
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(getCurrentTimeLong());
        int currentYear = current.get(Calendar.YEAR);
        int currentMonth = current.get(Calendar.MONTH);
        int currentDay = current.get(Calendar.DAY_OF_MONTH);

        current.setTimeInMillis(times);
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        int day = current.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat format;
        // All of day, month and year must match to count as today; otherwise the full date is
        // shown with no space before the time.
        if(currentDay == day && currentMonth == month && currentYear == year){
            format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else {
            format = new SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.getDefault());
        }

        return format.format(times);
    }


    /**
     * 校对系统时间
     *
     * @param currentServer
     */
    public synchronized static void syncCurrentTime(long currentServer) {
        // Both fields are written under the class lock that every reader of the adjusted clock
        // also takes, so a reader never sees one field updated without the other.
        TimeUtils.mCurrentServerTime = currentServer;
        TimeUtils.mCurrentLocalTime = System.currentTimeMillis();
    }

    /**
     * 现在系统时间(时间戳，秒)
     *
     * @return
     */
    public synchronized static int getCurrentTime() {
        // Server-adjusted time in whole seconds, truncated and narrowed to int.
        return (int) (getCurrentTimeInner() / 1000);
    }

    /**
     * 现在系统时间(时间戳)
     *
     * @return
     */
    public synchronized static long getCurrentTimeLong() {
        return getCurrentTimeInner();
    }

    /**
     * 会话时间显示
     *
     * @return 刚刚、HH:mm、x小时前、MM月dd日 或 yyyy年MM月dd日
     */
    public synchronized static String toSessionTime(int timeSeconds) {
        // timeSeconds is in seconds and is multiplied by 1000L so the product is computed as a
        // long. Under 5 minutes gives "刚刚", 5 to 60 minutes shows the clock time, and 1 to 24
        // hours shows whole hours, e.g. 2.5 hours gives "2小时前". Older times show a date, with the
        // year only when it differs.
        long now = getCurrentTimeLong();
        long times = timeSeconds * 1000L;
        long result = Math.max(0, now - times);
        if (result < 5 * MILLIS_PER_MINUTE)
            return "刚刚";
        else if (result < MILLIS_PER_HOUR)
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(times);
        else if (result < MILLIS_PER_DAY)
            return result / MILLIS_PER_HOUR + "小时前";

        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(now);
        int currentYear = current.get(Calendar.YEAR);

        current.setTimeInMillis(times);
        int year = current.get(Calendar.YEAR);

        if (currentYear != year) {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(times);
        }

        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(times);
    }

    /**
     * 上次登录时间距今的描述
     *
     * @param lastLoginTime
     * @return
     */
    public synchronized static String toArmyMemLastTime(int lastLoginTime) {
        // The current time is truncated to whole seconds before converting back to milliseconds.
        // The labels use elapsed time, not calendar days: 30 hours gives "昨天", 50 hours gives
        // "前天", 4 days gives "4天前", and a week or more gives "7天前".
        long current = getCurrentTime() * 1000L;
        long last = lastLoginTime * 1000L;
        long result = Math.max(0, current - last);
        if (result < MILLIS_PER_MINUTE)
            return "刚刚";
        else if (result < MILLIS_PER_HOUR)
            return String.format(Locale.getDefault(), "%d分钟前", result / MILLIS_PER_MINUTE);
        else if (result < MILLIS_PER_DAY)
            return result / MILLIS_PER_HOUR + "小时前";
        else if (result < MILLIS_PER_DAY_2)
            return "昨天";
        else if (result < MILLIS_PER_DAY_3)
            return "前天";
        else if (result < MILLIS_PER_DAY_7)
            return String.format(Locale.getDefault(), "%d天前", result / MILLIS_PER_DAY);
        else return "7天前";

    }

    /**
     * Returns the same value as getCurrentTimeLong.
     */
    public synchronized static long getCurrentTime2() {
        return getCurrentTimeInner();
    }

    private static long getCurrentTimeInner() {
        // Adds the local time elapsed since the last read to the stored server time and resets the
        // local reading, so each call adds only the new interval. It is not synchronized itself;
        // every shown caller reaches it through a synchronized static method, which holds the
        // class lock.
        long diff = System.currentTimeMillis() - mCurrentLocalTime;
        mCurrentServerTime += diff;
        mCurrentLocalTime = System.currentTimeMillis();
        return mCurrentServerTime;
    }

    /**
     * 星期几
     */
    public static String getDayOfWeek() {
        // Calendar numbers the days 1 for Sunday through 7 for Saturday, and each number maps to
        // its Chinese weekday name.
        String day = "";
        Calendar c = Calendar.getInstance();
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                day = "星期日";
                break;
            case 2:
                day = "星期一";
                break;
            case 3:
                day = "星期二";
                break;
            case 4:
                day = "星期三";
                break;
            case 5:
                day = "星期四";
                break;
            case 6:
                day = "星期五";
                break;
            case 7:
                day = "星期六";
                break;

        }
        return day;
    }

    /**
     * 倒计时格式化，显示为 时:分
     */
    public static String getDownCountTime(long times) {
        // Values at or below zero, or of three days or more, show "00:00"; anything under one
        // minute shows "00:01" rather than "00:00".
        if (times <= 0 || times >= MILLIS_PER_DAY_3) {
            return "00:00";
        }

        if (times < MILLIS_PER_MINUTE) {
            return "00:01";
        }

        // A count of whole minutes. For example, 5,400,000 ms is 90 minutes and gives "01:30".
        long totalMinutes = (times) / MILLIS_PER_MINUTE;
        long minutes = totalMinutes % 60;
        // Hours are not capped at 24, so a value just under three days shows up to "71:59".
        // Leftover seconds are dropped, not rounded.
        long hours = totalMinutes / 60;

        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes)).toString();
        } else {
            return formatter.format("00:%02d", Long.valueOf(minutes)).toString();
        }
    }

    /**
     * @param colseDt 结束时间 未math.abs()
     * @return 返回结束时间减去当前时间
     */
    public static long getLastTime(String colseDt) {
        // Parses colseDt as local "yyyy-MM-dd HH:mm:ss" and returns milliseconds until then,
        // negative once it has passed. A parse failure returns 0, the same value as a close time
        // equal to now.
        long mill = 0;
        try {
            mill = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(colseDt).getTime()
                    - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mill;
    }


}
