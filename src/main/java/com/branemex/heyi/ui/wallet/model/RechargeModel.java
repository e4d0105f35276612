/*
 * Requests top-up orders from the server for the two payment channels. Both methods send the same
 * session, amount and payType. They differ only in the reply: a String for the Alipay path, and a
 * WxOrderPayBean holding the WeChat order fields for the other, which the presenter hands to
 * PayUtils.
 */
package com.branemex.heyi.ui.wallet.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.WxOrderPayBean;
import com.branemex.heyi.ui.wallet.contract.RechargeContract;

import rx.Observable;

/**
 * @Description: 充值
 */
public class RechargeModel implements RechargeContract.Model {
    /** 支付宝充值
     * @param sessionId
     * @param money
     * @param payType*/
    @Override
    public Observable<BaseRespose<String>> payTopUp(String sessionId, String money, String payType) {
        return Api.getDefault(1).payTopUp(sessionId, money, payType)
                .compose(RxSchedulers.io_main());
    }
    /** 微信充值
     * @param sessionId
     * @param money
     * @param payType*/
    @Override
    public Observable<BaseRespose<WxOrderPayBean>> wxPayTopUp(String sessionId, String money, String payType) {
        return Api.getDefault(1).wxPayTopUp(sessionId, money, payType)
                .compose(RxSchedulers.io_main());
    }
}
