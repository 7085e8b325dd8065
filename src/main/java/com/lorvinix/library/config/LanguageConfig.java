/*
 * Language tag constants: zh-CN for simplified Chinese and ar for Arabic.
 */
package com.lorvinix.library.config;

/**
 * 语言配置
 */

public class LanguageConfig {

    public static final String LANGUAGE_CHINA = "zh-CN";
    public static final String LANGUAGE_AR = "ar";

}
