/*
 * Starts WeChat and Alipay payments for one screen and reports the Alipay outcome. Each call
 * copies its parameters into instance fields, and a new thread reads them back, so overlapping
 * calls on the same instance overwrite each other's values. Alipay results travel from the worker
 * thread through mHandler to the thread that created the object, which shows a toast and informs
 * the listener. The WeChat path only sends the request; no result is routed back here.
 */
package com.branemex.heyi.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.branemex.common.commonutils.ToastUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {

    /**
     * Tags handler messages as Alipay results so handleMessage can tell them apart from other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1001;

    private MyPayResultListener listener;
    private Context mContext;
    private IWXAPI iwxapi;
    private String appid = "";
    private String partnerId = "";
    private String prepayId = "";
    private String packageValue = "";
    private String nonceStr = "";
    private String timeStamp = "";
    private String sign = "";

    private String orderInfo = "";

    /**
     * For payV2, the context must be an Activity, because the Alipay task casts it to one.
     */
    public PayUtils(Context mContext, MyPayResultListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    public interface MyPayResultListener {
        void onPayResult(boolean status);
    }

    /**
     * 微信支付
     */
    public void wxPay(String appid, String partnerId, String prepayId, String packageValue,
                      String nonceStr, String timeStamp, String sign) {
        this.appid = appid;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;

        // The app id must be registered with the WeChat API before sendReq is called.
        iwxapi = WXAPIFactory.createWXAPI(mContext, this.appid);
        iwxapi.registerApp(this.appid);
        Runnable payThread = new Runnable() {

            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = PayUtils.this.appid;
                req.partnerId = PayUtils.this.partnerId;
                req.prepayId = PayUtils.this.prepayId;
                req.packageValue = PayUtils.this.packageValue;
                req.nonceStr = PayUtils.this.nonceStr;
                req.timeStamp = PayUtils.this.timeStamp;
                req.sign = PayUtils.this.sign;
                iwxapi.sendReq(req);
            }
        };

        // The request is sent from a new thread so the caller returns at once.
        Thread payThread1 = new Thread(payThread);
        payThread1.start();
    }

    /**
     * 支付宝支付
     */
    public void payV2(String orderInfo) {
        this.orderInfo = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on a
                // background thread instead of the UI thread.
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(PayUtils.this.orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result cannot update the UI from this worker thread, so it is handed to
                // mHandler.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that builds this object, so
     * PayUtils must be created on a thread with a Looper, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string "9000" counts as success; every other status,
                    // including cancellation, is reported as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(R.string.payment_success);
                        if (listener != null) {
                            listener.onPayResult(true);
                        }
                    } else {
                        ToastUtils.showShort(R.string.failure_pay);
                        if (listener != null) {
                            listener.onPayResult(false);
                        }
                    }
                    break;
                }
            }
        }
    };

}
