/*
 * Declares the MVP contract for one tab of the user's order list. The presenter loads pages of
 * OrderPageUserBean and runs the receive and delete actions that the user chooses through confirm
 * dialogs. It pushes formatted time text to setTime and owns timers that cancelAllTimers stops.
 */
package com.branemex.heyi.ui.order.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.OrderPageUserBean;

import rx.Observable;

public interface MyOrderItemContract {

    interface Model extends BaseModel {

        Observable<BaseRespose<OrderPageUserBean>> orderPageUser(String mtoken, int mpage, String mfindAllForNewsPrizeDto);

        Observable<BaseRespose> orderReceiving(String mtoken, int morderNumber);

        Observable<BaseRespose> orderDeleteUserOrder(String mtoken, int morderNumber);

        Observable<BaseRespose> orderDelete(String mtoken, int morderNumber);
    }

    interface View extends BaseView {

        void finishRefreshingAndLoadmore(boolean isRefresh);
        void startRefresh();
        /**
         * The type selects the confirm text. MyOrderItemFragment handles 1, 2 and 3, and on
         * confirm runs orderDelete, orderReceiving or orderDeleteUserOrder.
         */
        void showMyDialog(int type);
        void setTime(String formatLongToTimeStr);
        void showMyPop(android.view.View anchorView);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getData(boolean isRefresh);
        public abstract void orderPageUser();
        public abstract void orderReceiving();
        public abstract void orderDeleteUserOrder();
        public abstract void orderDelete();
        /**
         * MyOrderItemFragment calls this from onDestroy, so the presenter's timers do not outlive
         * the screen.
         */
        public abstract void cancelAllTimers();


    }


}
