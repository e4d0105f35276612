/*
 * Declares the roles for binding a phone number to a third-party login: the Model returns each
 * network call as an Observable of BaseRespose, the View receives results through loginSuccess and
 * userRongcloud, and the Presenter, typed on both through BasePresenter, sits between them. A
 * presenter first requests a code with getBindingCode, then submits it with
 * userThirdPartyLoginBindings.
 */
package com.branemex.heyi.ui.signin.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.User;

import rx.Observable;

public interface BindCellPhoneNumberContract {

    interface Model extends BaseModel {

        Observable<BaseRespose> userGetThirdPartyLoginBindingsCode(String mobile);

        /**
         * Sends the number and code with the third-party oid, nickName, headImg, identity and city
         * values; the reply carries the bound User.
         */
        Observable<BaseRespose<User>> userThirdPartyLoginBindings(String mobile,
                                                                  String code,
                                                                  String oid,
                                                                  String nickName,
                                                                  String headImg,
                                                                  String identity,
                                                                  String city);

        Observable<BaseRespose<String>> userRongcloud(String token);

    }

    interface View extends BaseView {

        void loginSuccess();

        void userRongcloud(String token);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getBindingCode(String mobile);

        public abstract void userThirdPartyLoginBindings(String mobile,
                                                         String code,
                                                         String oid,
                                                         String nickName,
                                                         String headImg,
                                                         String identity,
                                                         String city);

        /**
         * Takes no token, unlike the Model and View methods of the same name, so an implementation
         * must obtain it itself.
         */
        public abstract void userRongcloud();

    }

}
