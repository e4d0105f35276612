// Stand-in for ImmersionBar (com.gyf.barlibrary), written from this app's calls: init() applies the
// status/navigation bar colours, the dark status-bar font and the keyboard resize mode to the activity's
// (or dialog's) window where the platform allows. Content is never drawn under the status bar, so the
// title-bar view needs no offset. init() and destroy() never throw.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Below API 21 init changes no bar colour, unlike ImmersionBar itself, which also tints the status
 * bar on Android 4.4 by making it translucent and placing a coloured view of its own under it.
 */
public class ImmersionBar {
    private Activity mActivity;
    private Window mWindow;
    private int mStatusBarColorRes;
    private int mNavigationBarColorRes;
    private boolean mDarkFont;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity, Window window) {
        mActivity = activity;
        mWindow = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity == null ? null : activity.getWindow());
    }

    public static ImmersionBar with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public static ImmersionBar with(Activity activity, Dialog dialog, String tag) {
        return new ImmersionBar(activity, dialog == null ? null : dialog.getWindow());
    }

    /** 内容不画到状态栏下面，标题栏不用下移 */
    public ImmersionBar titleBar(View view) {
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColorRes = statusBarColorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        mNavigationBarColorRes = navigationBarColorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** 内容不延伸到导航栏下面，设置无效果 */
    public ImmersionBar fullScreen(boolean fullScreen) {
        return this;
    }

    /** 只对魅族系统有意义，设置无效果 */
    public ImmersionBar flymeOSStatusBarFontColorInt(int color) {
        return this;
    }

    /** 只对 4.4 有意义，设置无效果 */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public void init() {
        if (mActivity == null || mWindow == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (mStatusBarColorRes != 0) {
                    mWindow.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
                }
                if (mNavigationBarColorRes != 0) {
                    mWindow.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColorRes));
                }
            }
            View decor = mWindow.peekDecorView();
            if (Build.VERSION.SDK_INT >= 23 && decor != null) {
                int flags = decor.getSystemUiVisibility();
                flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(flags);
            }
            // keyboardEnable here only switches the window to adjust-resize, whereas the library
            // also watches layout changes and pads the content so an input stays above the
            // keyboard.
            if (mKeyboardEnable) {
                int mode = mWindow.getAttributes().softInputMode;
                mWindow.setSoftInputMode((mode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        } catch (RuntimeException e) {
            Log.w("ImmersionBar", "bar colours not applied", e);
        }
    }

    public void destroy() {
        mActivity = null;
        mWindow = null;
    }
}
