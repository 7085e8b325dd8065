package com.lorvinix.library.config;

/**
 * module启动 配置
 */

public class ModuleConfig {
    /*
     * 启动时加载的module实现类
     */
    public static final String[] MODULES_LIST = {

            "com.pritera.haigou.sdk.SdkApplicationImpl",

    };
}
