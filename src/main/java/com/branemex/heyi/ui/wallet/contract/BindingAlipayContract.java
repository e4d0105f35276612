/*
 * Contract for binding an Alipay account. The presenter requests a verification code for a phone
 * number, then saves the account, real name and code. Model calls return RxJava Observables and
 * also take a token that the presenter methods do not take.
 */
package com.branemex.heyi.ui.wallet.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface BindingAlipayContract {
    interface View extends BaseView {

        /**
         * Called once a save has succeeded.
         */
        void alipaySaveSuccess();
    }

    interface Model extends BaseModel{

        Observable<BaseRespose> alipaySave(String token, String alipayAccount, String realName, String code);

        Observable<BaseRespose> alipayGetAlipayCode(String token, String phone);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void alipaySave(String alipayAccount, String realName, String code);
        public abstract void alipayGetAlipayCode(String phone);
    }
}
