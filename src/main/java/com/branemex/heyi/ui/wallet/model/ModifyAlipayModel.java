/*
 * Wraps the three API calls used when editing a bound Alipay account: request a verification code,
 * update the account with name and code, and unbind it. Every method takes the session id first,
 * forwards its arguments in the same order to Api.getDefault(1) and applies
 * RxSchedulers.io_main(). No state is kept between calls.
 */
package com.branemex.heyi.ui.wallet.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.wallet.contract.ModifyAlipayContract;

import rx.Observable;

/**
 * @Description: 修改支付宝
 */
public class ModifyAlipayModel implements ModifyAlipayContract.Model {
    /**
     * 支付宝，获取验证码
     *
     * @param sessionId
     * @param alipay
     */
    @Override
    public Observable<BaseRespose> alipayGetAlipayCode(String sessionId, String alipay) {
        return Api.getDefault(1)
                .alipayGetAlipayCode(sessionId, alipay)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 支付宝，修改
     *
     * @param sessionId
     * @param alipay
     * @param name
     * @param code
     */
    @Override
    public Observable<BaseRespose> alipayUpdate(String sessionId, String alipay, String name, String code) {
        return Api.getDefault(1)
                .alipayUpdate(sessionId, alipay, name, code)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 支付宝，解绑
     * @param sessionId
     * @param alipay
     */
    @Override
    public Observable<BaseRespose> alipayUnbind(String sessionId, String alipay) {
        // Unbinding sends only the session and account, with no verification code, unlike the
        // update call above.
        return Api.getDefault(1)
                .alipayUnbind(sessionId,alipay)
                .compose(RxSchedulers.io_main());
    }
}
