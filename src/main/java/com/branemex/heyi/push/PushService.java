/*
 * Bare Service for the push SDK; onBind returns null, so clients cannot bind to it.
 */
package com.branemex.heyi.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推的推送服务，由 PushUtils.initPushService 交给 PushManager.initialize
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
