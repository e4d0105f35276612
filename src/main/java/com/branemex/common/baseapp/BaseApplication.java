/*
 * Keeps the running application in a static field from onCreate; getAppContext returns null before
 * that, or if the manifest names another application class.
 */
package com.branemex.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存应用 Context，供不带 Context 的工具类（SharedPreferences、ToastUitl 等）使用。
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
