/*
 * Provides the withdrawal screen's two requests: submitting a withdrawal of an amount guarded by
 * the payment password, and looking up the Alipay account bound to the session.
 */
package com.branemex.heyi.ui.wallet.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.AlipayGetBean;
import com.branemex.heyi.ui.wallet.contract.PutForwardContract;

import rx.Observable;

/**
 * @Description: 提现
 */
public class PutForwardModel implements PutForwardContract.Model {
    /** 支付宝，提现
     * @param sessionId
     * @param money
     * @param paymentPassword*/
    @Override
    public Observable<BaseRespose> withdrawalSave(String sessionId, String money, String paymentPassword) {
        // The amount is passed on as the raw String; this model does no parsing or range check on
        // it.
        return Api.getDefault(1).withdrawalSave(sessionId, money, paymentPassword)
                .compose(RxSchedulers.io_main());
    }

    /**  查询支付宝
     * @param sessionId*/
    @Override
    public Observable<BaseRespose<AlipayGetBean>> alipayGet(String sessionId) {
        return Api.getDefault(1)
                .alipayGet(sessionId)
                .compose(RxSchedulers.io_main());
    }
}
