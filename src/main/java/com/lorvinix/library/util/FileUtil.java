/*
 * Builds storage locations for downloaded and saved files and wraps small file operations.
 * Download paths come from getDownloadFile, which puts a file under download/<category> in the
 * app's external files dir and names it with the MD5 of url plus suffix, so the same url and
 * suffix always map to the same file; the category getters only choose the folder and suffix. The
 * public picture and download folders named after the app label are created on demand, and are
 * null with a toast when external storage is not mounted. The remaining methods check existence,
 * size, suffixes and free space, and copy files.
 */
package com.lorvinix.library.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.lorvinix.library.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 存储路径
 */
public class FileUtil {

    /**
     * Folder names placed under "download/" in the app's external files dir, except the log
     * folder, which sits directly in it.
     */
    private static final String DIRECTORY_DECORATION = "decoration";
    private static final String DIRECTORY_OTHER_FILES = "otherFiles";
    private static final String DIRECTORY_VIDEO = "video";
    private static final String DIRECTORY_LOG = "log";
    private static final String DIRECTORY_PROPS = "props";
    /* 气泡 */
    private static final String DIRECTORY_BUBBLE = "bubble";
    private static final String DIRECTORY_IMAGE = "picture";
    private static final String DIRECTORY_ANIMATION = "animation";
    private static final String DIRECTORY_EMOTICONS = "emoticons";
    private static final String DIRECTORY_MUSIC = "music";
    /**
     * Suffixes that are appended to hashed file names and also matched against urls.
     */
    public static final String SUFFIX_TYPE_IMAGE = ".png";
    public static final String SUFFIX_TYPE_IMAGE_9 = ".9.png";
    public static final String SUFFIX_TYPE_SVGA = ".svga";
    public static final String SUFFIX_TYPE_WEBP = ".webp";
    public static final String SUFFIX_TYPE_GIF = ".gif";
    public static final String SUFFIX_TYPE_MP4 = ".mp4";
    public static final String SUFFIX_TYPE_LOG = ".log";

    /**
     * A ".png" url is stored with ".9.png", an ".svga" url keeps ".svga", and anything else gets
     * no suffix. So "a/b.png" becomes MD5 of "a/b.png.9.png" followed by ".9.png".
     */
    public static String getDecorationPath(String url) {
        String suffixType;
        if (url.endsWith(SUFFIX_TYPE_IMAGE)) {
            suffixType = SUFFIX_TYPE_IMAGE_9;
        } else if (url.endsWith(SUFFIX_TYPE_SVGA)) {
            suffixType = SUFFIX_TYPE_SVGA;
        } else {
            suffixType = "";
        }
        return getDownloadFile(url, DIRECTORY_DECORATION, suffixType).getAbsolutePath();
    }

    /**
     * The suffix comes from the url's last path segment through getSuffixType.
     */
    public static String getOtherFilePath(String url) {
        return getDownloadFile(url, DIRECTORY_OTHER_FILES, getSuffixType(url)).getAbsolutePath();
    }

    public static String getBubblePath(String url) {
        return getDownloadFile(url, DIRECTORY_BUBBLE, SUFFIX_TYPE_IMAGE_9).getAbsolutePath();
    }

    public static String getAnimationPath(String url) {
        return getDownloadFile(url, DIRECTORY_ANIMATION, SUFFIX_TYPE_SVGA).getAbsolutePath();
    }


    /**
     * Any url not ending in ".svga" is stored with ".png".
     */
    public static String getPropsPath(String url) {
        if (isSVGAFile(url)) {
            return getDownloadFile(url, DIRECTORY_PROPS, SUFFIX_TYPE_SVGA).getAbsolutePath();
        } else {
            return getDownloadFile(url, DIRECTORY_PROPS, SUFFIX_TYPE_IMAGE).getAbsolutePath();
        }
    }


    /**
     * 存放音频文件的位置
     */
    public static File getMusicDirectory() {
        // getExternalFilesDir creates the folder if needed and can return null when shared storage
        // is unavailable; the sibling getters behave the same way.
        return App.Companion.getInstance().getExternalFilesDir("download/" + DIRECTORY_MUSIC);
    }

    /**
     * 存放视频文件的位置
     */
    public static File getVideoDirectory() {
        return App.Companion.getInstance().getExternalFilesDir("download/" + DIRECTORY_VIDEO);
    }

    /**
     * 存放图片文件的位置
     */
    public static File getImageDirectory() {
        return App.Companion.getInstance().getExternalFilesDir("download/" + DIRECTORY_IMAGE);
    }

    /**
     * 存放表情文件的位置
     */
    public static File getEmoticonsDirectory() {
        return App.Companion.getInstance().getExternalFilesDir("download/" + DIRECTORY_EMOTICONS);
    }

    /**
     * 存放log文件的位置
     */
    public static File getLogDirectory() {
        // Logs use "log" directly, not "download/log"; getLogFile below resolves into the same
        // folder and appends ".log" to the name.
        return App.Companion.getInstance().getExternalFilesDir(DIRECTORY_LOG);
    }

    /**
     * 存放其他文件的位置
     */
    public static File getOtherFilesDirectory() {
        return App.Companion.getInstance().getExternalFilesDir("download/" + DIRECTORY_OTHER_FILES);
    }


    public static File getLogFile(String name) {
        return new File(App.Companion.getInstance().getExternalFilesDir(FileUtil.DIRECTORY_LOG), name + ".log");
    }

    /**
     * The name is the MD5 of the url plus ".png", stored in the public Pictures folder from
     * getImageDir.
     */
    public static File getImageFilePath(String imageUrl) {
        File imagePath = getImageDir(App.Companion.getInstance());
        String nameH = EncryptUtils.encryptMD5ToString(imageUrl);
        return new File(imagePath, nameH + FileUtil.SUFFIX_TYPE_IMAGE);
    }

    /**
     * 获取存放图片像的文件夹
     *
     * @return imagePath
     */
    public static File getImageDir(Context context) {
        File imagePath = null;
        // The toast is the only signal that storage is missing; callers get null. The result of
        // mkdirs is not checked.
        if (isExternalStorageWritable()) {
            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            imagePath = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), File.separator + appName);
            if (!imagePath.exists()) {
                imagePath.mkdirs();
            }
        } else {
            ToastUtil.showShort("SD卡不存在");
        }

        return imagePath;
    }

    /**
     * 获取下载目录
     *
     * @param context
     * @return
     */
    public static File getDownLoadDir(Context context) {
        File filePath = null;
        if (isExternalStorageWritable()) {
            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), File.separator + appName);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
        } else {
            ToastUtil.showShort("SD卡不存在");
        }
        return filePath;
    }

    /**
     * Videos also go to the Pictures folder from getImageDir, named by the MD5 of the url plus
     * ".mp4".
     */
    public static File getVideoFilePath(String imageUrl) {
        File imagePath = getImageDir(App.Companion.getInstance());
        String nameH = EncryptUtils.encryptMD5ToString(imageUrl);
        return new File(imagePath, nameH + FileUtil.SUFFIX_TYPE_MP4);
    }

    public static File getVideoFilePath(String url, String saveName) {
        File imagePath = getImageDir(App.Companion.getInstance());
        return new File(imagePath, saveName);
    }

    public static File getDownLoadFilePath(String url, String saveName) {
        // Uses the public Downloads/<app label> folder from getDownLoadDir; saveName is used
        // exactly as given.
        File filePath = getDownLoadDir(App.Companion.getInstance());
        return new File(filePath, saveName);
    }

    /**
     * 获取存放视频的文件夹
     *
     * @return imagePath
     */
    public static File getVideoDir(Context context) {
        File imagePath = null;
        if (isExternalStorageWritable()) {
            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            imagePath = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), File.separator + appName);
            if (!imagePath.exists()) {
                imagePath.mkdirs();
            }
        } else {
            ToastUtil.showShort("SD卡不存在");
        }
        return imagePath;
    }

    /**
     * The suffix is hashed along with the url, so one url with two different suffixes maps to two
     * different files.
     */
    public static File getDownloadFile(String url, String directoryName, String suffixType) {
        File file = App.Companion.getInstance().getExternalFilesDir("download/" + directoryName);
        String fileName = EncryptUtils.encryptMD5ToString(url + suffixType) + suffixType;
        return new File(file, fileName);
    }

    public static boolean isExists(String filePath) {
        if (filePath != null) {
            return new File(filePath).exists();
        }
        return false;
    }

    /**
     * Returns false for empty or unequal paths; otherwise the result depends only on comparing the
     * lengths of the files at both paths.
     */
    public static boolean equalsFile(String filePath, String oldFilePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (TextUtils.isEmpty(oldFilePath)) {
            return false;
        }
        if (!filePath.equals(oldFilePath)) {
            return false;
        }
        return new File(filePath).length() == new File(oldFilePath).length();
    }

    /**
     * Size in megabytes rounded to two decimals, so 1572864 bytes gives 1.5. Locale.US keeps "."
     * as the decimal separator so parseDouble can read the text. A missing file gives 0.
     */
    public static double getFileSize(String filePath) {
        File f = new File(filePath);
        if (f.exists()) {
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String size = df.format(f.length() / (1024.0 * 1024.0));
            try {
                return Double.parseDouble(size);
            } catch (Exception e) {
                Log.e(FileUtil.class.getSimpleName(), "获取文件大小失败");
            }
        }
        return 0;
    }

    /**
     * 删除指定路径的文件
     *
     * @param filePath
     */
    public static void deleteFile(String filePath) {
        // The result of delete is ignored; a directory is removed only if it is empty.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 获取文件后缀类型
     *
     * @param url
     * @return
     */
    public static String getSuffixType(String url) {
        // Takes the text from the last "." of the last path segment, so "a/b.mp4" gives ".mp4".
        // Without a dot that segment is returned unchanged, and a null url throws.
        url = url.substring(url.lastIndexOf("/") + 1);
        if (!url.isEmpty() && url.contains(".")) {
            int substring_start = url.lastIndexOf(".");
            return url.substring(substring_start);
        }
        return url;
    }


    /**
     * Uses contains, not endsWith, so ".gif" or ".webp" anywhere in the url counts.
     */
    public static boolean isContainsGifToWebP(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains(SUFFIX_TYPE_GIF) || url.contains(SUFFIX_TYPE_WEBP);
    }

    public static boolean notContainsGifToWebP(String url) {
        return !isContainsGifToWebP(url);
    }

    /**
     * 获取设备内部存储-剩余空间信息
     *
     * @return 剩余空间byte
     */
    public static long getRemainingMemory() {
        StatFs statFs;
        long remainingSize = 0;
        // Bytes available to the app on the data partition, computed as block size times available
        // blocks.
        statFs = new StatFs(Environment.getDataDirectory().getPath());
        remainingSize = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        return remainingSize;
    }

    public static long getRemainingMemoryGB() {
        // Integer division truncates, so 3.9 GB of free space reports 3.
        return getRemainingMemory() / 1024 / 1024 / 1024;
    }

    public static boolean isSVGAFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.endsWith(FileUtil.SUFFIX_TYPE_SVGA);
    }

    /**
     * If the paths are equal ignoring case, it returns true without copying. Otherwise it copies
     * with a single transferTo call, overwriting out. Any exception gives false, and errors while
     * closing the channels are ignored.
     */
    public static boolean copyFile(File in, File out) {
        if (in.getAbsolutePath().equalsIgnoreCase(out.getAbsolutePath())) {
            return true;
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(in).getChannel();
            outChannel = new FileOutputStream(out).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Checks if external storage is available for read and write
     */
    public static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts as writable; read-only mounts and every other state give
        // false.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
