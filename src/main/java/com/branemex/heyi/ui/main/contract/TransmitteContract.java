/*
 * Contract for a paged video list: the model fetches one TransMittedResult page by page number,
 * the presenter requests a page, and the view ends a refresh or load-more and can receive goods
 * details.
 */
package com.branemex.heyi.ui.main.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.TransMittedResult;

import rx.Observable;

public interface TransmitteContract {

    interface Model extends BaseModel {

        Observable<BaseRespose<TransMittedResult>> getVideoList(int page);

    }

    interface View extends BaseView {

        void finishRefreshingAndLoadmore(boolean pageFlag);

        /**
         * Takes a GoodsDetailBean, a type different from the TransMittedResult the model returns.
         */
        void setData(GoodsDetailBean data);

        void startRefresh();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVideoList(int page);

    }
}
