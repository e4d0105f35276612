package com.branemex.heyi.ui.wallet.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.WxOrderPayBean;

import rx.Observable;

/**
 * Contract for topping up a balance. The price travels as a string, and the view supplies the
 * chosen pay type as an int. One model call returns a string payload and the other returns a
 * WeChat order bean. The view is told whether the top-up succeeded.
 */
public interface RechargeContract {
    interface View extends BaseView {

        int getPayType();

        void payTopUpType(boolean isSuccess);
    }

    interface Model extends BaseModel{


        /**
         * Returns a plain string body, unlike the WeChat call below, which returns a structured
         * order.
         */
        Observable<BaseRespose<String>> payTopUp(String token, String price, String type);

        Observable<BaseRespose<WxOrderPayBean>> wxPayTopUp(String token, String price, String type);
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void payTopUp(String price, String type);

        public abstract void wxPayTopUp(String price, String type);

    }
}
