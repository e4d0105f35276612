/*
 * Defines the roles for a paged list of collected goods or shops. The model calls take a token
 * plus a page number or an item id, and return Observables of wrapped responses. The presenter
 * methods take none of these besides the id. The view only ends or starts the refresh states.
 */
package com.branemex.heyi.ui.collection.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.GoodsPageCollectBean;
import com.branemex.heyi.bean.ShopPageCollectBean;

import rx.Observable;

public interface MyCollectionItemContract {
    interface View extends BaseView{
        /**
         * True ends a pull-to-refresh, false ends a load-more.
         */
        void finishRefreshingAndLoadmore(boolean isRefresh);
        void startRefresh();
    }

    interface Model extends BaseModel{

        Observable<BaseRespose<GoodsPageCollectBean>> goodsPageCollect(String token,int currentPage);

        Observable<BaseRespose<ShopPageCollectBean>> shopPageCollect(String token,int currentPage);

        //商品收藏或取消收藏
        Observable<BaseRespose> goodsIsCollect(String token,int id);

        /**
         * Same untyped response as goodsIsCollect, but keyed by a shop id.
         */
        Observable<BaseRespose> shopCollectCollectCancel(String token,int id);
    }

    public abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void goodsPageCollect();

        public abstract void shopPageCollect();

        /**
         * The fragment calls this with true on pull-to-refresh and false on load-more.
         */
        public abstract void getData(boolean isRefresh);

        public abstract void goodsIsCollect(int id);

        public abstract void shopCollectCollectCancel(int id);
    }
}
