/*
 * Application subclass that runs the base application's setup first, then starts the push service
 * with this context.
 */
package com.branemex.heyi.app;

import com.branemex.common.baseapp.BaseApplication;
import com.branemex.heyi.push.PushUtils;

/**
 * 应用入口：基础库在 BaseApplication 中取得 Context（getAppContext），这里再启动个推推送
 */
public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        PushUtils.initPushService(this);
    }
}
