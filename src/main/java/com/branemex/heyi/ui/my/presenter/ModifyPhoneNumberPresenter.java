/*
 * Validates and sends a phone-number change. getBindingPhoneCode asks for a code for the new
 * mobile, changePhone sends it with the session id, and both show the response desc as a toast.
 */
package com.branemex.heyi.ui.my.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.my.contract.ModifyPhoneNumberContract;
import com.branemex.heyi.utils.MyUtils;

public class ModifyPhoneNumberPresenter extends ModifyPhoneNumberContract.Presenter {


    /**
     * 检查登录参数
     */
    public boolean inspectLogin(String mobile, String code) {
        // Mobile is checked before code; the first failure shows its toast and returns false, and
        // true means both checks passed.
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
    public void getBindingPhoneCode(String mobile) {
        // No session id is sent with this request, unlike changePhone.
        mRxManage.add(mModel.getBindingPhoneCode(mobile).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
            }
        }));
    }

    @Override
    public void changePhone(String mobile, String code) {
        mRxManage.add(mModel.changePhone(MyUtils.getSessionId(),mobile,code).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
            }
        }));

    }

}
