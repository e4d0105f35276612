/*
 * Builds and posts status-bar notifications with NotificationCompat. Each kind uses its own fixed
 * id (0 for push messages, 2 for progress, 3 for heads-up), so a new one replaces the previous one
 * of the same kind. A push payload is parsed from JSON into PushBean for the title and text, and
 * tapping the notification opens MainActivity with the raw payload attached.
 */
package com.branemex.heyi.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.PushBean;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class NotificationUtil {

    /**
     *  发送通知栏提示信息
     *  @param context
     *  @param content
     */
    public static void showNotification(Context context,String content) {

        String title = "";
        String text = "";

        try {
            // Malformed JSON is caught and ignored, so a notification is still posted, with an
            // empty title and text.
            PushBean pushBean = new Gson().fromJson(content,PushBean.class);
            if(pushBean!=null){
                if(!StringUtils.isEmpty(pushBean.getTitle()))
                    title = pushBean.getTitle();
                if(!StringUtils.isEmpty(pushBean.getContent()))
                    text = pushBean.getContent();
            }
        }catch (Exception e){
        }

        // Request code 1 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so
        // MainActivity receives the latest payload under "NAME" along with the "INTO" marker 1001.
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification
                        .PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getActivity(context,1,new Intent(context, MainActivity.class).putExtra("INTO",1001).putExtra("NAME",content),PendingIntent.FLAG_CANCEL_CURRENT));

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(0, notification);
    }

    /**
     *  发送通知栏提示进度条
     *  @param context
     */
    public static void showNotificationProgress(Context context){
        // The builder and manager are final so the timer task can reuse them to repost the same
        // notification id 2 with new progress.
        final NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
        builderProgress.setContentTitle("下载中");
        builderProgress.setSmallIcon(R.mipmap.ic_launcher);
        builderProgress.setTicker("进度条通知");
        builderProgress.setProgress(100, 0, false);

        Notification notification = builderProgress.build();
        final NotificationManager manager_progress = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager_progress.notify(2, notification);

        // 模拟进度更新
        final Timer timer = new Timer();
        // The task starts at once on the timer's own thread, so the sleeps inside it do not block
        // the caller.
        timer.schedule(new TimerTask() {

            int progress = 0;

            @Override
            public void run() {
                Log.i("progress", progress + "");
                // Progress rises by one about every 100 ms and the notification is reposted each
                // time, which takes about ten seconds. After the loop, the task and timer are
                // cancelled and notification 2 is removed.
                while (progress <= 100) {
                    progress++;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    builderProgress.setProgress(100, progress, false);
                    manager_progress.notify(2, builderProgress.build());
                }
                this.cancel();
                timer.cancel();
                manager_progress.cancel(2);
            }
        }, 0);
    }

    public static void shwoNotify(Context context) {
    }


    /**
     *  发送悬挂通知
     *  @param context
     */
    public static void showFullScreen(Context context){
        // The body tap opens a fixed web address in a viewer, while the full-screen intent below
        // opens MainActivity.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/")), 0));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setAutoCancel(true);//点击之后通知自动消失
        builder.setContentTitle("悬挂式通知");

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);

        // Passing true for high priority asks the system to show the notification as a heads-up
        // banner.
        builder.setFullScreenIntent(PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK), true);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(3, builder.build());
    }

}
