/*
 * Singleton that keeps activities in a stack and finishes them on request; the stack is created on
 * the first add.
 */
package com.branemex.common.baseapp;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 移出栈并结束
     */
    public void finishActivity(Activity activity) {
        // Null does nothing. An activity that is not in the stack is still finished, and finish is
        // skipped when the activity is already finishing.
        if (activity != null) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
