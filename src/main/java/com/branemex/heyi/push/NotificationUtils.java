/*
 * Builds and posts one fixed incoming video call notification with the app icon and default sound,
 * vibration and lights. Tapping it fires an ACTION_MAIN intent in the LEANBACK_LAUNCHER category,
 * and the class is used only through its static method.
 */
package com.branemex.heyi.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.branemex.heyi.R;

/**
 * 显示通知的帮助类
 */
public class NotificationUtils {

    /**
     * Throws even when reached by reflection, so no instance can ever exist.
     */
    private NotificationUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static void showNotification(Context context) {
        NotificationManager manager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker("正在呼叫");

        builder.setContentTitle("视频呼叫");
        builder.setContentText("有访客正在呼叫您");
        builder.setAutoCancel(true);

        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        //ic_launcher是项目默认图标名
        builder.setSmallIcon(R.mipmap.ic_launcher);

        Intent intent = new Intent(Intent.ACTION_MAIN);//处理点击通知跳转到指定的界面

        intent.addCategory("android.intent.category.LEANBACK_LAUNCHER");//类别的附加名称;用于选择Android TV的应用程序
        intent.putExtras(new Bundle());
        // FLAG_CANCEL_CURRENT cancels any existing pending intent with request code 1 and a
        // matching intent before this one is created.
        PendingIntent pi = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pi);

        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setVisibility(Notification.VISIBILITY_SECRET);

        // The fixed id 0 makes each call replace the previous notification instead of adding
        // another.
        manager.notify(0, builder.build());
    }
}
