package com.branemex.heyi.ui.wallet.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.AlipayGetBean;

import rx.Observable;

/**
 * Contract for withdrawing a balance. The presenter fetches the bound Alipay details and submits a
 * withdrawal for a price with a code. The view either shows the account, is sent to bind one, or
 * hears whether the withdrawal succeeded. Model calls take a token that the presenter methods do
 * not take.
 */
public interface PutForwardContract {
    interface View extends BaseView {

        void startBindingAlipay();

        /**
         * The flag reports whether the withdrawal request succeeded.
         */
        void withdrawalSaveType(boolean isSuccess);

        void setAlipayData(String alipayAccount, String alipayName);
    }

    interface Model extends BaseModel{

        Observable<BaseRespose> withdrawalSave(String token, String price, String code);

        Observable<BaseRespose<AlipayGetBean>> alipayGet(String token);

    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract  void withdrawalSave(String price, String code);
        public abstract  void alipayGet();

    }
}
