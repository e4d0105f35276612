/*
 * Builds ShareSDK share parameters from the arguments and hands them to the platform looked up by
 * name. The listener turns every outcome into the same event, so subscribers cannot tell success,
 * error or cancellation apart from the event alone. Only an error also shows a toast with the
 * throwable's message.
 */
package com.branemex.heyi.utils;

import android.content.Context;

import com.branemex.common.commonutils.ToastUitl;
import com.branemex.heyi.event.ShareFinishEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享链接到微信好友 / 朋友圈（ShareSDK），结束后发出 ShareFinishEvent(0)
 */
public class ShareUtils {

    public static void showShare(Context context, String platformName, String title, String url, String text) {
        // The shorter form shares without an image by passing null for imageUrl.
        showShare(context, platformName, title, url, text, null);
    }

    public static void showShare(Context context, String platformName, String title, String url, String text, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url);
        sp.setImageUrl(imageUrl);
        // The listener is set before share is called, so that no outcome callback is missed.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                EventBus.getDefault().post(new ShareFinishEvent(0));
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ToastUitl.showShort(t.getMessage());
                EventBus.getDefault().post(new ShareFinishEvent(0));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                EventBus.getDefault().post(new ShareFinishEvent(0));
            }
        });
        platform.share(sp);
    }
}
