/*
 * Routes log messages to logcat and to a dated file. Each level method prints through
 * android.util.Log only when the application reports isTest. Separately, when isReport is true, it
 * hands the line to writeToFile, which formats it with version, level, time and tag and appends it
 * on one background thread. The Throwable variants of e first fold the stack trace into the
 * message. getFile picks the file for today's date, and findDates lists date strings for a span of
 * days.
 */
package com.lorvinix.library.util;

import android.text.TextUtils;
import android.util.Log;

import com.lorvinix.library.App;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Logger {

    private final static String TAG = "Logger";

    private final static String  FILENAME        = "android/%s/%s";
    private final static String  LOG_ALL_FILENAME = "_log_all";
    /**
     * writeToFile fills six fields in order: version name, version code, level, timestamp, tag and
     * message.
     */
    private static final String  LINE_FORMAT     = "版本号:%s  开发版本:%s  日志等级:%s  %s  %s  %s \n";

    private final static String VERBOSE               = "VERBOSE";
    private final static String DEBUG               = "DEBUG";
    private final static String INFO                = "INFO";
    private final static String WARN                = "WARN";
    private final static String ERROR               = "ERROR";

    private static ThreadPoolExecutor mThreadPoolExecutor;
    /**
     * Used only inside writeToFile's tasks, which all run on the executor's single thread, so this
     * shared SimpleDateFormat is never used by two threads at once.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.US);
    private static Date date = new Date();

    /**
     * Created lazily under the class lock. With one core thread, one maximum thread and an
     * unbounded queue, file writes run one at a time in submission order, so lines are appended in
     * the order they were logged. The 10-second keep-alive applies only to threads above the core
     * size, so this one thread stays.
     */
    private static synchronized ThreadPoolExecutor getThreadPoolExecutor() {
        if (mThreadPoolExecutor == null) {
            mThreadPoolExecutor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        return mThreadPoolExecutor;
    }

    /**
     * Controls logcat output only; file output depends solely on isReport.
     */
    private static boolean isPrint() {
        return App.Companion.getInstance().isTest();
    }

    public static void v(String TAG, String message){
        v(TAG, message, false);
    }

    public static void v(String TAG, String message, boolean isReport) {
        if (isPrint()) {
            Log.v(TAG, message);
        }
        if (isReport) {
            writeToFile(VERBOSE, TAG, message);
        }
    }

    /**
     * Uses the class tag "Logger" and never writes to the file.
     */
    public static void d(String message) {
        if (isPrint()) {
            d(TAG, message, false);
        }
    }

    public static void d(String TAG, String message) {
        d(TAG, message, false);
    }

    public static void d(String TAG, String message, boolean isReport) {
        if (isPrint()) {
            Log.d(TAG, message);
        }
        if (isReport) {
            writeToFile(DEBUG, TAG, message);
        }
    }

    public static void i(String TAG, String message) {
        i(TAG, message, false);
    }

    public static void i(String TAG, String message, boolean isReport) {
        if (isPrint()) {
            Log.i(TAG, message);
        }
        if (isReport) {
            writeToFile(INFO, TAG, message);
        }
    }

    public static void w(String TAG, String message){
        w(TAG, message, false);
    }

    public static void w(String TAG, String message, boolean isReport){
        if (isPrint()) {
            Log.w(TAG, message);
        }
        if (isReport) {
            writeToFile(WARN, TAG, message);
        }
    }

    public static void e(String message) {
        e(TAG, message, false);
    }

    public static void e(String TAG, String message) {
        e(TAG, message, false);
    }

    public static void e(String TAG, String message, boolean isReport) {
        if (isPrint()) {
            Log.e(TAG, message);
        }
        if (isReport) {
            writeToFile(ERROR, TAG, message);
        }
    }

    /**
     * Passes an empty message, so the logged text is just the stack trace.
     */
    public static void e(String tag, Throwable e, boolean isReport) {
        e(tag, "", e, true, isReport);
    }

    public static void e(String tag, Throwable e, boolean report, boolean isReport) {
        e(tag, "", e, report, isReport);
    }

    public static void e(String tag, String msg, Throwable e, boolean isReport){
        e(tag, msg, e, true, isReport);
    }

    /**
     * Appends the throwable's stack trace, then each cause's, to msg. A null e throws inside the
     * try and is swallowed, leaving msg as it was passed.
     */
    public static void e(String tag, String msg, Throwable e, boolean report, boolean isReport) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            msg += sw.toString();
            pw.flush();
            pw.close();
            sw.flush();
            sw.close();
        } catch (Exception ex) {
            // ignore
        }
        if (isPrint()) {
            Log.e(tag, msg);
        }
        if (isReport) {
            writeToFile(ERROR, tag, msg);
        }
    }

    /**
     * Returns at once; formatting and the append happen later on the executor. Each line opens the
     * file in append mode and closes it in finally, so a failed write does not leave it open.
     * IOExceptions are only printed.
     */
    private static void writeToFile(final String level, final String tag, final String msg) {
        getThreadPoolExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File file = getFile();
                String line = String.format(LINE_FORMAT, CommonUtil.getVersionName(), CommonUtil.getVersionCode(),
                                         level, dateFormat.format(new Date()), tag, msg);
                BufferedWriter bw = null;
                try {
                    bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
                    bw.write(line);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bw != null) {
                        try {
                            bw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * One file per day: the yyyy-MM-dd string of the current date goes to FileUtil.getLogFile.
     * Because each write task calls this when it runs, entries written after midnight go to the
     * next day's file.
     */
    public static File getFile() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = new Date();
        String dateString = formatter.format(date);
        return FileUtil.getLogFile(dateString);
    }

    /**
     * Returns days date strings ending today, newest first: days = 3 gives today, yesterday and
     * the day before, while days below 1 gives an empty list. Each step moves the calendar back
     * one day, so Calendar handles month and year boundaries.
     */
    public static List<String> findDates(int days) {
        List<String> lists = new ArrayList<>();
        if (days < 1) {
            return lists;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        lists.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        for (int i = 0; i < days - 1; i++) {
            calendar.add(Calendar.DATE, -1);
            lists.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        }
        return lists;
    }

    public static void uploadAll() {

    }


    public static void uploadLog() {
        uploadLog(1);
    }

    public static void uploadLog(int days) {

    }

    /**
     * Backslashes become forward slashes, so a\b.log is looked up as a/b.log. A missing file is
     * logged with isReport true, so the notice goes into today's log file.
     */
    public static void uploadTargetLog(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        path = path.replace("\\", "/");
        File file = new File(path);
        if (!file.exists()) {
            Logger.i("上传本地指定的日志", "路径：" + file.getAbsolutePath() + "不存在", true);
            return;
        }

    }

    public static List<File> getRecentlyFiles(int days) {
        List<File> files = null;
        return files;
    }
}
