/*
 * Declares the MVP contract for a paged logistics list with pull-to-refresh and load-more. The
 * model fetches one page by token and page number and returns the reply as a String. The view
 * reports when a refresh or load-more has ended.
 */
package com.branemex.heyi.ui.order.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface LookLogisticsContract
{

    interface Model extends BaseModel
    {

        Observable<BaseRespose<String>> orderPageLogistics(String mtoken, int mpage);

    }

    interface View extends BaseView
    {

        void finishRefreshingAndLoadmore(boolean isRefresh);
        void startRefresh();
    }

    public abstract class Presenter extends BasePresenter<View, Model>
    {

        /**
         * The order fragments below pass true from a pull-to-refresh and false from a load-more
         * gesture.
         */
        public abstract void getData(boolean isRefresh);
        public abstract void orderPageLogistics();
    }


}
