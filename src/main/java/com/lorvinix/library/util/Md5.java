package com.lorvinix.library.util;

import java.util.Locale;

/**
 * MD5 摘要，小写十六进制
 */
public class Md5 {

    public static String encode(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase(Locale.ENGLISH);
    }
}
