/*
 * Contract for changing a bound Alipay account. The presenter can request a code for a phone
 * number, update the account and real name with a code, or unbind with a code. Each model call
 * also takes a token and returns an Observable.
 */
package com.branemex.heyi.ui.wallet.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface ModifyAlipayContract {
    interface View extends BaseView {

        /**
         * Called when an update or unbind should close the screen.
         */
        void doFinish();

    }

    interface Model extends BaseModel{

        Observable<BaseRespose> alipayUpdate(String token,String alipayAccount,String realName,String code);

        Observable<BaseRespose> alipayGetAlipayCode(String token, String phone);

        Observable<BaseRespose> alipayUnbind(String token, String code);

    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void alipayUpdate(String alipayAccount,String realName,String code);
        public abstract void alipayGetAlipayCode(String phone);
        public abstract void alipayUnbind(String code);
    }
}
