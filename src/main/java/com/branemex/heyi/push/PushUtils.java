/*
 * Static wrappers over the igexin PushManager singleton. initPushService starts the SDK with
 * PushService and registers IntentService for callbacks; the toggle, query, stop and alias methods
 * each forward straight to the matching PushManager call with the given context.
 */
package com.branemex.heyi.push;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

/**
 * Describe: 推送工具类
 */

public class PushUtils {

    /**
     * 初始化 个推 并注册 IntentService
     * @param context 上下文
     */
    public static void initPushService(Context context){
        // Passes the application context, whatever kind of context the caller gave.
        PushManager.getInstance().initialize(context.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), IntentService.class);
    }

    public static void turnOnPush(Context context) {
        PushManager.getInstance().turnOnPush(context);
    }

    public static void turnOffPush(Context context) {
        PushManager.getInstance().turnOffPush(context);
    }

    public static boolean isPush(Context context) {
        return PushManager.getInstance().isPushTurnedOn(context);
    }

    public static void stopService(Context context) {
        PushManager.getInstance().stopService(context);
    }

    public static void setTag(Context context,Tag[] tag,String codeable) {
    }

    public static void bindAlias(Context context, String alias) {
        PushManager.getInstance().bindAlias(context, alias);
    }
}
