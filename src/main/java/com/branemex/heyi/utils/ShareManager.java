/*
 * Downloads each image URL on a new background thread, decodes it, saves it to the gallery through
 * ImgUtils, and then posts a ShareFinishEvent from that same thread.
 */
package com.branemex.heyi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.branemex.heyi.event.ShareFinishEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 分享商品图片：把图片下载保存到相册，由用户打开微信分享；
 * 结束后发出 ShareFinishEvent，type 为 1 表示已保存到相册，0 表示没有保存成功
 */
public class ShareManager {
    private Context context;

    public ShareManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param type 0 微信好友，1 朋友圈
     */
    public void setShareImage(int type, List<String> urls, String title, String content) {
        // The URLs are copied up front, so later changes to the caller's list do not affect the
        // download loop.
        final List<String> list = new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                int saved = 0;
                for (String url : list) {
                    // A failure on one URL is printed and skipped, and the loop goes on with the
                    // remaining URLs.
                    try {
                        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        response.close();
                        if (bitmap != null && ImgUtils.saveImageToGallery(context, bitmap)) {
                            saved++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The type is 1 as soon as at least one image was saved, even if others failed; an
                // empty list or all failures give 0.
                EventBus.getDefault().post(new ShareFinishEvent(saved > 0 ? 1 : 0));
            }
        }).start();
    }
}
