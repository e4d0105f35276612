/*
 * Handles password reset: inspectLogin checks the number, code and both password entries locally,
 * getForgetCode asks the server to send a reset code, and updateForgetPassword submits the new
 * password and calls resetSuccess on success.
 */
package com.branemex.heyi.ui.signin.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.signin.contract.ForgetPasswordContract;
import com.branemex.heyi.utils.MyUtils;

public class ForgetPasswordPresenter extends ForgetPasswordContract.Presenter {
    /**
     * Checks run in order (number, code, password length, match), and the first failure returns
     * false with its own toast.
     */
    public boolean inspectLogin(String mobile, String userPwd, String userPwd2, String code) {
        if (!MyUtils.inspectMobile(mobile)) {
            mView.showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            mView.showShortToast(R.string.please_check_the_input_validation_code);
            return false;
        }
        // The emptiness check comes first, so length() is reached only for non-empty input;
        // "12345" is rejected and "123456" passes.
        if (StringUtils.isEmpty(userPwd) || userPwd.length() < 6) {
            mView.showShortToast(R.string.please_check_the_input_password);
            return false;
        }
        // Runs only after userPwd has passed, so a null userPwd2 makes equals return false and
        // shows the mismatch message.
        if (!userPwd.equals(userPwd2)) {
            mView.showShortToast(R.string.two_input_password_inconsistencies);
            return false;
        }
        return true;
    }

    @Override
    public void getForgetCode(String mobile) {
        mRxManage.add(mModel.getForgetCode(mobile).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
            }
        }));
    }

    @Override
    public void updateForgetPassword(String mobile, String userPwd, String userPwd2, String code) {
        mRxManage.add(mModel.updateForgetPassword(mobile,userPwd,userPwd2,code).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                // desc is toasted for both outcomes; only success moves the view on.
                mView.showShortToast(respose.desc);
                if (respose.success()) {
                    mView.resetSuccess();
                }
            }
        }));
    }
}
