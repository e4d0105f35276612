/*
 * Singleton wrapper over one private preferences file, opened through the application context. The
 * public constants are the key names callers use. Its name matches the platform SharedPreferences,
 * so that type is written out in full here.
 */
package com.branemex.common.commonutils;

import android.content.Context;

import com.branemex.common.baseapp.BaseApplication;

/**
 * 本地键值存储，使用应用 Context 的 SharedPreferences
 */
public class SharedPreferences {
    private static final String FILE_NAME = "branemex_sp";

    public static final String IS_LOGIN = "is_login";
    public static final String SESSION_ID = "session_id";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String LOGIN_MOBILE = "login_mobile";
    public static final String LOGIN_PASSWORD = "login_password";
    public static final String CLIENT_ID = "client_id";
    public static final String OPENID = "openid";
    public static final String BINDINGOBILE = "binding_mobile";

    /**
     * Created lazily on first getInstance and holds no state; every call opens the file again
     * through sp().
     */
    private static SharedPreferences instance;

    private SharedPreferences() {
    }

    public static SharedPreferences getInstance() {
        if (instance == null) {
            instance = new SharedPreferences();
        }
        return instance;
    }

    // 每次都从当前应用 Context 取，换了 Application 实例也能用
    private android.content.SharedPreferences sp() {
        // Needs BaseApplication.onCreate to have run first, or getAppContext returns null.
        return BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
