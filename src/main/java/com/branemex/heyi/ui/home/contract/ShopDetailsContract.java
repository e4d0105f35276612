/*
 * MVP contract for a shop page. The Model pages the shop's goods by shopId and pageNum, reads and
 * toggles the shop's collect state, and toggles one goods item's collect state, each with a token.
 * The Presenter's methods take no shop id, so it keeps that itself. getData(boolean) drives a
 * refresh or a load-more, and the View shows the collect state through setShopCollect.
 */
package com.branemex.heyi.ui.home.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.ShopCollectGetBean;

import rx.Observable;

public interface ShopDetailsContract {
    interface View extends BaseView {
        void startRefresh();

        void setShopCollect(ShopCollectGetBean shopCollectGetBean);

        void finishRefreshingAndLoadmore(boolean isLoadMore);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<GoodsPageBean>> goodsPageShop(String token, int shopId, int pageNum);

        Observable<BaseRespose> goodsIsCollect(String token, int goodsId);

        /**
         * Toggling the shop collect state takes an id here, while reading it in shopCollectGet
         * takes shopId.
         */
        Observable<BaseRespose> shopCollectCollectCancel(String token, int id);

        Observable<BaseRespose<ShopCollectGetBean>> shopCollectGet(String token, int shopId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void goodsPageShop();

        public abstract void shopCollectGet();

        public abstract void shopCollectCollectCancel();

        public abstract void getData(boolean flag);

        public abstract void goodsIsCollect(int goodsId);
    }
}
