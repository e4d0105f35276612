/*
 * Declares the MVP pieces of the paged points history. The model fetches one page of records for a
 * session and page number. The presenter pages through getData, and the view starts and ends its
 * refresh and load-more states.
 */
package com.branemex.heyi.ui.points.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.IntegralRecordBean;

import rx.Observable;

/**
 * 我的积分记录
 */
public interface MyPointsContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<IntegralRecordBean>> integralRecordPage(String sessionId, int pageNumber);
    }

    interface View extends BaseView {
        /**
         * Receives the mode of the request that just ended.
         */
        void finishRefreshingAndLoadmore(boolean isRefresh);

        void startRefresh();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * true restarts at page 1, and false continues with the following page.
         */
        public abstract void getData(boolean isRefresh);

        public abstract void integralRecordPage();
    }
}
