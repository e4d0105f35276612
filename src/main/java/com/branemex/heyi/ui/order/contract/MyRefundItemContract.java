/*
 * Declares the MVP contract for one tab of the refund list. The model pages refunds by token, page
 * and page size, and deletes one refund by order number. The presenter reports results back
 * through the refresh callbacks and a confirm dialog.
 */
package com.branemex.heyi.ui.order.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.OrderPageRefundBean;

import rx.Observable;

public interface MyRefundItemContract {

    interface Model extends BaseModel {

        Observable<BaseRespose<OrderPageRefundBean>> orderPageRefund(String mtoken, int mpage, int mpageSize);
        Observable<BaseRespose> orderDeleteUserRefund(String mtoken, int morderNumber);
    }

    interface View extends BaseView {

        void finishRefreshingAndLoadmore(boolean isRefresh);
        void startRefresh();
        /**
         * MyRefundItemFragment handles only type 1, whose confirm runs orderDeleteUserRefund.
         */
        void showMyDialog(int type);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getData(boolean isRefresh);
        public abstract void orderPageRefund();
        public abstract void orderDeleteUserRefund();


    }


}
