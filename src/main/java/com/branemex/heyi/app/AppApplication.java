package com.branemex.heyi.app;

import android.content.Context;

import com.branemex.common.baseapp.BaseApplication;
import com.branemex.heyi.push.PushUtils;

/**
 * 应用入口：基础库在 BaseApplication 中取得 Context，这里再启动个推推送
 */
public class AppApplication extends BaseApplication {
    private static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PushUtils.initPushService(this);
    }

    public static Context getAppContext() {
        return instance;
    }
}
