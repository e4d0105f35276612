/*
 * Declares the model, view and presenter roles for the order confirmation screen. The Model
 * fetches order detail, the address, user discounts, freight, logistics options and a single-goods
 * detail, each as an Observable of BaseRespose. The View takes freight, total price and delivery
 * mode, and gives back the buy remark and the single-goods id, count and detail. The Presenter is
 * bound to both through BasePresenter and starts these requests and the total-price calculation.
 */
package com.branemex.heyi.ui.shoppingcart.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.DiscountListUserBean;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.LogisticsListUserBean;
import com.branemex.heyi.bean.OneGoodsResult;
import com.branemex.heyi.bean.OrderGetDetailBean;

import java.util.List;

import rx.Observable;

public interface ConfirmationOrderContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<OrderGetDetailBean>> orderGetDetail(String sessionId, String orderId, String cartIds);
        Observable<BaseRespose<AddressBean.ListBean>> addressGet(String sessionId);
        Observable<BaseRespose<List<DiscountListUserBean>>> discountListUser(String sessionId);
        /**
         * Freight is asked for with a numeric address id plus the cart goods and cart id strings,
         * and comes back as a Double, the type that setFreightPrice takes.
         */
        Observable<BaseRespose<Double>> orderGetOrderFreight(String sessionId, int addressId, String cartGoodsIds, String cartIds);
        Observable<BaseRespose<List<LogisticsListUserBean>>> logisticsListUser(String sessionId);
        Observable<BaseRespose<OneGoodsResult>> getOneGoodsDetail(String sessionId,int id, int num, String arr);
    }

    interface View extends BaseView{
        void setCollectGoods();
        void setPriceAndWeight();
        void setCouponDeduction();
        void setFreightPrice(double price);
        void setAllPrice(double allPrice);
        void setTvDistributionMode(String mode);
        String getBuyRemak();
        int getGoodsId();
        int getGoodsNum();
        GoodsDetailBean getGoodsDetailBean();
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void orderGetDetail();
        public abstract void addressGet();
        public abstract void discountListUser();
        public abstract void orderGetOrderFreight();
        public abstract void logisticsListUser();
        public abstract void calculationAllPreice();
        /**
         * Unlike the other presenter actions, this one takes the session id and goods arguments
         * directly, in the same order as Model.getOneGoodsDetail.
         */
        public abstract void getOneGoodsDetail(String sessionId,int id, int num, String arr);

    }
}
