/*
 * Handles login by phone number and password: inspectLogin checks the input locally and login
 * posts it to the server. After a successful login it saves the user, registers the device for
 * push, fetches a userRongcloud token if none is cached, and then calls loginSuccess.
 * mobileDevices and userRongcloud run as separate requests, each added to mRxManage.
 */
package com.branemex.heyi.ui.signin.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.push.PushUtils;
import com.branemex.heyi.ui.signin.contract.PasswordLoginContract;
import com.branemex.heyi.utils.MyUtils;

public class PasswordLoginPresenter extends PasswordLoginContract.Presenter {

    /**
     * Number first, then password; the first failure returns false with its own toast.
     */
    public boolean inspectLogin(String mobile, String userPwd) {
        if (!MyUtils.inspectMobile(mobile)) {
            mView.showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
            return false;
        }

        // Requires at least 6 characters: "12345" fails and "123456" passes, and an empty password
        // is caught before length() is read.
        if (StringUtils.isEmpty(userPwd) || userPwd.length() < 6) {
            mView.showShortToast(R.string.please_check_the_input_password);
            return false;
        }
        return true;
    }

    @Override
    public void login(String mobile, String userPwd) {
        mRxManage.add(mModel.login(mobile, userPwd).subscribe(new MyRxSubscriber<User>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<User> respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                if (respose.success()) {
                    // The user is saved before mobileDevices, which reads the user id from
                    // MyUserBean.
                    MyUtils.preservationUserBean(respose.data);
                    mobileDevices();
                    // The token request runs only when no token is cached.
                    if (StringUtils.isEmpty(MyUtils.getRongToken())) {
                        userRongcloud();
                    }
                    mView.loginSuccess();
                }
            }
        }));
    }

    @Override
    public void mobileDevices() {
        // Returns without a request when no push client id exists.
        if (StringUtils.isEmpty(MyUtils.getClientId())) {
            return;
        }
        String clientId = MyUtils.getClientId();
        int user_id = MyUserBean.getInstance().getUserExtend().getUser_id();

        // The third argument is client id plus user id as text, such as "abc" and 42 giving
        // "abc42".
        mRxManage.add(mModel.mobileDevices(MyUtils.getSessionId(), MyUtils.getClientId(),
                (clientId + user_id)).subscribe(new MyRxSubscriber(mContext, false) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                // The alias is bound only on success; no LoginEvent is posted here, unlike
                // LoginPresenter.
                if(respose.success()){
                    PushUtils.bindAlias(mContext, MyUtils.getSessionId());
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
                // The token is stored and passed to the view only when it is non-empty and the
                // reply succeeded.
                if (respose.success() && !StringUtils.isEmpty(respose.data)) {
                    MyUtils.setRongToken(respose.data);
                    mView.userRongcloud(respose.data);
                }
            }
        }));
    }
}
