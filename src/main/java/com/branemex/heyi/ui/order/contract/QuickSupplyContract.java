/*
 * Declares the MVP contract for a quick-supply screen. The model pages a supply list, loads one
 * goods detail, reads the cart count and adds items to the cart. The view receives the detail, the
 * count and the refresh signals, and can open the cart.
 */
package com.branemex.heyi.ui.order.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.QuickSupplyBean;

import rx.Observable;

public interface QuickSupplyContract
{

    interface Model extends BaseModel
    {

        Observable<BaseRespose<QuickSupplyBean>> quickSupplyList(String mtoken, int mnewsPage);

        Observable<BaseRespose<GoodsDetailBean>> goodsDetail(String mtoken, int mgoodsId);

        Observable<BaseRespose<Integer>> cartGetNumber(String mtoken);

        /**
         * Every cart field is passed as a String, including goods id and quantity; the presenter's
         * cartAdd takes the same six values but no token.
         */
        Observable<BaseRespose> cartAdd(String mtoken, String mitem, String mgoodsId, String mquantity, String mfindAllForNewsPrizeDto, String mmid, String mremarks);

    }

    interface View extends BaseView
    {

        void finishRefreshingAndLoadmore(boolean isRefresh);
        void startRefresh();
        void setData(GoodsDetailBean accountInfo);
        void setShoppingCartCount(int commodityTypeNumber);
        void startShoppingCart();
    }

    public abstract class Presenter extends BasePresenter<View, Model>
    {

        public abstract void quickSupplyList();
        /**
         * goodsId is an int here, while cartAdd takes the same id as a String, so callers convert
         * between the two.
         */
        public abstract void goodsDetail(int goodsId);
        public abstract void cartGetNumber(  );
        public abstract void cartAdd(String item, String goodsId, String quantity, String findAllForNewsPrizeDto, String mid, String remarks);

    }


}
