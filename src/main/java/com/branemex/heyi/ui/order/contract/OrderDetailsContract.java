/*
 * Declares the MVP contract for an order detail screen. The model fetches either goods details or
 * integral details for an order number, and posts replenish, receive and delete actions. The view
 * is told to render the data, the amount text, a successful delete, the time text, or to open the
 * cart.
 */
package com.branemex.heyi.ui.order.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.OrderGetIntegralDetailBean;
import com.branemex.heyi.bean.OrderPageUserBean;

import rx.Observable;

public interface OrderDetailsContract {

    interface Model extends BaseModel {

        /**
         * Goods detail reuses the nested GoodsOrderBean type from the order list bean, so the list
         * and the detail share one shape.
         */
        Observable<BaseRespose<OrderPageUserBean.ListBean.GoodsOrderBean>> orderGetGoodsDetail(String mtoken, int morderNumber);

        Observable<BaseRespose<OrderGetIntegralDetailBean>> orderGetIntegralDetail(String mtoken, int morderNumber);

        Observable<BaseRespose> orderSaveReplenishment(String mtoken, int morderNumber);

        Observable<BaseRespose> orderReceiving(String mtoken, int morderNumber);

        Observable<BaseRespose> orderDelete(String mtoken, int morderNumber);
    }

    interface View extends BaseView {

        void setData();
        void setCommodityAmount(String s);
        void orderDeleteSuccess();
        void setTime(String formatLongToTimeStr);
        void startShoppingCart();
    }

    public abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void orderGetIntegralDetail();
        public abstract void orderGetGoodsDetail();
        public abstract void orderSaveReplenishment();
        public abstract void orderReceiving();
        public abstract void orderDelete();

        /**
         * Each model call above takes the token plus an int order number; this method takes none
         * and only stops the presenter's timers.
         */
        public abstract void cancelAllTimers();
    }


}
