/*
 * Declares the code-login roles: the Model's Observables cover requesting a login code, logging in
 * with it, QQ login, registering the device and the Rongcloud call with a token; the Presenter
 * drives these and the View gets loginSuccess, qqLogin and userRongcloud callbacks.
 */
package com.branemex.heyi.ui.signin.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.User;

import rx.Observable;

public interface LoginContract {

    interface Model extends BaseModel {

        Observable<BaseRespose<User>> loginCode(String mobile, String code);

        Observable<BaseRespose<User>> qqLogin(String qq_openid, String qq_nickname, String image_qq);

        Observable<BaseRespose> getCodeLogin(String mobile);

        Observable<BaseRespose> mobileDevices(String deviceId,String deviceType,String deviceModel);

        Observable<BaseRespose<String>> userRongcloud(String token);
    }

    interface View extends BaseView {

        void loginSuccess();

        void qqLogin();

        void userRongcloud(String token);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getCodeLogin(String mobile);

        public abstract void loginCode(String mobile, String code);

        public abstract void qqLogin(String qq_openid, String qq_nickname, String image_qq);

        /**
         * Takes no arguments, while the Model version needs device id, type and model, so an
         * implementation gathers those itself; userRongcloud below likewise lacks the Model's
         * token.
         */
        public abstract void mobileDevices();

        public abstract void userRongcloud();
    }

}
