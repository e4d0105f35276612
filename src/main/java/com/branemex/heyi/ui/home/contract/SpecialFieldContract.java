/*
 * MVP contract for a special event field screen. The View shows a header image, start and end
 * times with a separate time string, and the same colour, goods label and price filters as the
 * search results screen. Each of the three Model page queries takes a partyId and returns a
 * GoodsPageBean. The Presenter exposes them without arguments, so it holds the filter state, and
 * getData(boolean) chooses a refresh or a load-more. The Presenter also owns timers, which
 * cancelAllTimers must stop.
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

public interface SpecialFieldContract {
    interface View extends BaseView {
        void setTitleImage(String partyImg);

        void setTitleTime(String partyStartTime, String partyEndTime, String time);

        void setListColourLabelBeans(List<ListColourLabelBean> listColourLabelBeans);

        void setListGoodsLabelBeans(List<ListGoodsLabelBean> goodsLabelBeans);

        void setGoodsPriceLabelListBeans(List<GoodsPriceLabelListBean> goodsPriceLabelListBeans);

        void startRefresh();

        void finishRefreshingAndLoadmore(boolean isLoadMore);
    }

    interface Model extends BaseModel {

        Observable<BaseRespose<List<ListColourLabelBean>>> listColourLabel();

        Observable<BaseRespose<List<ListGoodsLabelBean>>> listGoodsLabel();

        Observable<BaseRespose<List<GoodsPriceLabelListBean>>> goodsPriceLabelList();

        /**
         * Colour is an int colourAttr here, unlike the String colour ids in SearchResultContract.
         */
        Observable<BaseRespose<GoodsPageBean>> goodsPage(String token, int partyId, String keyword, int goodsBrandId, int goodsLabelId, int goodsPriceLabelId, int colourAttr, String sort, String search);

        /**
         * labelPageGoods takes partyLabelId in the place where goodsPage and bazaarPageBazaar take
         * colourAttr, so the seventh argument means something different per query.
         */
        Observable<BaseRespose<GoodsPageBean>> labelPageGoods(String token, int partyId, String keyword, int goodsBrandId, int goodsLabelId, int goodsPriceLabelId, int partyLabelId, String sort, String search);

        Observable<BaseRespose<GoodsPageBean>> bazaarPageBazaar(String token, int partyId, String keyword, int goodsBrandId, int goodsLabelId, int goodsPriceLabelId, int colourAttr, String sort, String search);

        Observable<BaseRespose> goodsIsCollect(String token, int goodsId);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void listColourLabel();

        public abstract void listGoodsLabel();

        public abstract void goodsPriceLabelList();

        public abstract void goodsPage();

        public abstract void labelPageGoods();

        public abstract void bazaarPageBazaar();

        public abstract void getData(boolean flag);

        public abstract void goodsIsCollect(int goodsId);

        /**
         * Nothing else in this contract stops the Presenter's timers, so the screen must call this
         * when it goes away.
         */
        public abstract void cancelAllTimers();//关闭定时器

    }
}
