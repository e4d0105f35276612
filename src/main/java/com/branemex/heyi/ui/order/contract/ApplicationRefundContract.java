/*
 * Declares the MVP contract for a refund request. The presenter's orderRefund takes only the
 * content string, while the model's orderRefund also needs a token, two int ids and a DTO string
 * and returns the server reply as an Observable; doFinish is the one view callback.
 */
package com.branemex.heyi.ui.order.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface ApplicationRefundContract
{

    interface Model extends BaseModel
    {

        Observable<BaseRespose> orderRefund(String mtoken, int mtopUserId, int mtopUserId1, String mfindAllForNewsPrizeDto);
    }

    interface View extends BaseView
    {

        void doFinish();
    }

    public abstract class Presenter extends BasePresenter<View, Model>
    {

        public abstract void orderRefund(String content);

    }


}
