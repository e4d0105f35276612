/*
 * Contract for setting the wallet payment password. The presenter first requests a payment code,
 * which needs only the token and no phone number. It then submits the password twice along with
 * that code. The view can show a password error or close once the password is set.
 */
package com.branemex.heyi.ui.wallet.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface WalletPasswordContract {
    interface View extends BaseView {

        void doFinish();

        /**
         * 显示密码错误
         */
        void showPasswordError();
    }

    interface Model extends BaseModel{

        Observable<BaseRespose> passwordGetPaymentCode(String token);

        /**
         * Both password entries are sent, so the comparison need not happen on the client.
         */
        Observable<BaseRespose> passwordSetPaymentPassword(String token, String paymentPassword, String paymentPassword2, String code);

    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void passwordGetPaymentCode();
        public abstract void passwordSetPaymentPassword( String paymentPassword, String paymentPassword2, String code);
    }
}
