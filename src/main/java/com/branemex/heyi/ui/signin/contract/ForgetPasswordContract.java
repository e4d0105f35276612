/*
 * Declares the reset-password roles: the Presenter asks the Model for a reset code, then submits
 * the number, both password entries and the code, with resetSuccess as the View's only result
 * callback.
 */
package com.branemex.heyi.ui.signin.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface ForgetPasswordContract {

    interface Model extends BaseModel {

        Observable<BaseRespose> getForgetCode(String mobile);

        /**
         * Both password entries are passed separately rather than as one checked value.
         */
        Observable<BaseRespose> updateForgetPassword(String mobile,
                                                     String password,
                                                     String repeatPassword,
                                                     String code);
    }

    interface View extends BaseView {

        void resetSuccess();

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getForgetCode(String mobile);

        public abstract void updateForgetPassword(String mobile, String password, String repeatPassword, String code);


    }

}
