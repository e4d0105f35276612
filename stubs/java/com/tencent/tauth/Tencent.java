// Stand-in for the QQ SDK's Tencent (com.tencent.tauth): QQ is not installed here, so login() reports
// onCancel to the listener (on the main thread) and no login ever completes.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        Log.i("Tencent", "stand-in: QQ not installed, login cancelled");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        return -1;
    }

    public void setOpenId(String openId) {
        mToken.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.accessToken = accessToken;
    }

    public QQToken getQQToken() {
        return mToken;
    }

    /** 没有 QQ 的返回结果可处理 */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** 没有 QQ 的返回结果可处理 */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
