/*
 * Receives push SDK callbacks as a GTIntentService. It saves the client id the SDK reports and
 * turns each non-empty transmitted message payload into a notification through NotificationUtil.
 * The remaining callbacks are overridden with empty bodies, so those events are ignored.
 */
package com.branemex.heyi.push;

import android.content.Context;

import com.branemex.common.commonutils.LogUtils;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.utils.NotificationUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class IntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i)
    {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Asks PushManager again and again with no pause until it returns a non-null id, so the
        // method does not return while the id is null.
        while (clientid == null) {
            clientid = PushManager.getInstance().getClientid(this);
        }
        LogUtils.e("onReceiveClientId -> clientid = " + clientid);
        SharedPreferences.getInstance().putString(SharedPreferences.CLIENT_ID, clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Decodes the payload bytes with the platform default charset.
        String data = new String(msg.getPayload());
        // An empty payload is only logged; no notification is shown.
        if (!StringUtils.isEmpty(data)) {
            LogUtils.e("data: " + data);
            NotificationUtil.showNotification(context, data);
        } else {
            LogUtils.e("没有数据");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b)
    {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage)
    {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage)
    {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage)
    {

    }
}
