/*
 * Cart screen contract. The model lists, edits and adds cart entries, and deletes them one at a
 * time, in batches, or all expired goods. It also fetches recommendations and sets a collect flag.
 * The view shows the count, total price, dialogs, a countdown and the select-all state. The
 * presenter drives these and has a timer set up by initTime and stopped by cancelAllTimers.
 */
package com.branemex.heyi.ui.main.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.CartEditBean;
import com.branemex.heyi.bean.CartListBean;
import com.branemex.heyi.bean.GoodsPageBean;

import java.util.List;

import rx.Observable;

public interface ShoppingCartContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<List<CartListBean>>> cartList(String userId);

        Observable<BaseRespose<List<CartEditBean>>> cartEdit(String cartId, int status);

        /**
         * All eight arguments are Strings passed by position, so callers must keep the order
         * userId, memberId, number, territoryId, token, goodsId, goodsSpec, del; a swapped pair
         * still compiles.
         */
        Observable<BaseRespose> cartUpdateAdd(String userId, String memberId, String number, String territoryId, String token, String goodsId, String goodsSpec, String del);

        Observable<BaseRespose> cartDelete(String cartId, String userId);

        Observable<BaseRespose> cartDeleteLoseEfficacyGoods(String userId);

        /**
         * cartIds and goodsIds are single Strings, so several ids have to be packed into one
         * string by the caller.
         */
        Observable<BaseRespose> cartDeleteBatch(String cartIds, String goodsIds);

        Observable<BaseRespose> goodsIsCollect(String userId, int isCollect);

        Observable<BaseRespose<List<GoodsPageBean.ListBean>>> getRecommGoodLists(String userId);
    }


    interface View extends BaseView {
        void setNumber(int number);

        void setPrice(String price);

        /**
         * cartId is a double here, while the model's cartDelete takes a String, so the value must
         * be converted between the dialog and the delete request.
         */
        void showDialog(double cartId, String goodsId, String userId);

        void showListDialog(String count);

        void setIvTotalSelection(boolean countS);

        /**
         * isHiddens, isDelete and isDialogFist let the presenter read the view's current mode
         * instead of tracking it itself.
         */
        boolean isHiddens();

        boolean isDelete();

        boolean isDialogFist();

        void setTimeView(boolean countStart);

        void setTime(String count);

        void setRecommGoodLists(List<GoodsPageBean.ListBean> data);

        void setDialogTagList(List<CartEditBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void cartEdit(int number);

        public abstract void cartList();

        public abstract void setAllSelection(boolean isAllC);

        public abstract void initTime();

        public abstract void cartDelete(String cartId);

        public abstract void cartDeleteLoseEfficacyGoods();

        public abstract void cartDeleteBatch(String goodsId);

        public abstract void getRecommGoodLists(String userId);

        /**
         * Differs from the model's cartUpdateAdd: it adds territoryName and lacks goodsSpec and
         * del, so the presenter must supply or drop those before calling the model.
         */
        public abstract void cartUpdateAdd(String territoryId, String territoryName, String number, String memberId, String userId, String token, String goodsId);

        public abstract void cancelAllTimers();
    }
}
