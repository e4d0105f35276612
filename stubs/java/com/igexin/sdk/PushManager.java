// Stand-in for Getui's PushManager (com.igexin.sdk): hands out a client id (random, kept per install),
// keeps the push on/off state; there is no push server, so a pass-through message is given to it with
// sendMessage (the push server's part), which hands it to the registered GTIntentService.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_stand_in";
    private static final PushManager INSTANCE = new PushManager();

    private Context mAppContext;
    private boolean mInitialized;
    private Class<? extends GTIntentService> mIntentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        mAppContext = context.getApplicationContext();
        mInitialized = true;
        Log.i(TAG, "stand-in initialized, client id " + getClientid(context));
    }

    /** 把 client id 交给 intentService 的 onReceiveClientId（以启动该 Service 的方式） */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentService = intentServiceClass;
        Intent intent = new Intent(context, intentServiceClass);
        intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context));
        context.startService(intent);
    }

    /** 推送服务器一方：把一条透传消息交给已注册的 intentService（以启动该 Service 的方式）；推送关闭时不送达 */
    public boolean sendMessage(Context context, byte[] payload) {
        if (mIntentService == null || !isPushTurnedOn(context)) return false;
        Intent intent = new Intent(context, mIntentService);
        intent.putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        context.startService(intent);
        return true;
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("on", true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("on", false).apply();
    }

    public boolean isPushTurnedOn(Context context) {
        return mInitialized && prefs(context).getBoolean("on", true);
    }

    public void stopService(Context context) {
        mInitialized = false;
    }

    /** 没有推送服务器，别名不会绑定 */
    public boolean bindAlias(Context context, String alias) {
        Log.i(TAG, "stand-in: alias not bound (no push server): " + alias);
        return false;
    }

    /** 每次安装一个固定的随机 id，从不返回 null */
    public String getClientid(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).apply();
        }
        return id;
    }

    private SharedPreferences prefs(Context context) {
        Context app = mAppContext != null ? mAppContext : context.getApplicationContext();
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
