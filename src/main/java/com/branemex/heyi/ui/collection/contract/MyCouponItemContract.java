/*
 * Defines the roles for one paged coupon list. The model fetches a page of user discounts by
 * token, type and page number as an Observable. The view ends or starts refresh states.
 */
package com.branemex.heyi.ui.collection.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.DiscountPageUserBean;

import rx.Observable;

public interface MyCouponItemContract {
    interface View extends BaseView{
        void finishRefreshingAndLoadmore(boolean isRefresh);
        void startRefresh();
    }

    interface Model extends BaseModel{

        Observable<BaseRespose<DiscountPageUserBean>> discountPageUser(String token,int type,int pageNum);
    }

    public abstract class Presenter extends BasePresenter<View,Model>{

        /**
         * Callers pass only the type; token and page number are not supplied here.
         */
        public abstract void discountPageUser(int type);

        public abstract void getData(boolean isRefresh);
    }
}
