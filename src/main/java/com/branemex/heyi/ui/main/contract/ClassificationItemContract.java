/*
 * Contract for a paged goods list. The model fetches bazaar pages, label pages by label id and
 * brands by label id as Observables. The view is told when a refresh or a load-more has finished,
 * and can be asked to start a refresh.
 */
package com.branemex.heyi.ui.main.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.BrandBean;
import com.branemex.heyi.bean.LabelPageBean;
import com.branemex.heyi.bean.OrderPageLogisticsBean;

import rx.Observable;

public interface ClassificationItemContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<OrderPageLogisticsBean>> bazaarPage(int page);

        Observable<BaseRespose<LabelPageBean>> labelPage(int labelId, int page);

        Observable<BaseRespose<BrandBean>> getClassiBrand(String labelId);
    }


    interface View extends BaseView {
        void finishRefreshingAndLoadmore(boolean pageFlag);

        void startRefresh();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * These take no arguments, but the model calls need a page or a label id, so the presenter
         * must keep those values itself.
         */
        public abstract void bazaarPage();
        public abstract void labelPage();
        public abstract void getClassiBrand();

        public abstract void getData(boolean pageFlag);

    }
}
