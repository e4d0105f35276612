/*
 * Drives the screen that links a phone number to a third-party sign-in: inspectLogin validates
 * input locally, getBindingCode asks the server for a code, and userThirdPartyLoginBindings
 * submits the number, code and third-party profile. On a successful binding it records the binding
 * flag, saves the returned user and tells the view. Each request is added to mRxManage, and its
 * reply is handled in _onNext after the base handler runs.
 */
package com.branemex.heyi.ui.signin.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.signin.contract.BindCellPhoneNumberContract;
import com.branemex.heyi.utils.MyUtils;

public class BindCellPhoneNumberPresenter extends BindCellPhoneNumberContract.Presenter {
    /**
     * Stops at the first failed check with one toast. The number is checked before the code, so a
     * bad number with an empty code shows only the number message.
     */
    public boolean inspectLogin(String mobile, String code) {
        if (!MyUtils.inspectMobile(mobile)) {
            mView.showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            mView.showShortToast(R.string.please_check_the_input_validation_code);
            return false;
        }
        return true;
    }

    @Override
    public void getBindingCode(String mobile) {
        mRxManage.add(mModel.userGetThirdPartyLoginBindingsCode(mobile).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                // The server's desc is toasted whatever the outcome, because no success check is
                // made here.
                mView.showShortToast(respose.desc);
            }
        }));
    }


    @Override
    public void userThirdPartyLoginBindings(String mobile, String bindType, String openWeixin, String nick, String figureQq, String openQq, String verificationCode) {
        mRxManage.add(mModel.userThirdPartyLoginBindings(mobile, bindType, openWeixin, nick, figureQq, openQq, verificationCode).subscribe(new MyRxSubscriber<User>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<User> respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                // The flag, saved user and loginSuccess all need both success and a non-null user,
                // so a success reply with no data leaves the user unbound.
                if (respose.success() && respose.data!=null) {
                    SharedPreferences.getInstance().putBoolean(SharedPreferences.BINDINGOBILE,true);
                    MyUtils.preservationUserBean(respose.data);
                    mView.loginSuccess();
                }
            }
        }));
    }

    @Override
    public void userRongcloud() {
        mRxManage.add(mModel.userRongcloud(MyUtils.getSessionId()).subscribe(new MyRxSubscriber<String>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<String> respose) {
                super._onNext(respose);
                // The token is cached and passed on only when the reply succeeds and carries a
                // non-empty string.
                if (respose.success() && !StringUtils.isEmpty(respose.data)) {
                    MyUtils.setRongToken(respose.data);
                    mView.userRongcloud(respose.data);
                }
            }
        }));
    }
}
