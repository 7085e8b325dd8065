/*
 * Formats numbers for display. Prices are rounded to two decimals with trailing zeros removed,
 * counts are shortened with K from one thousand and M from one million, and whole amounts get
 * thousands separators. The K/M methods first turn their input into a Long through numberFormat,
 * which gives 0 for null, empty, unparsable or unsupported input. They then compare it against
 * THOUSAND and MILLIONS and divide with BigDecimal at a fixed or given scale. priceFormatter
 * relies on removeZeroAndDot for the final cleanup.
 */
package com.lorvinix.library.util;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 格式化数字的工具类，达到1000显示为K的格式，达到1百万显示为M
 */
public class StringFormatUtil {

    //1000
    private static final Long THOUSAND = 1000L;
    //1000 * 1000
    private static final Long MILLIONS = THOUSAND * THOUSAND;

    public static String priceFormatter(double price) {
        // Going through Double.toString makes 0.1 parse as "0.1" instead of its binary expansion.
        // NaN or infinity makes BigDecimal throw NumberFormatException.
        return priceFormatter(price + "");
    }

    public static String priceFormatter(String price) {

        // Rounds half up to two places, then strips zeros: "12.345" gives "12.35", "12.5" gives
        // "12.5", and "3" gives "3". A non-numeric string throws, because nothing here catches the
        // exception.
        return removeZeroAndDot(new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * @param temp         未格式化前的数字，可为BigDecimal,Integer,Long
     * @param retain       保留几位小数
     * @param roundingMode 计算方式 如BigDecimal.ROUND_HALF_UP 四舍五入
     */
    public static String numberFormatter(Object temp, int retain, int roundingMode) {
        Long t = numberFormat(temp);
        if (t == null) {
            return temp + "";
        }
        if (retain < 0) {
            retain = 0;
        }
        // Both thresholds are inclusive, and negative values fall through unchanged. With retain 1
        // and HALF_UP, 1,250,000 gives "1.3M", and 999,999 stays in the K branch as "1000.0K".
        if (t.compareTo(MILLIONS) == 1 || t.compareTo(MILLIONS) == 0) {
            //大于或者等于1百万
            return BigDecimal.valueOf(t).divide(BigDecimal.valueOf(MILLIONS), retain, roundingMode) + "M";
        } else if (t.compareTo(THOUSAND) == 1 || t.compareTo(THOUSAND) == 0) {
            //大于或者等于1千
            return BigDecimal.valueOf(t).divide(BigDecimal.valueOf(THOUSAND), retain, roundingMode) + "K";
        }
        return t + "";
    }

    /**
     * 数量格式化,保留一位小数
     */
    public static String relativeNumberFormat(Object temp) {
        // Fixed at one decimal, half up: 1,550 gives "1.6K" and 999 gives "999".
        Long t = numberFormat(temp);
        if (t == null) {
            return temp + "";
        } else if (t.compareTo(MILLIONS) == 1 || t.compareTo(MILLIONS) == 0) {
            //大于或者等于1百万
            return BigDecimal.valueOf(t).divide(BigDecimal.valueOf(MILLIONS), 1, BigDecimal.ROUND_HALF_UP) + "M";
        } else if (t.compareTo(THOUSAND) == 1 || t.compareTo(THOUSAND) == 0) {
            //大于或者等于1千
            return BigDecimal.valueOf(t).divide(BigDecimal.valueOf(THOUSAND), 1, BigDecimal.ROUND_HALF_UP) + "K";
        }
        return t + "";
    }

    /**
     * 分数格式化,保留2位小数
     */
    public static String getPKScoreFormat(Object temp) {
        // Fixed at two decimals, half up: 12,345 gives "12.35K".
        Long t = numberFormat(temp);
        if (t == null) {
            return temp + "";
        } else if (t.compareTo(MILLIONS) == 1 || t.compareTo(MILLIONS) == 0) {
            //大于或者等于1百万
            return BigDecimal.valueOf(t).divide(BigDecimal.valueOf(MILLIONS), 2, BigDecimal.ROUND_HALF_UP) + "M";
        } else if (t.compareTo(THOUSAND) == 1 || t.compareTo(THOUSAND) == 0) {
            //大于或者等于1千
            return BigDecimal.valueOf(t).divide(BigDecimal.valueOf(THOUSAND), 2, BigDecimal.ROUND_HALF_UP) + "K";
        }
        return t + "";
    }


    /**
     * Recognizes only BigDecimal, Integer, Long and String; any other type, such as Double, gives
     * 0. longValue drops a BigDecimal fraction (12.9 becomes 12), and a decimal string like "12.5"
     * fails Long.valueOf, is logged, and gives 0.
     */
    public static Long numberFormat(Object number) {
        if (number == null || "".equals(number)) {
            return 0l;
        }
        if (number instanceof BigDecimal) {
            return ((BigDecimal) number).longValue();
        } else if (number instanceof Integer) {
            return ((Integer) number).longValue();
        } else if (number instanceof Long) {
            return (Long) number;
        } else if (number instanceof String) {
            try {
                return Long.valueOf(number + "");
            } catch (Exception e) {
                Log.i("字符串数字转换失败，请检查！", e.toString());
            }
        }
        return 0l;
    }


    public static String moneyFormat(final int number) {
        DecimalFormat pattern = new DecimalFormat("#,###");
        // The pattern groups digits by thousands, so 1234567 gives "1,234,567". The separator
        // character follows the default locale.
        String str = pattern.format(Double.valueOf(String.valueOf(number)));
        return str;
    }

    public static String moneyFormat(final double number) {
        DecimalFormat pattern = new DecimalFormat("#,###");
        // DecimalFormat rounds half-even by default with no decimals here, so 2.5 gives "2" and
        // 3.5 gives "4".
        String str = pattern.format(number);
        return str;
    }

    /**
     * Only a dot after the first character triggers stripping, so "10" keeps its zero and ".50" is
     * left as is. Trailing zeros go first and then a bare trailing dot: "1.500" becomes "1.5" and
     * "2.00" becomes "2".
     */
    public static String removeZeroAndDot(String s) {
        if (s.isEmpty()) {
            return "";
        } else if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
