/*
 * Fetches the logistics data for one goods order; the reply carries a raw String payload instead
 * of a typed bean, so callers must parse it themselves.
 */
package com.branemex.heyi.ui.order.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.order.contract.LookLogisticsContract;

import rx.Observable;

public class LookLogisticsModel implements LookLogisticsContract.Model {
    //订单物流
    @Override
    public Observable<BaseRespose<String>> orderPageLogistics(String sessionId, int goodsOrderId) {
        return Api.getDefault(1)
                .orderPageLogistics(sessionId,goodsOrderId)
                .compose(RxSchedulers.io_main());
    }
}
