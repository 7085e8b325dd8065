/*
 * Android application class that loads module classes by name, keeps those that are
 * ApplicationImpl instances, and starts each one. The platform calls attachBaseContext before
 * onCreate, so mApplicationList is already filled from ModuleConfig.MODULES_LIST when onCreate
 * runs. onCreate then records the singleton and calls onCreate on every collected module in list
 * order. A name whose class is missing or cannot be instantiated is printed and skipped, and an
 * object of another type is dropped without a message.
 */
package com.pritera.haigou;

import android.app.Application;
import android.content.Context;

import com.lorvinix.library.App;
import com.lorvinix.library.base.ApplicationImpl;
import com.lorvinix.library.base.IApplication;
import com.lorvinix.library.config.ModuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HaiGouApplication extends App implements IApplication {

    private static HaiGouApplication application;
    public List<ApplicationImpl> mApplicationList = new ArrayList<>();

    public static HaiGouApplication getInstance() {
        return application;
    }

    @Override
    public String getPackageName() {
        return super.getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before modulesApplicationInit so that modules calling getInstance or getApp during
        // their own onCreate get this object rather than null.
        application = this;
        modulesApplicationInit();
    }

    //反射App managerApplication 过度类让App分离
    private List<String> getModulesList() {
        return new ArrayList<>(Arrays.asList(ModuleConfig.MODULES_LIST));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        List<String> moduleList = getModulesList();
        for (String name : moduleList) {
            Class clazz;
            try {
                clazz = Class.forName(name);
                // This requires an accessible no-argument constructor on a concrete class;
                // otherwise an exception caught below skips that module.
                Object obj = clazz.newInstance();
                if (obj instanceof ApplicationImpl) {
                    ApplicationImpl application = (ApplicationImpl) obj;
                    mApplicationList.add(application);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 各个模块的Application执行Oncreate方法
     */
    private void modulesApplicationInit() {
        for (ApplicationImpl module : mApplicationList) {
            module.onCreate(HaiGouApplication.application);
        }
    }

    @Override
    public Application getApp() {
        return application;
    }
}
