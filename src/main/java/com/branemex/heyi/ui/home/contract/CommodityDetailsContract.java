/*
 * Declares the MVP contract for a goods detail screen. Each Model call returns an RxJava
 * Observable of BaseRespose and takes a token. The calls cover the cart count, adding to the cart,
 * the goods detail and toggling the collect state. The Presenter exposes the same operations
 * without the token, so it supplies the token itself. It pushes results to the View through
 * callbacks such as setData, setShoppingCartCount and showErrorView.
 */
package com.branemex.heyi.ui.home.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.GoodsDetailBean;

import rx.Observable;

public interface CommodityDetailsContract {
    interface View extends BaseView {
        void setData(GoodsDetailBean goodsDetailBean);

        void switchPlayButton(boolean isPlay);

        void showErrorView();

        void startShoppingCart();

        void setShoppingCartCount(int count);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<Integer>> cartGetNumber(String token);

        /**
         * Every cart field, count included, travels as a String, and the response is a raw
         * BaseRespose with no typed body.
         */
        Observable<BaseRespose> cartAdd(String token, String goodsId, String skuId, String count, String skuChoose, String imgUrl, String gizmo);

        Observable<BaseRespose<GoodsDetailBean>> goodsDetail(String token, int id);

        Observable<BaseRespose> goodsIsCollect(String token, int id);
    }

    abstract class Presenter extends BasePresenter<CommodityDetailsContract.View, CommodityDetailsContract.Model> {
        public abstract void cartGetNumber();

        public abstract void cartAdd(String goodsId, String skuId, String count, String skuChoose, String imgUrl, String gizmo);

        public abstract void goodsDetail(int id);

        public abstract void goodsIsCollect(int id);
    }
}
