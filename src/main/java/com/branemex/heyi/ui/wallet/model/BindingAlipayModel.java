/*
 * Supplies the two network calls behind binding an Alipay account: requesting a verification code,
 * and saving the account with holder name and code. Each method passes the session id and form
 * values straight to the service from Api.getDefault(1) and applies RxSchedulers.io_main(). It
 * then hands the Observable to the presenter, which subscribes.
 */
package com.branemex.heyi.ui.wallet.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.wallet.contract.BindingAlipayContract;

import rx.Observable;

/**
 * @Description: 绑定支付宝
 */
public class BindingAlipayModel implements BindingAlipayContract.Model {
    /** 支付宝，获取验证码 
     * @param sessionId
     * @param alipay*/
    @Override
    public Observable<BaseRespose> alipayGetAlipayCode(String sessionId, String alipay) {
        return Api.getDefault(1)
                .alipayGetAlipayCode(sessionId, alipay)
                .compose(RxSchedulers.io_main());
    }

    /** 支付宝，绑定保存 
     * @param sessionId
     * @param alipay
     * @param name
     * @param code*/
    @Override
    public Observable<BaseRespose> alipaySave(String sessionId, String alipay, String name, String code) {
        return Api.getDefault(1)
                .alipaySave(sessionId, alipay, name, code)
                .compose(RxSchedulers.io_main());
    }
}
