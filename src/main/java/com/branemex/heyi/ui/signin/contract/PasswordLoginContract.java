/*
 * Declares the password-login roles: the Presenter logs in with number and password through the
 * Model, registers the device and makes the Rongcloud call, and the View hears back through
 * loginSuccess and userRongcloud(token).
 */
package com.branemex.heyi.ui.signin.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.User;

import rx.Observable;

public interface PasswordLoginContract {

    interface Model extends BaseModel {

        Observable<BaseRespose<User>> login(String mobile, String password);

        Observable<BaseRespose> mobileDevices(String deviceId,String deviceType,String deviceModel);

        Observable<BaseRespose<String>> userRongcloud(String token);

    }

    interface View extends BaseView {

        void loginSuccess();

        void userRongcloud(String token);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void login(String mobile, String password);

        /**
         * Unlike the Model call, takes no device values; the implementation must supply them.
         */
        public abstract void mobileDevices();

        public abstract void userRongcloud();

    }

}
