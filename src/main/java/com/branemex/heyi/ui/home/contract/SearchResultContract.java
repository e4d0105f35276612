/*
 * MVP contract for a search results screen with filters. Three label lookups (colour, goods label
 * and price band) fill the View's filter lists. Five Model queries return GoodsPageBean pages,
 * each with its own parameter order. The Presenter exposes every query without arguments, so it
 * holds the filter and paging state itself, and getData(boolean, String) is its entry point for
 * loading. The View is told when to start and finish refreshing and whether any result came back.
 */
package com.branemex.heyi.ui.home.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.GoodsPriceLabelListBean;
import com.branemex.heyi.bean.ListColourLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;

import java.util.List;

import rx.Observable;

public interface SearchResultContract {
    interface View extends BaseView {

        void setListColourLabelBeans(List<ListColourLabelBean> listColourLabelBeans);

        void setListGoodsLabelBeans(List<ListGoodsLabelBean> goodsLabelBeans);

        void setGoodsPriceLabelListBeans(List<GoodsPriceLabelListBean> goodsPriceLabelListBeans);

        void startRefresh();

        void finishRefreshingAndLoadmore(boolean flag);

        /**
         * Lets the View switch to a no-result state independently of ending the refresh animation.
         */
        void noResult(boolean flag);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<ListColourLabelBean>>> listColourLabel();

        Observable<BaseRespose<List<ListGoodsLabelBean>>> listGoodsLabel();

        Observable<BaseRespose<List<GoodsPriceLabelListBean>>> goodsPriceLabelList();

        /**
         * goodsPage and labelPageGoods share one parameter list: label and colour ids go as
         * Strings, while the price label, brand, page and party status are ints.
         */
        Observable<BaseRespose<GoodsPageBean>> goodsPage(String token, int type, String labelIdArr, String colourIdArr, int getGoodsPriceLabelId, int goodsBrandId,
                                                         int pageNum, int goodsPartyStatus, String sort, String search);

        Observable<BaseRespose<GoodsPageBean>> labelPageGoods(String token, int type, String labelIdArr, String colourIdArr, int getGoodsPriceLabelId, int goodsBrandId,
                                                              int pageNum, int goodsPartyStatus, String sort, String search);

        /**
         * brandiPageSearch and bazaarPageBazaar take overlapping filters in different orders. For
         * example, pageNum is second in both, but colourAttr comes last here and fourth there.
         * Arguments cannot be copied between the two calls by position.
         */
        Observable<BaseRespose<GoodsPageBean>> brandiPageSearch(String token, int pageNum, String keyword, int goodsPriceLabelId, int gantId,
                                                                int goodsLabelId, String sort, int gansTime, String colourAttr, String partyId);

        Observable<BaseRespose<GoodsPageBean>> bazaarPageBazaar(String token, int pageNum, String keyword, String colourAttr, int goodsLabelId, int goodsPriceLabelId,
                                                                int goodsBrandId, int gantId, String partyId, String sort);

        /**
         * goodsPageSearch splits sorting into sortTime and sortPrice and takes the colour as the
         * int gfColor instead of a String.
         */
        Observable<BaseRespose<GoodsPageBean>> goodsPageSearch(String token, int pageNum, String keyword, int brandId, int goodsPriceLabelId, int goodsLabelId,
                                                               int gfColor, String sortTime, String sortPrice);

        Observable<BaseRespose> goodsIsCollect(String token, int goodsId);
    }

    abstract class Presenter extends BasePresenter<SearchResultContract.View, SearchResultContract.Model> {

        public abstract void listColourLabel();

        public abstract void listGoodsLabel();

        public abstract void goodsPriceLabelList();

        public abstract void goodsPage();

        public abstract void labelPageGoods();

        public abstract void brandiPageSearch();

        public abstract void bazaarPageBazaar();

        public abstract void goodsPageSearch();

        public abstract void getData(boolean flag, String str);

        public abstract void goodsIsCollect(int goodsId);
    }
}
