/*
 * Contract for the user's own page. The model loads recommended goods, extension info by user id,
 * and sets a goods collect flag. The view shows these and four setGeneration...Point counters. The
 * presenter can refresh those counters, update the message centre, or reset the counters.
 */
package com.branemex.heyi.ui.main.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.ExtendInfo;
import com.branemex.heyi.bean.GoodsPageBean;

import java.util.List;

import rx.Observable;

public interface MyContract {

    interface Model extends BaseModel {

        Observable<BaseRespose<List<GoodsPageBean.ListBean>>> getRecommGoodLists(String goodsId);

        Observable<BaseRespose<ExtendInfo>> getExtendInfo(String userId);

        /**
         * Returns a raw BaseRespose with no payload type, so callers get no typed data back from a
         * collect toggle.
         */
        Observable<BaseRespose> goodsIsCollect(String goodsId, int isCollect);

    }

    interface View extends BaseView {
        void setRecommGoodLists(List<GoodsPageBean.ListBean> data);

        void setExtendInfo(ExtendInfo data);

        void showDialog();

        /**
         * There is one setter per counter, and each takes the int count to show.
         */
        void setGenerationTakePoint(int pointNumber);
        void setGenerationSendPoint(int pointNumber);
        void setGenerationRefundPoint(int pointNumber);
        void setGenerationPaymentPoint(int pointNumber);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getRecommGoodLists(String goodsId);

        public abstract void getExtendInfo(String userId);

        public abstract void updateHintPoint();

        public abstract void updateMessageCenter();

        public abstract void resetPoint();

    }
}
