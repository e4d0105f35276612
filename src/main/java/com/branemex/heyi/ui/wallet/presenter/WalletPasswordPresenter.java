/*
 * Validates and submits a new payment password once a verification code has been requested.
 * inspectData checks the form locally, and passwordSetPaymentPassword does not call it, so callers
 * must run it before submitting.
 */
package com.branemex.heyi.ui.wallet.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.wallet.contract.WalletPasswordContract;
import com.branemex.heyi.utils.MyUtils;

/**
 * @Description: 钱包密码
 */
public class WalletPasswordPresenter extends WalletPasswordContract.Presenter {
    /**
     * 验证输入是否有误
     *
     * @param password        密码
     * @param confirmPassword 重复密码
     * @param code            验证码
     * @return
     */
    public boolean inspectData(String password, String confirmPassword, String code) {
        if (StringUtils.isEmpty(code)) {
            mView.showShortToast(R.string.please_check_the_input_validation_code);
            return false;
        }

        if (StringUtils.isEmpty(password) || password.length() < 6) {
            mView.showShortToast(R.string.please_check_the_input_password);
            mView.showPasswordError();
            return false;
        }
        // password is non-null by this point, so a null confirmPassword gives the mismatch toast
        // rather than an exception.
        if (!password.equals(confirmPassword)) {
            mView.showShortToast(R.string.two_input_password_inconsistencies);
            return false;
        }

        return true;
    }

    /**
     * 获取验证码
     */
    @Override
    public void passwordGetPaymentCode() {
        mRxManage.add(mModel.passwordGetPaymentCode(MyUtils.getSessionId()).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
            }
        }));
    }

    /**
     * 设置支付密码
     *
     * @param password
     * @param confirmPassword
     * @param code
     */
    @Override
    public void passwordSetPaymentPassword(String password, String confirmPassword, String code) {
        mRxManage.add(mModel.passwordSetPaymentPassword(MyUtils.getSessionId(), password, confirmPassword, code).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                if (respose.success()) {
                    // On success the screen closes first and MyUtils.preservationPayPassword()
                    // runs after it; on failure only the toast shows.
                    mView.doFinish();
                    MyUtils.preservationPayPassword();
                }
            }
        }));
    }
}
