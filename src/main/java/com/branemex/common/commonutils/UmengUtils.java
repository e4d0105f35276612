/*
 * Logs the simple class name of each activity on resume and on pause, at debug level. The fragment
 * hooks take a context and do nothing.
 */
package com.branemex.common.commonutils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * 页面统计的替身：这里不接统计服务，只打日志
 */
public class UmengUtils {
    private static final String TAG = "UmengUtils";

    public static void onResumeToActivity(Activity activity) {
        Log.d(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onPauseToActivity(Activity activity) {
        Log.d(TAG, "pause " + activity.getClass().getSimpleName());
    }

    public static void onResumeToFragment(Context context) {
    }

    public static void onPauseToFragment(Context context) {
    }
}
