/*
 * Short toast from a string resource, through the application context.
 */
package com.branemex.common.commonutils;

import android.widget.Toast;

import com.branemex.common.baseapp.BaseApplication;

public class ToastUtils {
    public static void showShort(int resId) {
        Toast.makeText(BaseApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
