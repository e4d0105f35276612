/*
 * Declares the MVP pieces of the mall item detail screen. The model returns Observables that fetch
 * the default delivery address, fetch the item detail and submit an exchange order. The view
 * receives the address, the order outcome and a signal that the detail data is ready. The
 * presenter issues the requests and feeds the item's images to a banner.
 */
package com.branemex.heyi.ui.points.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.IntegralMallPage;

import java.util.List;

import rx.Observable;

/**
 * 积分商城  - 商品详情
 */
public interface IntegralCommodityDetailsContract {
    /**
     * Each request takes the session id, which the presenter supplies from MyUtils.getSessionId.
     */
    interface Model extends BaseModel {
        /*查看收货地址*/
        Observable<BaseRespose<AddressBean.ListBean>> addressGet(String sessionId);

        /*提交订单*/
        Observable<BaseRespose> integralMallOrderSave(String sessionId, int integralMallId, int integralMallImageId);

        /*详情*/
        Observable<BaseRespose<IntegralMallPage.ListBean>> integralMallDetail(String sessionId, int integralMallId);
    }

    /**
     * Besides these callbacks, the presenter also calls showShortToast, inherited from BaseView.
     */
    interface View extends BaseView {
        /*提交订单结果*/
        void integralMallOrderSaveType(boolean isType);

        /*设置收货地址 默认地址*/
        void setCollectGoods(AddressBean.ListBean bean);

        /*设置基本数据*/
        void setData();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /*查看收货地址*/
        public abstract void addressGet();

        /*提交订单*/
        public abstract void integralMallOrderSave(int integralMallId, int integralMallImageId);

        /*详情*/
        public abstract void integralMallDetail();

        /**
         * Supplies the banner's images; the implementation appends them to what it already holds.
         */
        public abstract void setBannerList(List<IntegralMallPage.ListBean.ListIntegralMallImageBean> listBean);
    }
}
