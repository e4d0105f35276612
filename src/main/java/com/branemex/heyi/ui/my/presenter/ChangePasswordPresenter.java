/*
 * Validates password-change input and runs two requests: a code request for the mobile, then the
 * change itself, whose password the model encodes and signs. Responses are shown as toasts, and
 * amendSuccess tells the view when the change went through.
 */
package com.branemex.heyi.ui.my.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.my.contract.ChangePasswordContract;
import com.branemex.heyi.utils.MyUtils;

/**
 * 更换密码
 */

public class ChangePasswordPresenter extends ChangePasswordContract.Presenter {

    /**
     * 检查登录参数
     */
    public boolean inspectLogin(String mobile,String password,String confirmPassword,String code){
        // Checks run in this order and stop at the first failure, each with its own toast: mobile,
        // code, a password of at least six characters, then a match with confirmPassword. For
        // example, "12345" fails on length before the match is compared, and a null
        // confirmPassword fails the match.
        if (!MyUtils.inspectMobile(mobile)){
            mView.showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
            return false;
        }
        if (StringUtils.isEmpty(code)){
            mView.showShortToast(R.string.please_check_the_input_validation_code);
            return false;
        }
        if (StringUtils.isEmpty(password)||password.length()<6){
            mView.showShortToast(R.string.please_check_the_input_password);
            return false;
        }
        if (!password.equals(confirmPassword)){
            mView.showShortToast(R.string.two_input_password_inconsistencies);
            return false;
        }
        return true;
    }

    @Override
    public void getCodeAmendPassword(String mobile) {
        mRxManage.add(mModel.getCodeAmendPassword(MyUtils.getSessionId(),mobile).subscribe(new MyRxSubscriber(mContext,true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                // desc is shown for both success and failure.
                mView.showShortToast(respose.desc);
            }
        }));
    }

    @Override
    public void amendPassword(String mobile,String code,String password,String confirmPassword) {
        mRxManage.add(mModel.amendPassword(MyUtils.getSessionId(),mobile,code,password,confirmPassword).subscribe(new MyRxSubscriber(mContext,true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                // An empty desc shows no toast; success still calls amendSuccess.
                if (!StringUtils.isEmpty(respose.desc)){
                    mView.showShortToast(respose.desc);
                }
                if (respose.success()){
                    mView.amendSuccess();
                }
            }
        }));
    }


}
