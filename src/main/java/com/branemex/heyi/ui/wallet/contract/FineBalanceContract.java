/*
 * Contract for the balance record list. The model fetches one page of records by session ID and
 * page number as an Observable. The presenter drives refreshing and paging, and the view is told
 * whether another page follows.
 */
package com.branemex.heyi.ui.wallet.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.BalanceRecordPageBean;

import rx.Observable;

public interface FineBalanceContract {
    interface View extends BaseView {

        void startRefresh();

        void finishRefreshingAndLoadmore(boolean hasNextPage);

    }

    interface Model extends BaseModel {

        Observable<BaseRespose<BalanceRecordPageBean>> balanceRecordPage(String sessionId, int pageNumber);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * The flag separates a refresh from a load-more request.
         */
        public abstract void getData(boolean isRefreshing);
        public abstract void balanceRecordPage();

    }
}
