/*
 * Handles setting the wallet's payment password: first request a verification code for the
 * session, then submit the new password, its confirmation and that code.
 */
package com.branemex.heyi.ui.wallet.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.wallet.contract.WalletPasswordContract;

import rx.Observable;

/**
 * @Description: 钱包密码
 */
public class WalletPasswordModel implements WalletPasswordContract.Model {
    /** 获取验证码
     * @param sessionId*/
    @Override
    public Observable<BaseRespose> passwordGetPaymentCode(String sessionId) {
        return Api.getDefault(1)
                .passwordGetPaymentCode(sessionId)
                .compose(RxSchedulers.io_main());
    }

    /** 设置支付密码
     * @param sessionId
     * @param password
     * @param confirmPassword
     * @param code*/
    @Override
    public Observable<BaseRespose> passwordSetPaymentPassword(String sessionId, String password, String confirmPassword, String code) {
        // The argument order differs from this method's own signature: the API receives code
        // before password and confirmPassword, so keep this mapping in step if either signature
        // changes.
        return Api.getDefault(1)
                .passwordSetPaymentPassword(sessionId, code, password, confirmPassword)
                .compose(RxSchedulers.io_main());
    }
}
